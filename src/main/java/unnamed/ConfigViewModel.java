/*
 * Exposes changes in the app's icon_studio/configs folder, under external files storage, as
 * LiveData for the UI. The constructor makes sure the folder exists, then creates a
 * ConfigFileObserver that is given this view model and the folder path, and starts it at once. The
 * mutable LiveData is what that observer can reach through the view model, and dirChanges is the
 * same object for readers. onCleared stops and drops the observer, so nothing watches the folder
 * after the view model is cleared.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.FileObserver;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;

public final class ConfigViewModel extends AndroidViewModel {

    public final MutableLiveData mutableDirChanges;
    public final MutableLiveData dirChanges;
    public ConfigFileObserver observer;

    public ConfigViewModel(Application application) {
        super(application);
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableDirChanges = mutableLiveData;
        // Both fields hold the same LiveData instance, so a value set through mutableDirChanges is
        // what dirChanges observers receive.
        this.dirChanges = mutableLiveData;
        Context context = getApplication();
        Context applicationContext = context.getApplicationContext();
        File externalFilesDir = applicationContext.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and that null is
        // passed to concat unchanged.
        String join = Interpolations.concat(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/icon_studio/configs");
        File file = new File(join);
        // mkdirs creates any missing parent folders too; its result is not checked, so a failed
        // create is only noticed by the observer.
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        // Watches the configs directory for changes.
        ConfigFileObserver configFileObserver = new ConfigFileObserver(this, absolutePath);
        this.observer = configFileObserver;
        // Watching starts in the constructor and lasts until onCleared() stops it.
        configFileObserver.startWatching();
    }

    @Override
    public final void onCleared() {
        FileObserver fileObserver = this.observer;
        if (fileObserver != null) {
            fileObserver.stopWatching();
        }
        // Nulling the field lets a repeated onCleared skip the stop call.
        this.observer = null;
    }
}
