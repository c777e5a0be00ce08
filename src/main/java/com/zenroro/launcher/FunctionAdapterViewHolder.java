/*
 * Caches one row's icon and label views for reuse by the list adapter.
 */
package com.zenroro.launcher;

import android.widget.ImageView;
import android.widget.TextView;

final class FunctionAdapterViewHolder {
    ImageView icon;
    TextView label;

    public FunctionAdapterViewHolder() {
    }
}
