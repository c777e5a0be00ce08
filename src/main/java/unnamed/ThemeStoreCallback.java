package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observes the theme the store last applied (ThemeStore.themeLiveData). Kind 4: the wallpaper
 * store's latest and category pages refresh when it next starts.
 */
public final class ThemeStoreCallback implements Observer<ThemeItem> {
    public final Object target;
    public final int kind;

    public ThemeStoreCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(ThemeItem theme) {
        switch (kind) {
            default:
                ((WallpaperStoreFragment) target).needsRefresh = true;
                break;
        }
    }
}
