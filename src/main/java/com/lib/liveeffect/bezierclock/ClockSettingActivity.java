package com.lib.liveeffect.bezierclock;

import android.app.Activity;
import android.os.Bundle;

/**
 * The clock wallpaper's settings: a preview of the clock in the chosen colour and style.
 */
public class ClockSettingActivity extends Activity {
    public int selectedColor;
    public int clockStyleIndex;
    public BezierClockView clockPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clockPreview = new BezierClockView(this);
        setContentView(clockPreview);
    }
}
