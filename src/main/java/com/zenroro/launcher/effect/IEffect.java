package com.zenroro.launcher.effect;

import com.zenroro.launcher.PagedView;

/**
 * A page transition: sets the transforms of the pages of a paged view for its scroll position.
 */
public interface IEffect {
    void screenScrolled(PagedView pv, int screenScroll);
}
