package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The theme store screen.
 */
public class KKStoreTabHostActivity extends AppCompatActivity {
    /** Set once the user bought prime or subscribed; the store then offers prime themes freely. */
    public static boolean isPurchased;
    /** Tag of the store build. */
    public static String storeTag = "";
    /** The folder that the store and the launcher keep their files in: the app's own external
     *  files folder (LauncherApplication.ROOT_PATH). */
    public static String j = com.zenroro.launcher.LauncherApplication.ROOT_PATH;
    /** Action of the store's request to pick an image for a wallpaper. */
    public static String wpActionPickImage = "com.welrovan.theme.store.action.PICK_IMAGE";
    /** Picks an image from the gallery; the picked image opens in WallpaperSetActivity. */
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> pickMediaLauncher;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickMediaLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(),
                new unnamed.CallbackDispatcher(this, 7));
        if ("MINE".equals(getIntent().getStringExtra("tab"))) {
            com.zenroro.launcher.theme.MineThemeTabView mine = new com.zenroro.launcher.theme.MineThemeTabView(this, null);
            setContentView(mine);
            mine.onCreate(savedInstanceState);
        }
    }

    /** Opens the store on the named tab ("THEME", "MINE"), at the given page of it. */
    public static void start(Context context, String tab, int position) {
        Intent intent = new Intent(context, KKStoreTabHostActivity.class);
        intent.putExtra("tab", tab);
        intent.putExtra("position", position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithTab(Context context, String tab, int position) {
        start(context, tab, position);
    }
}
