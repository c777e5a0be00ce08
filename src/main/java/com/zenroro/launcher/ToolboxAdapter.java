/*
 * Binds mToolboxList of the owning ToolboxActivity into a grid of BubbleTextView items. Count and
 * data come straight from the activity's list, so the adapter keeps no copy and depends on the
 * activity calling notifyDataSetChanged after each change. Each item gets the activity as its
 * click listener.
 */
package com.zenroro.launcher;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

final class ToolboxAdapter extends RecyclerView.Adapter<ToolboxHolder> {
    final ToolboxActivity toolboxActivity;

    public ToolboxAdapter(ToolboxActivity toolboxActivity) {
        this.toolboxActivity = toolboxActivity;
    }

    @Override
    public final int getItemCount() {
        return this.toolboxActivity.mToolboxList.size();
    }

    @Override
    public final void onBindViewHolder(ToolboxHolder viewHolder, int position) {
        BubbleTextView bubbleTextView = (BubbleTextView) viewHolder.itemView;
        ToolboxActivity toolboxActivity = this.toolboxActivity;
        bubbleTextView.applyFromShortcutInfo(toolboxActivity.mToolboxList.get(position), false);
        if (toolboxActivity.mBackgroundBitmap == null) {
            bubbleTextView.setTextColor(toolboxActivity.getResources().getColor(R.color.color_black));
        } else {
            bubbleTextView.setTextColor(toolboxActivity.getResources().getColor(R.color.color_white));
        }
    }

    @Override
    public final ToolboxHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ToolboxActivity toolboxActivity = this.toolboxActivity;
        BubbleTextView bubbleTextView = (BubbleTextView) toolboxActivity.mLayoutInflater.inflate(R.layout.all_apps_icon, viewGroup, false);
        bubbleTextView.setOnClickListener(toolboxActivity);
        // Minimum height is ScreenHeight times scala, truncated, so a 1920-pixel screen gives 297.
        // The larger of that and the layout height is kept, so a negative layout value such as
        // wrap_content always gives way to it.
        int minHeight = (int) (toolboxActivity.ScreenHeight * toolboxActivity.scala);
        bubbleTextView.getLayoutParams().height = (minHeight > bubbleTextView.getLayoutParams().height ? minHeight : bubbleTextView.getLayoutParams().height);
        return new ToolboxHolder(bubbleTextView);
    }
}
