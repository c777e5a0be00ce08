/*
 * Feeds a ListView with one row per function held by the owning activity, showing each function's
 * icon and title. A row view is inflated only when none is passed in for reuse. The holder stored
 * in the view's tag keeps the icon and label lookups, so a reused row skips findViewById. Every
 * count and item read goes back to the activity's list, so that list must be filled before the
 * adapter is attached.
 */
package com.zenroro.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenroro.launcher.heart.R;

public final class FunctionAdapter extends BaseAdapter {
    /**
     * Source of the data list; the activity passes itself for both references.
     */
    final FunctionSelectActivity activity;
    private final FunctionSelectActivity mContext;

    public FunctionAdapter(FunctionSelectActivity outerActivity, FunctionSelectActivity context) {
        this.activity = outerActivity;
        this.mContext = context;
    }

    @Override
    public final int getCount() {
        return FunctionSelectActivity.getDataList(activity).size();
    }

    @Override
    public final Object getItem(int i) {
        return (FunctionBean) FunctionSelectActivity.getDataList(activity).get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    @NonNull
    public final View getView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
        FunctionBean functionBean = (FunctionBean) FunctionSelectActivity.getDataList(activity).get(i);
        FunctionAdapterViewHolder holder;
        if (view == null) {
            // Inflated without a parent; the ListView attaches the row itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.function_list_item, (ViewGroup) null);
            FunctionAdapterViewHolder newHolder = new FunctionAdapterViewHolder();
            newHolder.icon = (ImageView) view.findViewById(R.id.function_list_item_icon);
            newHolder.label = (TextView) view.findViewById(R.id.function_list_item_label);
            view.setTag(newHolder);
            holder = newHolder;
        } else {
            holder = (FunctionAdapterViewHolder) view.getTag();
        }
        holder.icon.setImageResource(functionBean.drawable);
        holder.label.setText(functionBean.title);
        return view;
    }
}
