/*
 * Builds the horizontal feature carousel. Each item is inflated from the item layout and sized
 * from the activity's list width and padding. It shows the drawable at the same index in the
 * activity's feature image list, whose size is also the item count.
 */
package com.zenroro.launcher.prime;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.databinding.ActivityPrimeItemBinding;

final class PrimeActivity$Adapter extends RecyclerView.Adapter<PrimeActivity$Holder> {

	final PrimeActivity primeActivity;

	public PrimeActivity$Adapter(PrimeActivity primeActivity) {
		this.primeActivity = primeActivity;
	}

	@NonNull
	@Override
	public final PrimeActivity$Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(primeActivity);
		return new PrimeActivity$Holder(ActivityPrimeItemBinding.inflate(inflater, parent, false));
	}

	@Override
	public final void onBindViewHolder(@NonNull PrimeActivity$Holder holder, int position) {
		int defaultPosition = position;
		PrimeActivity$Holder viewHolder = holder;
		ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
		PrimeActivity activity = primeActivity;
		int iv = activity.binding.primeFeatureRv.getMeasuredWidth();
		// A little over two items fit across the list once padding is taken off both sides; e.g.
		// width 1080 and padding 22 give (1080 - 44) / 2.1 = 493.
		int itemWidth = (int) (((iv - PrimeActivity.getRvItemPadding(activity) * 2) / 2.1));
		layoutParams.width = itemWidth;
		// Height keeps a 360:640 ratio, so a 493 px wide item is 876 px tall.
		layoutParams.height = (int) (itemWidth / 360f * 640f);
		PrimeActivity$Holder.getItemBinding(viewHolder)
				.iv.setImageResource(PrimeActivity.getFeatureImages(activity).get(defaultPosition));
	}

	@Override
	public final int getItemCount() {
		return PrimeActivity.getFeatureImages(primeActivity).size();
	}
}
