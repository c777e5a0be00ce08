/*
 * Shows the clock in a plain view: onDraw hands the canvas and the current size to the renderer,
 * which the clock is built around.
 */
package com.lib.liveeffect.bezierclock;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import unnamed.BezierClock;
import unnamed.ClockRenderer;

/**
 * The preview of the clock wallpaper: the clock drawn with its renderer.
 */
public class BezierClockView extends View {
    private final ClockRenderer renderer = new ClockRenderer();
    /**
     * This field must come after the renderer field, because the clock is built with that
     * renderer.
     */
    private final BezierClock clock = new BezierClock(renderer, this);

    public BezierClockView(Context context) {
        super(context);
    }

    public ClockRenderer getClockRenderer() {
        return renderer;
    }

    public BezierClock getClock() {
        return clock;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas, getWidth(), getHeight());
    }
}
