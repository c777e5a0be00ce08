/*
 * Plain holder for one toolbox item view; it adds no fields.
 */
package com.zenroro.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class ToolboxHolder extends RecyclerView.ViewHolder {
    public ToolboxHolder(View itemView) {
        super(itemView);
    }
}
