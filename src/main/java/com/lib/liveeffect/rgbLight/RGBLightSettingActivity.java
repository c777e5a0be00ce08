package com.lib.liveeffect.rgbLight;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

import unnamed.BorderSelectListener;
import unnamed.BorderTypeAdapter;
import unnamed.BorderTypeItem;
import unnamed.ColorSlotClickListener;
import unnamed.EffectConfig;

/**
 * The RGB light setting screen: a preview of the light round the screen's edge. Its colour slots
 * and border types write colors, borderType and borderWidth and push them to the preview; the
 * last colour repeats the first so the band closes without a seam. It opens with the light as
 * saved; Done saves it and makes it the home screen's effect, back leaves everything as it was.
 */
public class RGBLightSettingActivity extends Activity {
    /** The light's colours until others are saved. */
    public static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    public int[] colors;
    public int borderType;
    public float borderWidth;
    public RGBLightView lightView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colors = EffectConfig.getRGBLightColors(this, COLORS);
        borderType = EffectConfig.getRGBLightBorderType(this);
        borderWidth = EffectConfig.getRGBLightBorderWidth(this, 8 * getResources().getDisplayMetrics().density);
        lightView = new RGBLightView(this, null);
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
        // the border types: square corners (0) and rounded ones (1)
        BorderTypeAdapter borders = new BorderTypeAdapter();
        borders.items = new ArrayList<>();
        for (int type = 0; type < 2; type++) {
            BorderTypeItem item = new BorderTypeItem();
            item.type = type;
            item.imageRes = type == 0 ? R.drawable.rgb_border_square : R.drawable.rgb_border_round;
            borders.items.add(item);
        }
        borders.selectedType = borderType;
        borders.listener = new BorderSelectListener(this, 0);
        RecyclerView types = new RecyclerView(this);
        types.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        types.setAdapter(borders);
        Button done = new Button(this);
        done.setId(R.id.done);
        done.setText(R.string.done);
        done.setOnClickListener(v -> save());
        LinearLayout bottom = new LinearLayout(this);
        bottom.addView(types);
        bottom.addView(done);
        FrameLayout root = new FrameLayout(this);
        root.addView(lightView);
        root.addView(slots, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(bottom, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    /** The light as set here is saved and becomes the home screen's effect, in place of any other. */
    private void save() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        for (int i = 0; i < colors.length; i++) {
            editor.putInt(EffectConfig.PREF_RGB_LIGHT_COLOR + i, colors[i]);
        }
        editor.putInt(EffectConfig.PREF_RGB_LIGHT_BORDER_TYPE, borderType)
                .putFloat(EffectConfig.PREF_RGB_LIGHT_BORDER_WIDTH, borderWidth).apply();
        EffectConfig.setEffectName(this, "rgb_light");
        finish();
    }
}
