/*
 * Minimal view holder that only wraps the page view; the adapter finds the image by tag instead of
 * through holder fields.
 */
package com.zenroro.launcher.prime;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class PrimeProActivity$InfoHolder extends RecyclerView.ViewHolder {
    public PrimeProActivity$InfoHolder(@NonNull View itemView) {
        super(itemView);
    }
}
