package unnamed;

import android.view.View;

import com.midelor.colorpicker.ColorPickerLayout;

/**
 * The "colour of one's own" swatch of the picture effect's stroke colours: a tap opens the colour
 * picker, and the colour picked becomes the stroke (SettingsColorListener kind 1).
 */
public final class EffectColorClickListener implements View.OnClickListener {
    public final ColorAdapter owner;
    public final GradientColors swatch;

    public EffectColorClickListener(ColorAdapter owner, GradientColors swatch) {
        this.owner = owner;
        this.swatch = swatch;
    }

    @Override
    public void onClick(View v) {
        ColorPickerLayout.showColorPickerDialog(owner.activity, swatch.colors[0], false, new SettingsColorListener(1, this));
    }
}
