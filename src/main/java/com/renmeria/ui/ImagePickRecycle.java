package com.renmeria.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The editor's pick list; tabType says what it shows ("wallpaper_tab" or "sticker_tab"). */
public class ImagePickRecycle extends RecyclerView {
    public String tabType;

    public ImagePickRecycle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }
}
