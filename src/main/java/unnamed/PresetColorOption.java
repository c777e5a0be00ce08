package unnamed;

import com.android.customization.model.color.ColorOption;

import java.util.HashMap;

/**
 * A colour option that the launcher ships (source "preset"). Choosing the default one alone turns
 * the custom colours off.
 */
public class PresetColorOption extends ColorOption {

    public PresetColorOption(String title, HashMap resMap, boolean isDefault, ColorStyle style, int styleResId) {
        super(title, resMap, isDefault, style, styleResId);
    }
}
