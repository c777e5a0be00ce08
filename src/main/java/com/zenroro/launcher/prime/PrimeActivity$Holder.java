/*
 * Holds one inflated item binding so the adapter can reach its image view through the static
 * accessor.
 */
package com.zenroro.launcher.prime;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.databinding.ActivityPrimeItemBinding;

final class PrimeActivity$Holder extends RecyclerView.ViewHolder {

	private final ActivityPrimeItemBinding itemBinding;

	public PrimeActivity$Holder(ActivityPrimeItemBinding itemBinding) {
		super(itemBinding.getRoot());
		this.itemBinding = itemBinding;
	}

	public static ActivityPrimeItemBinding getItemBinding(PrimeActivity$Holder holder) {
		return holder.itemBinding;
	}
}
