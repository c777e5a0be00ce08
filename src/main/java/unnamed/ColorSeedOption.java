/*
 * A preset color option whose thumbnail tile is tinted from a SeedPreviewInfo. bindThumbnailTile
 * goes through the preview image views named by mPreviewColorIds and alternates primary and
 * secondary colors. It sets a padding that depends on whether the tile is activated, then sets the
 * content description and hides the empty-preview view. getPreviewInfo returns the same
 * previewInfo, and the source is always "preset".
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.ColorOption;
import com.zenroro.launcher.heart.R;

import java.util.HashMap;

public class ColorSeedOption extends ColorOption {

    public final SeedPreviewInfo previewInfo;

    public ColorSeedOption(String title, HashMap resMap, ColorStyle colorStyle, int styleResId, SeedPreviewInfo previewInfo){
        super(title, resMap, false, colorStyle, styleResId);
        this.previewInfo = previewInfo;
    }

    @Override
    public void bindThumbnailTile(View view) {
        int padding;
        Resources resources = view.getContext().getResources();
        SeedPreviewInfo previewInfo = this.previewInfo;
        int uiMode = resources.getConfiguration().uiMode;
        int currentUiMode = resources.getConfiguration().uiMode;
        // Activated tiles take the selected padding dimension and others the normal one, so
        // binding again after a selection change updates the spacing.
        if (view.isActivated()) {
            padding = resources.getDimensionPixelSize(R.dimen.color_seed_option_tile_padding_selected);
        } else {
            padding = resources.getDimensionPixelSize(R.dimen.color_seed_option_tile_padding);
        }
        for (int i = 0; i < this.mPreviewColorIds.length; i++) {
            ImageView imageView = (ImageView) view.findViewById(this.mPreviewColorIds[i]);
            // Even indices take the primary color and odd ones the secondary; with four ids,
            // indices 0 and 2 get primary and 1 and 3 get secondary.
            int color = i % 2 == 0 ? previewInfo.primaryColor : previewInfo.secondaryColor;
            Drawable drawable = imageView.getDrawable();
            // SRC_IN keeps the drawable's shape and replaces its colors with the tint.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            imageView.setPadding(padding, padding, padding, padding);
        }
        view.setContentDescription(getContentDescription(view.getContext()));
        ImageView findViewById = (ImageView) view.findViewById(R.id.color_preview_empty);
        if (findViewById != null) {
            // 8 is View.GONE, so the placeholder takes no space; a layout without that id is left
            // as it is.
            findViewById.setVisibility(8);
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.color_option;
    }

    @Override
    public final ColorPreviewInfo getPreviewInfo() {
        return this.previewInfo;
    }

    @Override
    public final String getSource() {
        return "preset";
    }
}
