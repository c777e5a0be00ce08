package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.launcher.heart.R;

import java.util.Locale;

import unnamed.ColorPanelDrawable;

/**
 * The advanced colour picker (layout lib_advanced_colorpicker_layout): the picker, a preview panel
 * and a hex field, kept in step with the chosen colour.
 */
public class ColorPickerLayout extends LinearLayout {
    /** The picker mode last chosen by the user. */
    public static int selectedMode;

    public ColorPickerView colorPickerView;
    public TextView hexView;
    public boolean hexInputEnabled = true;
    public ColorPanelDrawable previewDrawable;
    public int color;

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        colorPickerView = findViewById(R.id.colorpicker_view);
        hexView = findViewById(R.id.colorpicker_hex);
        previewDrawable = new ColorPanelDrawable(color);
        findViewById(R.id.colorpicker_preview).setBackground(previewDrawable);
        colorPickerView.setOnColorChangedListener(newColor -> {
            color = newColor;
            previewDrawable.color = newColor;
            previewDrawable.paint.setColor(newColor);
            previewDrawable.invalidateSelf();
            updateHexValue(newColor);
        });
    }

    /** Shows the colour as #AARRGGBB with the alpha slider and as #RRGGBB without it. */
    public void updateHexValue(int value) {
        if (hexView == null) {
            return;
        }
        if (colorPickerView.alphaSliderVisible) {
            hexView.setText(String.format(Locale.US, "#%08X", value));
        } else {
            hexView.setText(String.format(Locale.US, "#%06X", value & 0xFFFFFF));
        }
    }
}
