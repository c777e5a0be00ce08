package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The state of a theme download: progress in percent, 100 once the theme is unpacked, -1 after a
 * failure.
 */
public class ThemeDownloadViewModel extends ViewModel {
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
}
