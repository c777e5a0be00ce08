package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

/**
 * Records which downloaded theme was applied: its folder is kept in the store preferences and
 * published to recordLiveData.
 */
public final class ThemeRecorder {
    public static final MutableLiveData<String> recordLiveData = new MutableLiveData<>();

    private ThemeRecorder() {
    }

    public static void record(Context context, String themeDir, String title) {
        String folder = themeDir + title.trim();
        context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit()
                .putString("applied_theme_dir", folder).apply();
        recordLiveData.postValue(folder);
    }
}
