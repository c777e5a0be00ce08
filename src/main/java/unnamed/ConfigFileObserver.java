package unnamed;

import android.os.FileObserver;

/**
 * Watches the icon studio's config folder: a config file written, added, moved or deleted there is
 * posted, by its name, to the view model's dirChanges.
 */
public final class ConfigFileObserver extends FileObserver {
    public final ConfigViewModel viewModel;

    public ConfigFileObserver(ConfigViewModel viewModel, String path) {
        // Only changes of the folder's content; reading the configs does not count.
        super(path, CLOSE_WRITE | MOVED_FROM | MOVED_TO | CREATE | DELETE);
        this.viewModel = viewModel;
    }

    @Override
    public void onEvent(int event, String path) {
        viewModel.mutableDirChanges.postValue(path);
    }
}
