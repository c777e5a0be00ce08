package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welrovan.theme.store.config.ThemeConfigService;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.theme.MineThemeTabView;

import unnamed.CallbackDispatcher;
import unnamed.NewThemeListAdapter;
import unnamed.WallpaperStoreFragment;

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
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;

    /** The store folder under its full name, as the "my wallpapers" page reads it. */
    public static String sdPath = j;
    /** The page of the current tab. */
    public FrameLayout content;
    /** The store's tabs, "THEME", "WALLPAPER" and "MINE", each a button tagged with its name. */
    public LinearLayout tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                new CallbackDispatcher(this, 7));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        content = new FrameLayout(this);
        content.setId(R.id.store_content);
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1f));
        tabBar = new LinearLayout(this);
        String[] tabs = {"THEME", "WALLPAPER", "MINE"};
        int[] titles = {R.string.store_tab_theme, R.string.store_tab_wallpaper,
                R.string.store_tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            final String tab = tabs[i];
            Button button = new Button(this);
            button.setText(titles[i]);
            button.setTag(tab);
            button.setTextColor(getResources().getColorStateList(R.color.store_tab_text, getTheme()));
            button.setOnClickListener(v -> showTab(tab, 0));
            tabBar.addView(button, new LinearLayout.LayoutParams(0, -2, 1f));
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
        FragmentManager fragments = getSupportFragmentManager();
        Fragment shown = fragments.findFragmentById(R.id.store_content);
        if (shown != null) {
            fragments.beginTransaction().remove(shown).commitNow();
        }
        content.removeAllViews();
        if ("MINE".equals(tab)) {
            MineThemeTabView mine = new MineThemeTabView(this, null);
            content.addView(mine);
            mine.onCreate(null);
        } else if ("WALLPAPER".equals(tab)) {
            WallpaperStoreFragment wallpapers = new WallpaperStoreFragment();
            Bundle args = new Bundle();
            args.putInt("EXTRA_CURRENT_THEME", position);
            wallpapers.setArguments(args);
            fragments.beginTransaction().add(R.id.store_content, wallpapers).commitNow();
        } else {
            ListView themes = new ListView(this);
            themes.setAdapter(new NewThemeListAdapter(this, ThemeConfigService.getThemes()));
            content.addView(themes);
        }
        String shownTab = "MINE".equals(tab) || "WALLPAPER".equals(tab) ? tab : "THEME";
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(tabBar.getChildAt(i).getTag().equals(shownTab));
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
