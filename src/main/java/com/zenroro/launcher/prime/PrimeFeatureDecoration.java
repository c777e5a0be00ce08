/*
 * Adds a right-hand gap after every feature item, equal to the activity's item padding in pixels.
 * The padding is read each time offsets are asked for.
 */
package com.zenroro.launcher.prime;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class PrimeFeatureDecoration extends RecyclerView.ItemDecoration {

	final PrimeActivity primeActivity;

	public PrimeFeatureDecoration(PrimeActivity primeActivity) {
		this.primeActivity = primeActivity;
	}

	@Override
	public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
									 @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		outRect.right = PrimeActivity.getRvItemPadding(primeActivity);
	}
}
