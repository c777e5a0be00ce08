/*
 * Supplies a colour option's fixed preview colours and paints them onto its thumbnail tile. Each
 * swatch is tinted with one of the stored colours, and the tile's content description is set
 * afterwards.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.ColorOption;

import java.util.HashMap;

/**
 * A colour option that comes bundled with the app: fixed preview colours, which its tile's
 * swatches show in turn.
 */
public class BundledColorOption extends ColorOption {
    public final int[] previewColors;

    public BundledColorOption(String title, HashMap resMap, boolean isDefault, ColorStyle style, int styleResId, int[] previewColors) {
        super(title, resMap, isDefault, style, styleResId);
        this.previewColors = previewColors;
    }

    @Override
    public void bindThumbnailTile(View view) {
        // Swatch i takes previewColors[i % length], so 4 swatches with 2 colours get colours 0, 1,
        // 0, 1. An empty array skips the loop, which avoids a modulo by zero.
        for (int i = 0; i < mPreviewColorIds.length && previewColors.length > 0; i++) {
            ImageView swatch = view.findViewById(mPreviewColorIds[i]);
            // SRC_IN keeps the swatch drawable's shape and replaces its pixels with the colour.
            swatch.getDrawable().setColorFilter(previewColors[i % previewColors.length], PorterDuff.Mode.SRC_IN);
        }
        view.setContentDescription(getContentDescription(view.getContext()));
    }
}
