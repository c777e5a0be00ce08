package unnamed;

import com.android.customization.model.color.ColorSectionController;

import java.util.function.Supplier;

/**
 * The colour tab shown when none was saved: the wallpaper colours (0), or the preset colours (1)
 * when the wallpaper gives none.
 */
public final class DefaultTabSupplier implements Supplier<Integer> {
    public final ColorSectionController controller;

    public DefaultTabSupplier(ColorSectionController controller) {
        this.controller = controller;
    }

    @Override
    public Integer get() {
        return controller.wallpaperColors.isEmpty() ? 1 : 0;
    }
}
