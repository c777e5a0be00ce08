/*
 * Squeezes each page horizontally while the PagedView scrolls, anchoring each page against one
 * edge.
 */
package com.zenroro.launcher.effect;

import android.view.View;

import com.zenroro.launcher.PagedView;

//折叠页
public final class AccordianEffect implements IEffect {

	@Override
	public final void screenScrolled(PagedView pv, int screenScroll) {

		for (int i = 0; i < pv.getChildCount(); i++) {

			View v = pv.getPageAt(i);

			if (v != null) {

				float scrollProgress = pv.getScrollProgress(v, screenScroll, i);

				// Progress of -0.5 or 0.5 gives half width, and progress of ±1 collapses the page
				// to zero width.
				v.setScaleX(1f - Math.abs(scrollProgress));

				v.setPivotX(scrollProgress < 0 ? 0 : v.getMeasuredWidth());

				v.setPivotY(v.getMeasuredHeight() / 2.0f);
			}
		}
	}

}
