package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The state of the theme download that its screens watch.
 */
public final class ThemeLiveData {
    public static final MutableLiveData status = new MutableLiveData();

    private ThemeLiveData() {
    }
}
