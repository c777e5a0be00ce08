/*
 * Keeps the accepted colour in mColor and builds the whole dialog in code each time it opens. A
 * one-element array, picked, holds the colour being edited, so the swatch, slider and hex
 * listeners can all change it; each updates the preview swatch, and the swatches and slider also
 * rewrite the hex text. Only OK copies picked into mColor; cancel drops it. setColor and
 * setInitialColor change mColor without persisting it or redrawing the preference.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.preference.Preference;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Locale;

/**
 * A colour preference: its dialog offers a palette of swatches, an alpha slider (alphaSliderEnabled)
 * and a hex field (hexValueEnabled). OK hands the colour to the change listener and, when the
 * listener accepts it, keeps and persists it.
 */
public class ColorPickerPreference extends Preference {
    /**
     * Fourteen opaque colours, laid out in seven columns as two rows of swatches.
     */
    private static final int[] PALETTE = {
            0xFF000000, 0xFF424242, 0xFF9E9E9E, 0xFFFFFFFF, 0xFFF44336, 0xFFE91E63,
            0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFFFFEB3B,
            0xFFFF9800, 0xFF795548};

    public boolean alphaSliderEnabled;
    public boolean hexValueEnabled;
    /** Whether a click on the preference opens the picker. */
    public boolean showDialog = true;
    /**
     * Black until setColor or an accepted dialog changes it.
     */
    private int mColor = Color.BLACK;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        mColor = color;
    }

    /**
     * Same as setColor: it stores the colour without persisting it or notifying anyone.
     */
    public void setInitialColor(int color) {
        setColor(color);
    }

    public int getColor() {
        return mColor;
    }

    @Override
    public void onClick() {
        if (showDialog) {
            openColorPicker();
        }
    }

    /**
     * This and showPickerDialog open the dialog whatever showDialog holds, unlike a click on the
     * preference.
     */
    public void showColorPickerDialog() {
        openColorPicker();
    }

    public void showPickerDialog() {
        openColorPicker();
    }

    public void openColorPicker() {
        Context context = getContext();
        // A one-element array, because lambdas and anonymous classes can only capture effectively
        // final locals, yet they must replace the colour being edited.
        final int[] picked = {mColor};
        // 16 dp padding and 40 dp swatches in pixels; at density 2.0 that is 32 and 80 px, and the
        // int cast truncates.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, 0);

        final ColorPickerSwatch preview = new ColorPickerSwatch(context);
        preview.setColor(mColor);
        content.addView(preview, new LinearLayout.LayoutParams(size, size));

        // Created before the palette because the swatch listeners write to them, even when
        // hexValueEnabled or alphaSliderEnabled is false and they are never added to the dialog.
        final EditText hex = new EditText(context);
        final SeekBar alpha = new SeekBar(context);

        GridLayout palette = new GridLayout(context);
        palette.setColumnCount(7);
        for (int color : PALETTE) {
            ColorPickerSwatch swatch = new ColorPickerSwatch(context);
            swatch.setColor(color);
            swatch.setOnClickListener(v -> {
                // A swatch replaces only the RGB part: with the slider on, the current alpha
                // stays, otherwise the result is opaque. Example: picked 0x80123456 and swatch
                // 0xFFF44336 with the slider on give 0x80F44336.
                int a = alphaSliderEnabled ? Color.alpha(picked[0]) : 0xFF;
                picked[0] = (color & 0x00FFFFFF) | (a << 24);
                preview.setColor(picked[0]);
                // Setting the text fires the hex watcher, which parses it back to the same value
                // as picked, so the colour does not change a second time.
                hex.setText(toHex(picked[0]));
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            palette.addView(swatch, lp);
        }
        content.addView(palette);

        if (alphaSliderEnabled) {
            // Progress 0 to 255 maps straight onto the alpha byte.
            alpha.setMax(255);
            alpha.setProgress(Color.alpha(mColor));
            alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags change picked; programmatic progress changes leave it alone.
                    if (fromUser) {
                        // Replaces only the top byte: progress 128 on 0xFFF44336 gives 0x80F44336.
                        picked[0] = (picked[0] & 0x00FFFFFF) | (progress << 24);
                        preview.setColor(picked[0]);
                        hex.setText(toHex(picked[0]));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            content.addView(alpha, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (hexValueEnabled) {
            hex.setSingleLine(true);
            hex.setText(toHex(mColor));
            hex.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Color.parseColor accepts #RRGGBB, #AARRGGBB and some colour names; other
                        // text throws IllegalArgumentException, which is caught below while the
                        // user is still typing.
                        int color = Color.parseColor(s.toString());
                        // Skips the preview update when the text was just written from picked by a
                        // swatch or the slider.
                        if (color != picked[0]) {
                            picked[0] = color;
                            preview.setColor(color);
                        }
                    } catch (IllegalArgumentException e) {
                        // not a colour yet: keep the last one
                    }
                }
            });
            content.addView(hex);
        }

        new MaterialAlertDialogBuilder(context)
                .setTitle(getTitle())
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // callChangeListener returns true when no listener is set or the listener
                    // accepts the value; only then is the colour kept, persisted and the
                    // preference redrawn.
                    if (callChangeListener(picked[0])) {
                        mColor = picked[0];
                        persistInt(mColor);
                        notifyChanged();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Eight hex digits when the slider is on, otherwise six with the alpha masked off: 0x80F44336
     * becomes #80F44336 or #F44336.
     */
    private String toHex(int color) {
        return alphaSliderEnabled ? String.format(Locale.US, "#%08X", color)
                : String.format(Locale.US, "#%06X", color & 0x00FFFFFF);
    }
}
