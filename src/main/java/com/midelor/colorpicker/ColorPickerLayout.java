/*
 * Inflates the advanced picker layout, sets whether its alpha slider shows, and sets the starting
 * colour on the picker and its hex field. It then shows the layout in a Material dialog. The
 * listener only hears a colour when Done is pressed; closing the dialog any other way reports
 * nothing.
 */
package com.midelor.colorpicker;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenroro.launcher.heart.R;

import unnamed.ColorChangeListener;
import unnamed.ThemeUtils;

/**
 * Opens the colour picker dialog; Done tells the listener the chosen colour.
 */
public final class ColorPickerLayout {
    /**
     * Holds only the static entry point; it is never instantiated.
     */
    private ColorPickerLayout() {
    }

    public static void showColorPickerDialog(Context context, int color, boolean alphaEnabled, ColorChangeListener listener) {
        com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout layout =
                (com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout) LayoutInflater.from(context)
                        .inflate(R.layout.lib_advanced_colorpicker_layout, null);
        layout.colorPickerView.setAlphaSliderVisible(alphaEnabled);
        layout.color = color;
        layout.colorPickerView.setColor(color, false);
        // The hex field is filled from the picker's own colour, so it shows the value the picker
        // actually holds.
        layout.updateHexValue(layout.colorPickerView.getColor());
        new MaterialAlertDialogBuilder(context, ThemeUtils.getDialogTheme(context))
                .setView(layout)
                .setPositiveButton(R.string.done, (dialog, which) -> listener.onColorChanged(layout.colorPickerView.getColor()))
                .show();
    }
}
