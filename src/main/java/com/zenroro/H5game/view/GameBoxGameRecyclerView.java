package com.zenroro.H5game.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds no behaviour. The three constructors only forward to RecyclerView, so the view can be built
 * from code or from XML.
 */
public class GameBoxGameRecyclerView extends RecyclerView {

    public GameBoxGameRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameBoxGameRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GameBoxGameRecyclerView(Context context) {
        super(context);
    }
}
