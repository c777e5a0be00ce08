/*
 * Applies no transform of its own during scrolling; it only calls getScrollProgress for each
 * non-null page.
 */
package com.zenroro.launcher.effect;

import android.view.View;

import com.zenroro.launcher.PagedView;

public final class StandardEffect implements IEffect {

	@Override
	public final void screenScrolled(PagedView pv, int screenScroll) {
		for (int i = 0; i < pv.getChildCount(); i++) {
			View v = pv.getPageAt(i);
			if (v != null) {
				// The returned progress is discarded.
				pv.getScrollProgress(v, screenScroll, i);
			}
		}
	}

}
