package unnamed;

import android.view.View;

import com.android.customization.model.color.ColorOption;
import com.zenroro.launcher.heart.R;

import java.util.HashMap;

/**
 * A colour option that the launcher ships (source "preset"). Choosing the default one alone turns
 * the custom colours off.
 */
public class PresetColorOption extends ColorOption {

    public PresetColorOption(String title, HashMap resMap, boolean isDefault, ColorStyle style, int styleResId) {
        super(title, resMap, isDefault, style, styleResId);
    }

    @Override
    public void bindThumbnailTile(View view) {
        view.setContentDescription(getContentDescription(view.getContext()));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.color_option;
    }
}
