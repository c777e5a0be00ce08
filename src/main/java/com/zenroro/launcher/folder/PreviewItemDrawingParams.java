package com.zenroro.launcher.folder;

import android.animation.Animator;

/**
 * Where one item preview sits in a folder icon, and the animation that moves it, if any.
 */
public class PreviewItemDrawingParams {
    public float transX;
    public float transY;
    public float scale;
    public Animator anim;
}
