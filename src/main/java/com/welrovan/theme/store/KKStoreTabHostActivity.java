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

    /** The store folder under its full name, as the "my wallpapers" page reads it. */
    public static String sdPath = j;
    /** The page of the current tab. */
    public android.widget.FrameLayout content;
    /** The store's tabs, "THEME", "WALLPAPER" and "MINE", each a button tagged with its name. */
    public android.widget.LinearLayout tabBar;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickMediaLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(),
                new unnamed.CallbackDispatcher(this, 7));
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        content = new android.widget.FrameLayout(this);
        content.setId(com.zenroro.launcher.heart.R.id.store_content);
        root.addView(content, new android.widget.LinearLayout.LayoutParams(-1, 0, 1f));
        tabBar = new android.widget.LinearLayout(this);
        String[] tabs = {"THEME", "WALLPAPER", "MINE"};
        int[] titles = {com.zenroro.launcher.heart.R.string.store_tab_theme, com.zenroro.launcher.heart.R.string.store_tab_wallpaper,
                com.zenroro.launcher.heart.R.string.store_tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            final String tab = tabs[i];
            android.widget.Button button = new android.widget.Button(this);
            button.setText(titles[i]);
            button.setTag(tab);
            button.setTextColor(getResources().getColorStateList(com.zenroro.launcher.heart.R.color.store_tab_text, getTheme()));
            button.setOnClickListener(v -> showTab(tab, 0));
            tabBar.addView(button, new android.widget.LinearLayout.LayoutParams(0, -2, 1f));
        }
        root.addView(tabBar);
        setContentView(root);
        showTab(getIntent().getStringExtra("tab"), getIntent().getIntExtra("position", 0));
    }

    /**
     * Shows the named tab: "MINE" the themes this launcher has, "WALLPAPER" the wallpaper store
     * (at page position), any other the theme tab (the store's themes, with their likes).
     */
    public void showTab(String tab, int position) {
        androidx.fragment.app.FragmentManager fragments = getSupportFragmentManager();
        androidx.fragment.app.Fragment shown = fragments.findFragmentById(com.zenroro.launcher.heart.R.id.store_content);
        if (shown != null) {
            fragments.beginTransaction().remove(shown).commitNow();
        }
        content.removeAllViews();
        if ("MINE".equals(tab)) {
            com.zenroro.launcher.theme.MineThemeTabView mine = new com.zenroro.launcher.theme.MineThemeTabView(this, null);
            content.addView(mine);
            mine.onCreate(null);
        } else if ("WALLPAPER".equals(tab)) {
            unnamed.WallpaperStoreFragment wallpapers = new unnamed.WallpaperStoreFragment();
            android.os.Bundle args = new android.os.Bundle();
            args.putInt("EXTRA_CURRENT_THEME", position);
            wallpapers.setArguments(args);
            fragments.beginTransaction().add(com.zenroro.launcher.heart.R.id.store_content, wallpapers).commitNow();
        } else {
            android.widget.ListView themes = new android.widget.ListView(this);
            themes.setAdapter(new unnamed.NewThemeListAdapter(this, com.welrovan.theme.store.config.ThemeConfigService.getThemes()));
            content.addView(themes);
        }
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(tabBar.getChildAt(i).getTag().equals(tab));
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
