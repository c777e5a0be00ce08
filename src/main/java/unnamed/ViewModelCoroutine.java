package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.welrovan.theme.store.config.WpaperConfigService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine block of the store's view model. Kind 1: reads the store's wallpaper config and,
 * when its version is newer than oldVersion (the one the user last saw), keeps the new version as
 * "new_wallpaper_version" and tells the view model there are new wallpapers.
 */
public final class ViewModelCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StoreViewModel viewModel;
    public final Context context;
    public final int oldVersion;
    public final int kind;

    public ViewModelCoroutine(StoreViewModel viewModel, Context context, int oldVersion, Continuation<?> continuation, int kind) {
        this.viewModel = viewModel;
        this.context = context;
        this.oldVersion = oldVersion;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        WpaperConfigService.load();
        int version = WpaperConfigService.versionCode;
        if (version > oldVersion) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("new_wallpaper_version", version).apply();
            viewModel.newWallpapers.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
