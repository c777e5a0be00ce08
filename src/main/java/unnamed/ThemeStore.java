package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The theme last applied from the store, for the store's screens to observe.
 */
public final class ThemeStore {
    public static final MutableLiveData<ThemeItem> themeLiveData = new MutableLiveData<>();
    public static final ThemeStore appliedTheme = new ThemeStore();

    /** Publishes the applied theme to the observers. */
    public void send(ThemeItem theme) {
        themeLiveData.postValue(theme);
    }
}
