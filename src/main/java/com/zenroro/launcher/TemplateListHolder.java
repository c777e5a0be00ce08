/*
 * Caches the three views of one template cell so binding does not repeat the lookups, and exposes
 * them through static getters used by the adapter.
 */
package com.zenroro.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

final class TemplateListHolder extends RecyclerView.ViewHolder {
    private final ImageView iv;
    private final TextView tv;
    private final ImageView applyIv;

    public TemplateListHolder(View view) {
        super(view);
        this.iv = (ImageView) view.findViewById(R.id.template_item);
        this.tv = (TextView) view.findViewById(R.id.tv_template);
        // findViewById returns null when the cell layout lacks this id, which is why the adapter
        // checks getApplyIv before using it.
        this.applyIv = (ImageView) view.findViewById(R.id.template_item_apply);
    }

    public static ImageView getApplyIv(TemplateListHolder templateListHolder) {
        return templateListHolder.applyIv;
    }

    public static ImageView getIv(TemplateListHolder templateListHolder) {
        return templateListHolder.iv;
    }

    public static TextView getTv(TemplateListHolder templateListHolder) {
        return templateListHolder.tv;
    }
}
