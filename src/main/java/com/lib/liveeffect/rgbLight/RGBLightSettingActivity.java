package com.lib.liveeffect.rgbLight;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

/**
 * The RGB light setting screen: a preview of the light round the screen's edge. Its colour slots
 * and border types write colors, borderType and borderWidth and push them to the preview; the
 * last colour repeats the first so the band closes without a seam.
 */
public class RGBLightSettingActivity extends Activity {
    public int[] colors = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    public int borderType;
    public float borderWidth;
    public RGBLightView lightView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        borderWidth = 8 * getResources().getDisplayMetrics().density;
        lightView = new RGBLightView(this);
        lightView.getRenderer().setColors(colors);
        lightView.getRenderer().setBorder(borderWidth, borderType);
        setContentView(lightView);
    }
}
