package com.iconlib.edit.studio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenroro.launcher.heart.R;

import unnamed.ClickDispatcher;
import unnamed.SeekbarHolder;

/**
 * A labelled seek bar of the icon editor with a reset button; type names the value it edits
 * ("width", "scale", "opacity", ...), and reset puts back that type's default or initialProgress.
 */
public class SeekbarContainerView extends LinearLayout {
    public String type;
    public final SeekbarHolder holder = new SeekbarHolder();
    /** -1 when no initial progress was given. */
    public int initialProgress = -1;

    public SeekbarContainerView(Context context) {
        this(context, null);
    }

    public SeekbarContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder.seekBar = new SeekBar(context);
        addView(holder.seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView reset = new TextView(context);
        reset.setId(R.id.seekbar_reset);
        reset.setText(R.string.seekbar_reset);
        reset.setOnClickListener(new ClickDispatcher(this, 10));
        addView(reset);
    }
}
