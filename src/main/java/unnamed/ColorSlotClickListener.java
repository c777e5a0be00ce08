package unnamed;

import android.view.View;

import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;
import com.midelor.colorpicker.ColorPickerLayout;

/**
 * A colour slot of the RGB light setting screen: a tap opens the colour picker at the slot's
 * colour, and the colour picked fills the slot and the light (SettingsColorListener kind 0).
 */
public final class ColorSlotClickListener implements View.OnClickListener {
    public final RGBLightSettingActivity host;
    public final View view;
    public final int position;

    public ColorSlotClickListener(RGBLightSettingActivity host, View view, int position) {
        this.host = host;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ColorPickerLayout.showColorPickerDialog(host, host.colors[position], false, new SettingsColorListener(0, this));
    }
}
