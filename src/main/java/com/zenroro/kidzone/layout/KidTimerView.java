package com.zenroro.kidzone.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The kid zone's play-time display: the time left, as the screen formats it.
 */
public class KidTimerView extends AppCompatTextView {
    public KidTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
