package com.renmeria.ui;

import android.content.Context;
import android.view.View;

import unnamed.WallpaperRenderer;

/**
 * Stand-in for the GL surface of the sticker preview: it holds the renderer it is given and draws
 * nothing itself (the GL drawing is not rebuilt).
 */
public class StickerGLView extends View {
    public WallpaperRenderer renderer;

    public StickerGLView(Context context) {
        super(context);
    }

    public void setRenderer(WallpaperRenderer renderer) {
        this.renderer = renderer;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
