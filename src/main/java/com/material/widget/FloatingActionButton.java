package com.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.zenroro.launcher.heart.R;

/**
 * An item of the floating action menu. Its label view is kept as its tag R.id.fab_label; the menu
 * brings the items back one by one when it opens (refresh) and hides the labels when it closes.
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button and its label again, growing in from its centre. */
    public void refresh() {
        setVisibility(View.VISIBLE);
        setScaleX(0f);
        setScaleY(0f);
        animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        View label = (View) getTag(R.id.fab_label);
        if (label != null) {
            label.setVisibility(View.VISIBLE);
        }
    }

    public void hideLabel() {
        View label = (View) getTag(R.id.fab_label);
        if (label != null) {
            label.setVisibility(View.GONE);
        }
    }
}
