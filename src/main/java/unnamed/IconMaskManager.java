package unnamed;

import android.content.Context;

/**
 * Where the icon mask section's options come from and where the chosen mask is saved: the
 * launcher's customisation provider.
 */
public final class IconMaskManager implements SectionDataSource {
    public final IconMaskProvider provider;

    public IconMaskManager(Context context) {
        this.provider = new IconMaskProvider(context);
    }
}
