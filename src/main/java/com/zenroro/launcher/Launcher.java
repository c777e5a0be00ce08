package com.zenroro.launcher;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.zenroro.launcher.allapps.AllAppsContainerView;
import com.zenroro.launcher.desktopguide.Cling;
import com.zenroro.launcher.dragndrop.DragController;
import com.zenroro.launcher.dragndrop.DragLayer;
import com.zenroro.launcher.folder.Folder;
import com.zenroro.launcher.folder.FolderIcon;
import com.zenroro.launcher.galaxy.GalaxyPage;
import com.zenroro.launcher.galaxy.Star;
import com.zenroro.launcher.galaxy.StarDragController;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;
import com.zenroro.launcher.model.ModelWriter;
import com.zenroro.launcher.popup.PopupDataProvider;
import com.zenroro.launcher.userevent.UserEventDispatcher;
import com.zenroro.launcher.touch.ItemLongClickListener;

import java.util.ArrayList;

import unnamed.LauncherAccessibilityDelegate2;
import com.zenroro.launcher.wallpaperchange.fragment.WallpaperChangeFragment;

/**
 * The home activity: shows the launcher's home screen, its workspace pages with the apps' icons.
 */
public class Launcher extends BaseActivity implements ActivityContext, LauncherModel.Callbacks,
        View.OnClickListener {
    private static final String TAG = "Launcher";

    /** The icons must be reloaded for a theme change before the activity is made again. */
    public static boolean mNeedChangeThemeBeforeRecreate;

    public enum State { WORKSPACE, APPS, OVERVIEW }

    public State mState = State.WORKSPACE;

    private LauncherModel mModel;
    private ModelWriter mModelWriter;
    private DragLayer mDragLayer;
    private DragController mDragController;
    /** Moves a galaxy star after a long press on it. */
    private StarDragController mStarController;
    /** The galaxy star whose menu was used last: the apps chosen in the app picker go onto it. */
    public Star mFocusStar;
    private Workspace mWorkspace;
    public AllAppsContainerView mAppsView;
    private View mOverviewPanel;
    /** The effects panel, made the first time it opens. */
    private View mEffectView;
    /** The effects panel was opened from the workspace, so closing it goes back there. */
    public boolean mShowWorkspaceFromEffectView;
    private View mLoadingLayout;
    private final PopupDataProvider mPopupDataProvider = new PopupDataProvider(this);
    private final UserEventDispatcher mUserEventDispatcher = new UserEventDispatcher();
    private LauncherCallbacks mLauncherCallbacks;
    /** Hosts the app widgets; the widget picker comes back with REQUEST_PICK_APPWIDGET. */
    private LauncherAppWidgetHost mAppWidgetHost;
    static final int REQUEST_PICK_APPWIDGET = 9;

    /** When each app was last started from the launcher (ms), by component. */
    private final java.util.HashMap<android.content.ComponentName, Long> mLastClickMap = new java.util.HashMap<>();

    /** True once the model's items are on the workspace. */
    public boolean mScreenBinded;
    /** A task that waits for the workspace to be bound. */
    public Runnable mScreenRunnable;

    /** Set by the settings pages that need the home screen rebuilt when the user comes back. */
    public static boolean mNeedRestart;
    /** The hidden apps ("pref_hide_apps") that the home screen and the drawer were built without. */
    private String mHiddenApps;

    /**
     * The key of the function last chosen in FunctionSelectActivity, to be placed at its
     * mCellX/mCellY/mScreenId; null when the last pick added nothing.
     */
    String mAddFunctionKey;
    private final BroadcastReceiver mAddFunctionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String key = intent.getStringExtra("intent_add_shoutcut");
            mAddFunctionKey = "Nothing add".equals(key) ? null : key;
            addFunctionItem();
        }
    };

    /**
     * The function last picked becomes an item at FunctionSelectActivity's empty cell, saved like
     * any item: the system folder a folder of the system's apps, the others their shortcut.
     */
    private void addFunctionItem() {
        if (mAddFunctionKey == null || FunctionSelectActivity.mCellX < 0) {
            return;
        }
        ItemInfo item;
        View view;
        if ("System folder".equals(mAddFunctionKey)) {
            FolderInfo folder = new FolderInfo();
            folder.title = getString(R.string.system_folder);
            item = folder;
            view = FolderIcon.fromXml(R.layout.folder_icon, this, mWorkspace, folder);
        } else {
            ShortcutInfo info = FunctionSelectActivity.shortcutOf(this, mAddFunctionKey);
            item = info;
            view = createShortcut(info);
        }
        mModelWriter.addOrMoveItemInDatabase(item, ItemInfo.CONTAINER_DESKTOP, FunctionSelectActivity.mScreenId,
                FunctionSelectActivity.mCellX, FunctionSelectActivity.mCellY);
        mWorkspace.addInScreenFromBind(view, item);
        FunctionSelectActivity.mCellX = -1;
        if (item instanceof FolderInfo) {
            ArrayList<android.content.ComponentName> system = new ArrayList<>();
            synchronized (mModel.mBgAllAppsList) {
                for (AppInfo app : mModel.mBgAllAppsList.data) {
                    try {
                        if ((getPackageManager().getApplicationInfo(app.componentName.getPackageName(), 0).flags
                                & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0) {
                            system.add(app.componentName);
                        }
                    } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
                    }
                }
            }
            fillFolder((FolderIcon) view, system);
        }
    }

    /**
     * A function item's tap (its intent is package://host/): the launcher's own screens and panels
     * open here; the toolbox ("toolbox") starts through its intent filter, for its result.
     */
    private boolean openFunction(android.net.Uri data) {
        if (data == null || !getPackageName().equals(data.getScheme())) {
            return false;
        }
        switch (String.valueOf(data.getHost())) {
            case "shortcut_launcher_setting":
                onClickSettingsButton(null);
                return true;
            case "theme":
                SettingsActivity.startLauncherSetting(this, "theme");
                return true;
            case "game_box":
                new android.app.AlertDialog.Builder(this).setTitle(R.string.game_box)
                        .setView(new com.zenroro.H5game.view.GameBoxGameRecyclerView(this)).show();
                return true;
            case "launcher_magic_finger":
                showEffectPanel(1);
                return true;
            case "toolbox":
                startActivityForResult(new Intent(Intent.ACTION_VIEW, data), REQUEST_TOOLBOX);
                return true;
            default:
                return false;
        }
    }

    /**
     * A theme or icon pack was applied (icon shape screen, welcome theme chooser): the launcher
     * keeps it and draws its icons anew.
     */
    private final BroadcastReceiver mApplyThemeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            com.welrovan.theme.IconThemeManager.setThemePackageName(context, intent.getStringExtra("EXTRA_THEME_PKG"));
            com.welrovan.theme.IconThemeManager.setThemeFileName(context, intent.getStringExtra("EXTRA_THEME_FILE_NAME"));
            LauncherAppState.getInstance(context).getIconCache().reset();
            recreate();
        }
    };

    /** EditInfoActivity's OK: the item ("icon_id") takes the title and picture sent back. */
    private final BroadcastReceiver mEditInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ItemInfo item = LauncherModel.sBgDataModel.itemsIdMap.get(intent.getLongExtra("icon_id", ItemInfo.NO_ID));
            if (!(item instanceof ShortcutInfo)) {
                return;
            }
            ShortcutInfo info = (ShortcutInfo) item;
            info.title = intent.getStringExtra("icon_title");
            android.graphics.Bitmap icon = intent.getParcelableExtra("icon_bitmap");
            if (icon != null) {
                info.iconBitmap = icon;
            }
            info.customIcon = info.iconBitmap != null;
            getModelWriter().updateItemInDatabase(info);
            View view = mWorkspace.getFirstMatch((i, v) -> i == info);
            if (view instanceof BubbleTextView) {
                ((BubbleTextView) view).applyFromShortcutInfo(info, false);
            }
        }
    };

    /** Set when the one-tap wallpaper change has set its picture; cleared when a change starts. */
    public static boolean hasChangedWallpaper;
    private WallpaperChangeFragment mWallpaperChangeFragment;
    private final BroadcastReceiver mWallpaperChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("uri_change_wallpaper".equals(action)) {
                startLoadAndChangeWallpaperByShowingFragment();
            } else if ("com.zenroro.launcher.CHANGE_WALLPAPER_ACTION".equals(action)) {
                hasChangedWallpaper = true;
            } else {
                cancelLoadAndChangeWallpaper();
            }
        }
    };

    /** A posted launcher event goes to the receiver that takes its action. */
    public static void handleEvent(Launcher launcher, unnamed.LauncherEvent event) {
        Intent intent = event.intent;
        if (intent.hasExtra("intent_add_shoutcut")) {
            launcher.mAddFunctionReceiver.onReceive(launcher, intent);
        } else {
            launcher.mWallpaperChangeReceiver.onReceive(launcher, intent);
        }
    }

    /** A posted saved state: the launcher's views take it back. */
    public static void applyBundle(Launcher launcher, Bundle bundle) {
        launcher.onRestoreInstanceState(bundle);
    }

    /**
     * Takes the apps that the user hid (setting "pref_hide_apps": their packages, separated by
     * ';') out of the list.
     */
    public static void hideAndPfolderAppIfNeeds(Context context, java.util.ArrayList apps) {
        java.util.List<String> hidden = java.util.Arrays.asList(android.preference.PreferenceManager
                .getDefaultSharedPreferences(context).getString("pref_hide_apps", "").split(";"));
        for (java.util.Iterator it = apps.iterator(); it.hasNext(); ) {
            AppInfo app = (AppInfo) it.next();
            if (app.componentName != null && hidden.contains(app.componentName.getPackageName())) {
                it.remove();
            }
        }
    }

    /** The live effect's surfaces over the home screen; null when the layout has none. */
    public com.lib.liveeffect.LiveEffectSurfaceView getLiveEffectSurfaceView() {
        return findViewById(R.id.live_effect_surface_view);
    }

    public com.lib.liveeffect.LiveEffectGLSurfaceView getLiveEffectView() {
        return findViewById(R.id.live_effect_view);
    }

    /** The live effect chosen last runs on the effect surfaces; "none" takes them off. */
    public void applyLiveEffect() {
        unnamed.BaseEffect effect = unnamed.Checks.findEffect(unnamed.EffectConfig.getEffectName(this),
                unnamed.Checks.getEffectList());
        getLiveEffectSurfaceView().setEffect(effect);
        getLiveEffectView().setEffect(effect);
        getLiveEffectView().renderer.updateFlipFlags(mWorkspace.getNextPage(), 0);
        ((com.lib.liveeffect.rgbLight.RGBLightView) findViewById(R.id.rgb_light_view)).showIfChosen();
        if (mEffectView instanceof com.zenroro.launcher.views.EffectContainerView) {
            ((com.zenroro.launcher.views.EffectContainerView) mEffectView).notifyLiveEffectChanged();
        }
    }

    /** The magic finger's touch effect in use: the finger slide draws a trail behind the finger. */
    public void applyMagicFinger() {
        findViewById(R.id.finger_slide_view).setVisibility(TextUtils.equals("finger_slide",
                com.lib.liveeffect.fingerslideanim.MagicFingerContainerView.getEffect(this)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        com.lib.liveeffect.fingerslideanim.FingerSlideAnimView trail = findViewById(R.id.finger_slide_view);
        if (trail.getVisibility() == View.VISIBLE) {
            trail.trackTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getLiveEffectView().onResume();
        // Back from the hidden apps: the home screen hidden for them shows again, and is made anew
        // when apps were hidden or shown there.
        if (com.zenroro.launcher.hideapp.HideAppsShowActivity.isHideAppsShow) {
            com.zenroro.launcher.hideapp.HideAppsShowActivity.isHideAppsShow = false;
            mDragLayer.setVisibility(View.VISIBLE);
        }
        if (!mHiddenApps.equals(PreferenceManager.getDefaultSharedPreferences(this).getString("pref_hide_apps", ""))) {
            recreate();
            return;
        }
        // A settings page changed the grid or the icons' look: the home screen is made anew with it.
        // The grid is compared too: opening its settings page again clears mNeedRestart.
        InvariantDeviceProfile inv = LauncherAppState.getInstance(this).getInvariantDeviceProfile();
        InvariantDeviceProfile stored = new InvariantDeviceProfile(this);
        if (mNeedRestart || stored.numRows != inv.numRows || stored.numColumns != inv.numColumns) {
            mNeedRestart = false;
            inv.update(this);
            recreate();
            return;
        }
        applyLiveEffect();
        com.zenroro.launcher.notification.NotificationListener.setNotificationsChangedListener(mPopupDataProvider);
        com.zenroro.launcher.setting.dock.DockBgSettingActivity.applyDockBg(findViewById(R.id.dock));
        com.zenroro.launcher.setting.SearchStyleActivity.applyStyle(findViewById(R.id.search_bar));
        applyMagicFinger();
    }

    @Override
    protected void onPause() {
        getLiveEffectView().onPause();
        super.onPause();
    }

    /** The first-run terms screen was accepted and has gone: the home screen shows. */
    public static void onTermsViewHidden(Launcher launcher) {
        launcher.showWorkspace(false);
    }

    public static Launcher getLauncher(Context context) {
        if (context instanceof Launcher) {
            return (Launcher) context;
        }
        return (Launcher) ((ContextWrapper) context).getBaseContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        mDeviceProfile = app.getInvariantDeviceProfile().getDeviceProfile(this);
        mModel = app.getModel();
        mModelWriter = mModel.getWriter();
        mDragController = new DragController(this);

        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mDragLayer.setup(mDragController);
        mStarController = new StarDragController(this);
        mDragLayer.addTouchController(mStarController);
        mWorkspace = findViewById(R.id.workspace);
        mDragController.addDropTarget(mWorkspace);
        mWorkspace.setAccessibilityDelegate(new LauncherAccessibilityDelegate2(1));
        mAppsView = findViewById(R.id.apps_view);
        mOverviewPanel = findViewById(R.id.overview_panel);
        findViewById(R.id.wallpaper_button).setOnClickListener(this::onClickWallpaperPicker);
        findViewById(R.id.shape_button).setOnClickListener(this::onClickShapeButton);
        findViewById(R.id.widget_button).setOnClickListener(this::onClickAddWidgetButton);
        findViewById(R.id.settings_button).setOnClickListener(this::onClickSettingsButton);
        findViewById(R.id.search_bar).setOnClickListener(v -> startSearch(null, false, null, true));

        mHiddenApps = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_hide_apps", "");
        mAppWidgetHost = new LauncherAppWidgetHost(this, 1024);
        mWorkspace.post(new unnamed.TaskRunnable3(mAppWidgetHost, 17));
        mModel.initialize(this);
        mModel.startLoader();
        showDesktopGuideIfNeeded();
        showWelcomeIfNeeded();
        ContextCompat.registerReceiver(this, mAddFunctionReceiver, new IntentFilter("intent_add_shoutcut"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, mApplyThemeReceiver,
                new IntentFilter(getPackageName() + ".ACTION_APPLY_THEME"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, mEditInfoReceiver, new IntentFilter("com.zenroro.launcher.heart_editinfo_action"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter wallpaperChange = new IntentFilter("uri_change_wallpaper");
        wallpaperChange.addAction("com.zenroro.launcher.CHANGE_WALLPAPER_ACTION");
        wallpaperChange.addAction("com.zenroro.launcher.CHANGE_WALLPAPER_FAILED_ACTION");
        ContextCompat.registerReceiver(this, mWallpaperChangeReceiver, wallpaperChange,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    // ---- One-tap wallpaper change ----

    /**
     * Shows the one-tap wallpaper panel if it is not showing, and asks the wallpaper server for a
     * new picture.
     */
    public void startLoadAndChangeWallpaperByShowingFragment() {
        hasChangedWallpaper = false;
        if (mWallpaperChangeFragment == null) {
            mWallpaperChangeFragment = new WallpaperChangeFragment();
            getFragmentManager().beginTransaction().add(android.R.id.content, mWallpaperChangeFragment).commitNow();
        }
        mWallpaperChangeFragment.checkOrRequestWallpaperUrl(this);
    }

    /** Drops the picture on its way and stops the panel's spinner. */
    public void cancelLoadAndChangeWallpaper() {
        if (mWallpaperChangeFragment != null) {
            mWallpaperChangeFragment.cancelAsyncTask();
            WallpaperChangeFragment.resetAnimate(mWallpaperChangeFragment);
        }
    }

    public void hideWallpaperChangeFragment() {
        if (mWallpaperChangeFragment != null) {
            getFragmentManager().beginTransaction().remove(mWallpaperChangeFragment).commitNowAllowingStateLoss();
            mWallpaperChangeFragment = null;
        }
    }

    @Override
    protected void onDestroy() {
        com.zenroro.launcher.notification.NotificationListener.removeNotificationsChangedListener(mPopupDataProvider);
        unregisterReceiver(mAddFunctionReceiver);
        unregisterReceiver(mApplyThemeReceiver);
        unregisterReceiver(mWallpaperChangeReceiver);
        unregisterReceiver(mEditInfoReceiver);
        if (mStartDialog != null) {
            mStartDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME)) {
            boolean moveToDefault = mLauncherCallbacks == null
                    || mLauncherCallbacks.shouldMoveToDefaultScreenOnHomeIntent();
            if (mState != State.WORKSPACE) {
                showWorkspace(true);
            } else if (moveToDefault) {
                mWorkspace.moveToDefaultScreen(true);
            }
            if (mLauncherCallbacks != null) {
                mLauncherCallbacks.onHomeIntent();
            }
        }
    }

    /** The folder open over the home screen, or null. */
    public Folder getOpenFolder() {
        for (int i = mDragLayer.getChildCount() - 1; i >= 0; i--) {
            if (mDragLayer.getChildAt(i) instanceof Folder) {
                return (Folder) mDragLayer.getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        if (getOpenFolder() != null) {
            getOpenFolder().close(true);
            return;
        }
        if (mState != State.WORKSPACE) {
            showWorkspace(true);
        }
    }

    public void setLauncherCallbacks(LauncherCallbacks callbacks) {
        mLauncherCallbacks = callbacks;
    }

    // ---- Binding from the model ----

    @Override
    public void bindScreens(ArrayList<Long> orderedScreenIds) {
        for (Long screenId : orderedScreenIds) {
            mWorkspace.getOrCreatePage(screenId.intValue());
        }
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items, boolean forceAnimateIcons) {
        for (ItemInfo item : items) {
            View view = null;
            if (item instanceof ShortcutInfo) {
                view = createShortcut((ShortcutInfo) item);
            } else if (item instanceof FolderInfo) {
                view = FolderIcon.fromXml(R.layout.folder_icon, this, mWorkspace, (FolderInfo) item);
            } else if (item instanceof LauncherAppWidgetInfo) {
                view = LauncherAppWidgetHost.createCustomView(this, (LauncherAppWidgetInfo) item);
            }
            if (view != null && (item.container == ItemInfo.CONTAINER_DESKTOP || item.container == ItemInfo.CONTAINER_GALAXY)) {
                mWorkspace.addInScreenFromBind(view, item);
            }
        }
    }

    @Override
    public void finishBindingItems() {
        mScreenBinded = true;
        if (mScreenRunnable != null) {
            Runnable r = mScreenRunnable;
            mScreenRunnable = null;
            r.run();
        }
    }

    @Override
    public void bindAllApplications(ArrayList<AppInfo> apps) {
        apps = new ArrayList<>(apps);
        hideAndPfolderAppIfNeeds(this, apps);
        mAppsView.setApps(apps);
    }

    /** The icon of the shortcut: a tap starts its app, a long press drags it. */
    public View createShortcut(ShortcutInfo item) {
        BubbleTextView icon = (BubbleTextView) getLayoutInflater().inflate(R.layout.app_icon, mWorkspace, false);
        icon.applyFromShortcutInfo(item, false);
        icon.setOnClickListener(this);
        icon.setOnLongClickListener(ItemLongClickListener.INSTANCE_WORKSPACE);
        return icon;
    }

    // ---- Clicks ----

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof ShortcutInfo || v.getTag() instanceof AppInfo) {
            startAppShortcutOrInfoActivity(v);
        }
    }

    /** Starts the app of the clicked icon. */
    public void startAppShortcutOrInfoActivity(View v) {
        ItemInfo item = (ItemInfo) v.getTag();
        Intent intent = item.getIntent();
        if (intent == null || openFunction(intent.getData())) {
            return;
        }
        intent = new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.getComponent() != null) {
            mLastClickMap.put(intent.getComponent(), System.currentTimeMillis());
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e(TAG, "Unable to launch " + intent, e);
        }
    }

    /** While the overview is open, items cannot be dragged. */
    public boolean isWorkspaceLocked() {
        return mState != State.WORKSPACE;
    }

    /**
     * On the first start the desktop guide shows over the home screen, pointing at where the
     * icons are; a tap closes it for good.
     */
    private void showDesktopGuideIfNeeded() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("pref_desktop_guide_shown", false)) {
            return;
        }
        final Cling cling = (Cling) getLayoutInflater().inflate(R.layout.desktop_guide_cling, mDragLayer, false);
        cling.setOnClickListener(v -> {
            mDragLayer.removeView(cling);
            prefs.edit().putBoolean("pref_desktop_guide_shown", true).apply();
        });
        mDragLayer.addView(cling);
        cling.post(() -> cling.updateTouchLocation(this));
    }

    /**
     * On the first start the terms show over the welcome theme chooser, which shows over the home
     * screen: each keeps the view under it hidden until it is done.
     */
    private void showWelcomeIfNeeded() {
        if (!unnamed.PrefsHelper.getInstance(this).getBoolean(unnamed.PrefsHelper.getPrefsName(this),
                "pref_first_run_welcome", true)) {
            showStartDialogs();
            return;
        }
        ViewGroup root = findViewById(R.id.launcher);
        com.zenroro.launcher.welcomeguide.ThemeChooseView chooser = (com.zenroro.launcher.welcomeguide.ThemeChooseView)
                getLayoutInflater().inflate(R.layout.theme_choose_layout, root, false);
        chooser.setLauncher(this);
        chooser.setBrother(mDragLayer);
        chooser.mOnCompleteListener = this::showStartDialogs;
        root.addView(chooser);
        com.zenroro.launcher.welcomeguide.LauncherLoadingTermsView terms = (com.zenroro.launcher.welcomeguide.LauncherLoadingTermsView)
                getLayoutInflater().inflate(R.layout.launcher_loading_terms, root, false);
        terms.setLauncher(this);
        terms.mOnHideListener = new OnHideListener(this);
        terms.setBrother(chooser);
        root.addView(terms);
    }

    /** The start dialog shown; it closes with this activity (a theme applied on the welcome recreates it, and the new one shows its own). */
    private android.app.Dialog mStartDialog;

    /**
     * Run inside a cloning app (its package is the process's), the home screen warns that it
     * must be chosen as the home app again; else, while it is not the default home, it offers
     * the system's home setting.
     */
    private void showStartDialogs() {
        String host = getPackageManager().getNameForUid(android.os.Process.myUid());
        if (com.zenroro.launcher.util.AppUtil.isParallelSpaceApp(host)) {
            CharSequence name = host;
            try {
                name = getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(host, 0));
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                Log.w(TAG, "No label for " + host, e);
            }
            com.zenroro.launcher.dialog.ParallelSpaceAttentionDialog warning = new com.zenroro.launcher.dialog.ParallelSpaceAttentionDialog(this);
            mStartDialog = warning;
            warning.show(name.toString());
        } else if (!SettingsActivity.isDefaultLauncher(this, true)) {
            com.zenroro.launcher.dialog.SetDefaultLauncherDialog dialog =
                    new com.zenroro.launcher.dialog.SetDefaultLauncherDialog(this, R.style.quick_option_dialog);
            dialog.setGoButtonOnclickListener(() -> {
                dialog.dismiss();
                com.midelor.launcherguide.HomeReset.resetDefaultHome(this);
            });
            mStartDialog = dialog;
            dialog.show();
        }
    }

    // ---- States ----

    public void showWorkspace(boolean animated) {
        // Leaving the effects panel puts back what a user without prime only previewed there.
        if (unnamed.Logger2.primeFeatureUsed && mEffectView instanceof com.zenroro.launcher.views.EffectContainerView) {
            unnamed.Logger2.primeFeatureUsed = false;
            ((com.zenroro.launcher.views.EffectContainerView) mEffectView).resetPreviewItem();
        }
        mState = State.WORKSPACE;
        mOverviewPanel.setVisibility(View.GONE);
        if (mEffectView != null) {
            mEffectView.setVisibility(View.GONE);
        }
        mAppsView.setVisibility(View.GONE);
        mWorkspace.setVisibility(View.VISIBLE);
        mWorkspace.setScaleX(1f);
        mWorkspace.setScaleY(1f);
    }

    /** The overview: the pages shrink and the wallpaper, widget and settings buttons show. */
    public void showOverviewMode(boolean animated) {
        mState = State.OVERVIEW;
        mAppsView.setVisibility(View.GONE);
        mWorkspace.setVisibility(View.VISIBLE);
        mWorkspace.setScaleX(0.8f);
        mWorkspace.setScaleY(0.8f);
        mOverviewPanel.setVisibility(View.VISIBLE);
    }

    public void showAppsView(boolean animated) {
        mState = State.APPS;
        mOverviewPanel.setVisibility(View.GONE);
        mWorkspace.setVisibility(View.INVISIBLE);
        mAppsView.setVisibility(View.VISIBLE);
    }

    /** Leaves the drag mode after the delay: the workspace shows again, then onComplete runs. */
    public void exitSpringLoadedDragModeDelayed(int delay, final Runnable onComplete, boolean successfulDrop) {
        mWorkspace.postDelayed(() -> {
            showWorkspace(true);
            if (onComplete != null) {
                onComplete.run();
            }
        }, delay);
    }

    /** The page that holds the items of the screen. */
    public CellLayout getCellLayout(long container, long screenId) {
        return mWorkspace.getOrCreatePage((int) screenId);
    }

    /** Takes the item's view off its page, and the item out of the database when asked to. */
    public boolean removeItem(View v, ItemInfo itemInfo, boolean deleteFromDb) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        if (deleteFromDb) {
            getModelWriter().deleteItemFromDatabase(itemInfo);
        }
        return true;
    }

    public UserEventDispatcher getUserEventDispatcher() {
        return mUserEventDispatcher;
    }

    public void onClickWallpaperPicker(View v) {
        startActivitySafely(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null));
    }

    public void onClickAddWidgetButton(View v) {
        try {
            startActivityForResult(mAppWidgetHost.getPickIntent(this), REQUEST_PICK_APPWIDGET);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No widget picker", e);
        }
    }

    /** An own widget picked: no app widget id is bound for it; it goes on a new page, shown. */
    private void addPickedWidget(LauncherAppWidgetInfo widget, Intent data) {
        mAppWidgetHost.deleteAppWidgetId(data.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        ArrayList<ItemInfo> added = new ArrayList<>();
        added.add(widget);
        mModelWriter.addItemListToDatabaseInWorkThread(added,
                s -> mWorkspace.post(() -> mWorkspace.snapToPage((int) widget.screenId)));
    }

    /** The settings button of the overview panel (and its accessibility action) opens the settings. */
    public void onClickSettingsButton(View v) {
        startActivitySafely(new Intent(this, SettingsActivity.class));
    }

    /**
     * The galaxy page's shape menu item and the overview's shape button: the overview with the
     * effects panel open at its page shapes. Its back button returns to where it was opened from.
     */
    public void onClickShapeButton(View v) {
        mShowWorkspaceFromEffectView = mState == State.WORKSPACE;
        showOverviewMode(true);
        if (mEffectView == null) {
            mEffectView = getLayoutInflater().inflate(R.layout.effect_container_view, mDragLayer, false);
            mDragLayer.addView(mEffectView);
        }
        mOverviewPanel.setVisibility(View.GONE);
        mEffectView.setAlpha(1f);
        mEffectView.setVisibility(View.VISIBLE);
    }

    /** The toolbox answers OK from its Page effect tile: the effects panel opens on its page effect tab. */
    static final int REQUEST_TOOLBOX = 1102;

    /** The effects panel, open on the tab of the page (1 magic finger, 2 page effect). */
    private void showEffectPanel(int page) {
        onClickShapeButton(null);
        ((com.zenroro.launcher.views.EffectContainerView) mEffectView).setCurrentPage(page);
    }

    public ViewGroup getOverviewPanel() {
        return (ViewGroup) mOverviewPanel;
    }

    // ---- Galaxy page: choosing the apps for a star ----

    /** ChoseAppsActivity's request codes: apps (any number) onto the stars, or a folder (two or more). */
    static final int REQUEST_ADD_APPS_TO_GALAXY = 68;
    static final int REQUEST_ADD_APPS_TO_GALAXY_FOLDER = 34;

    /** Opens the app picker for the galaxy page's stars, with the apps already on them checked. */
    public void requestAddAppsToGalaxy(java.util.ArrayList<android.content.ComponentName> selected) {
        startChoseApps(selected, R.string.star_option_add_apps, REQUEST_ADD_APPS_TO_GALAXY);
    }

    /** Opens the app picker for a new folder on the focused star, with the given apps checked. */
    public void requestAddAppsToGalaxyFolder(java.util.ArrayList<android.content.ComponentName> selected) {
        startChoseApps(selected, R.string.star_option_add_folder, REQUEST_ADD_APPS_TO_GALAXY_FOLDER);
    }

    private void startChoseApps(java.util.ArrayList<android.content.ComponentName> selected, int titleRes, int requestCode) {
        Intent intent = new Intent(this, ChoseAppsActivity.class)
                .putParcelableArrayListExtra("bound_selected_apps", selected)
                .putExtra("bound_activity_title", getString(titleRes))
                .putExtra("bound_request_code", requestCode);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LauncherAppWidgetInfo widget = requestCode == REQUEST_PICK_APPWIDGET && resultCode == RESULT_OK
                ? LauncherAppWidgetHost.getPickedWidget(this, data) : null;
        if (widget != null) {
            addPickedWidget(widget, data);
        }
        // the unlock pattern of the hidden-apps gesture was drawn
        if (requestCode == 1101 && resultCode == RESULT_OK) {
            com.zenroro.launcher.hideapp.HideAppsShowActivity.startActivity(true, this);
        }
        if (requestCode == REQUEST_TOOLBOX && resultCode == RESULT_OK) {
            showEffectPanel(2);
        }
        if (requestCode == com.zenroro.launcher.folder.AppsSelectActivity.REQUEST_SELECT_APPS && getOpenFolder() != null) {
            getOpenFolder().bindAfterSave();
            return;
        }
        if (resultCode != RESULT_OK || data == null || mFocusStar == null
                || (requestCode != REQUEST_ADD_APPS_TO_GALAXY && requestCode != REQUEST_ADD_APPS_TO_GALAXY_FOLDER)) {
            return;
        }
        GalaxyPage page = mWorkspace.getOrCreatePage((int) mFocusStar.starImpl.screenId).getGalaxyPage();
        if (requestCode == REQUEST_ADD_APPS_TO_GALAXY) {
            addAppsToGalaxy(page, data.getStringExtra("intent_key_apps"));
        } else {
            addFolderToGalaxy(page, data.getParcelableArrayListExtra("intent_key_apps"));
        }
        page.update();
    }

    /**
     * The apps chosen for the stars ("pkg/cls;pkg/cls;"): the stars of the focused star's row
     * (ids below 13, or 13 and up) keep the chosen apps they show and give up the others; the
     * new apps go onto the free stars, the focused one first.
     */
    private void addAppsToGalaxy(GalaxyPage page, String flattened) {
        ArrayList<android.content.ComponentName> chosen = new ArrayList<>();
        for (String name : (flattened == null ? "" : flattened).split(";")) {
            android.content.ComponentName cn = android.content.ComponentName.unflattenFromString(name);
            if (cn != null) {
                chosen.add(cn);
            }
        }
        ArrayList<Star> free = new ArrayList<>();
        for (Star star : page.allStar) {
            if ((star.starImpl.id < 13) != (mFocusStar.starImpl.id < 13)) {
                continue;
            }
            Object tag = star.targetView == null ? null : star.targetView.getTag();
            if (star.targetView instanceof BubbleTextView && tag instanceof ShortcutInfo) {
                if (!chosen.remove(((ShortcutInfo) tag).getTargetComponent())) {
                    star.reset();
                    free.add(star);
                }
            } else if (star.targetView instanceof com.zenroro.launcher.galaxy.StarAddView && star.starImpl.canAddItem) {
                free.add(star == mFocusStar ? 0 : free.size(), star);
            }
        }
        for (int i = 0; i < chosen.size() && i < free.size(); i++) {
            ShortcutInfo info = new ShortcutInfo(findApp(chosen.get(i)));
            putOnStar(page, free.get(i), info, createShortcut(info));
        }
    }

    /** A folder of the chosen apps (two or more) takes the focused star. */
    private void addFolderToGalaxy(GalaxyPage page, ArrayList<android.content.ComponentName> chosen) {
        final FolderInfo folder = new FolderInfo();
        folder.title = "";
        final FolderIcon icon = FolderIcon.fromXml(R.layout.folder_icon, this, mWorkspace, folder);
        putOnStar(page, mFocusStar, folder, icon);
        fillFolder(icon, chosen);
    }

    /**
     * The folder has its id once the worker has saved it; its apps are saved in it after that, and
     * the model puts them in its contents, which the folder then shows.
     */
    private void fillFolder(FolderIcon icon, ArrayList<android.content.ComponentName> apps) {
        FolderInfo folder = (FolderInfo) icon.getTag();
        LauncherModel.sWorker.post(() -> {
            for (int i = 0; i < apps.size(); i++) {
                ShortcutInfo app = new ShortcutInfo(findApp(apps.get(i)));
                app.rank = i;
                mModelWriter.addOrMoveItemInDatabase(app, folder.id, 0, i, 0);
            }
            icon.mFolder.bindAfterSave();
        });
    }

    private void putOnStar(GalaxyPage page, Star star, ItemInfo info, View view) {
        info.rank = star.starImpl.id;
        mModelWriter.addOrMoveItemInDatabase(info, ItemInfo.CONTAINER_GALAXY, page.getScreenId(), -1, -1);
        page.addStarTarget(view, info);
    }

    /** The installed app of the component, or one named by it when the model does not know it. */
    private AppInfo findApp(android.content.ComponentName cn) {
        synchronized (mModel.mBgAllAppsList) {
            for (AppInfo app : mModel.mBgAllAppsList.data) {
                if (cn.equals(app.componentName)) {
                    return app;
                }
            }
        }
        return new AppInfo(cn, cn.getPackageName());
    }

    public void startVoice() {
        startActivitySafely(new Intent(android.speech.RecognizerIntent.ACTION_WEB_SEARCH)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void startActivitySafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Unable to start " + intent, e);
        }
    }

    /** A full-screen loading view over the home screen, e.g. while a sponsored page loads. */
    public void showChayeLoadingLayout() {
        if (mLoadingLayout == null) {
            FrameLayout layout = new FrameLayout(this);
            layout.setBackgroundColor(0x99000000);
            layout.setClickable(true);
            ProgressBar progress = new ProgressBar(this);
            layout.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            mLoadingLayout = layout;
            mDragLayer.addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void removeChayeLoadingLayout() {
        if (mLoadingLayout != null) {
            mDragLayer.removeView(mLoadingLayout);
            mLoadingLayout = null;
        }
    }

    // ---- Accessors ----

    @Override
    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public StarDragController getStarController() {
        return mStarController;
    }

    public DragController getDragController() {
        return mDragController;
    }

    @Override
    public ModelWriter getModelWriter() {
        return mModelWriter;
    }

    @Override
    public PopupDataProvider getPopupDataProvider() {
        return mPopupDataProvider;
    }

    @Override
    public View.AccessibilityDelegate getAccessibilityDelegate() {
        return null;
    }

    public java.util.HashMap<android.content.ComponentName, Long> getLastClickMap() {
        return mLastClickMap;
    }

    public boolean isAppsViewVisible() {
        return mState == State.APPS;
    }

    public AllAppsContainerView getAppsView() {
        return mAppsView;
    }
}
