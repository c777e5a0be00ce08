package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The wallpaper store's state: true once the store's wallpaper config is newer than the version
 * the user last saw ("new_wallpaper_version").
 */
public class StoreViewModel extends ViewModel {
    public final MutableLiveData<Boolean> newWallpapers = new MutableLiveData<>(false);
}
