package com.lib.liveeffect.rgbLight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.ColorSlotClickListener;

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
        // a slot for each colour but the last, which repeats the first
        LinearLayout slots = new LinearLayout(this);
        int side = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < colors.length - 1; i++) {
            ImageView slot = new ImageView(this);
            slot.setImageDrawable(new ColorDrawable(colors[i]));
            slot.setOnClickListener(new ColorSlotClickListener(this, slot, i));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(side, side);
            lp.setMargins(side / 8, 0, side / 8, 0);
            slots.addView(slot, lp);
        }
        FrameLayout root = new FrameLayout(this);
        root.addView(lightView);
        root.addView(slots, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }
}
