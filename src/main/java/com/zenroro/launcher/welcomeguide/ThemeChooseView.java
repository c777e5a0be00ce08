/*
 * Shows the welcome-guide theme chooser. On inflation it builds one selectable card per theme for
 * the active launcher flavour, lays the cards out in a row and selects the first. Clicking a card
 * moves the single selection. Clicking Go runs on the UI thread: it shows the sibling view,
 * applies the selected theme through switchTheme, removes this view and notifies
 * mOnCompleteListener. setupThemeAndShortcuts builds a preview shortcut list, and
 * refreshPreviewShortcuts fills a card's preview grid from such a list. setLauncher and setBrother
 * are expected before Go is clicked, because the click path dereferences both.
 */
package com.zenroro.launcher.welcomeguide;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.welrovan.theme.IconThemeManager;
import com.lib.liveeffect.LiveEffectGLSurfaceView;
import com.lib.liveeffect.LiveEffectSurfaceView;
import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.IconCache;
import com.zenroro.launcher.Insettable;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.LauncherProvider;
import com.zenroro.launcher.ShortcutInfo;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.compat.LauncherActivityInfoCompat;
import com.zenroro.launcher.compat.LauncherAppsCompat;
import com.zenroro.launcher.compat.UserHandleCompat;
import com.zenroro.launcher.databinding.ThemeChooseItemLayoutBinding;
import com.zenroro.launcher.dragndrop.DragLayer;
import com.zenroro.launcher.graphics.LauncherPreviewRenderer;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.theme.LauncherThemeUtil;
import com.zenroro.launcher.util.AppUtil;
import com.zenroro.launcher.views.RippleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.droidsonroids.gif.SettingData;

import unnamed.EffectConfig;
import unnamed.AsyncHelper;
import unnamed.UiRunnable;
import unnamed.TaskRunnable1;
import unnamed.Checks;
import unnamed.BaseEffect;
import unnamed.IconAdapterHelper;
import unnamed.WallpaperHelper;
import unnamed.IconAdapter;
import unnamed.AttributeOperators;

public class ThemeChooseView extends ConstraintLayout implements View.OnClickListener, Insettable{

    private final Context mContext;
    /**
     * Go button. Its click applies the theme, and setupThemeAndShortcuts posts work onto it to
     * reach the UI thread.
     */
    private RippleView mGo;
    /**
     * Sibling view that setBrother hides while the chooser shows; the Go click makes it visible
     * again. onFinishInflate also checks it for DragLayer insets.
     */
    private View brother;
    /**
     * Held weakly so this view does not keep the Launcher alive. It is null until setLauncher is
     * called. A cleared reference makes switchTheme return early and sends the Go click through
     * post instead of runOnUiThread.
     */
    private WeakReference<Launcher> mLauncher;
    /**
     * One bean per card, in display order. In the 13 flavour, the position of the selected bean
     * picks the icon config and the wallpaper in switchTheme.
     */
    private ArrayList<ThemeChooseBean> mThemeChooseBean;
    private LinearLayout mItemContainer;
    /**
     * Binding of the one selected card. It is set to the first card at inflation and stays null
     * only when no theme is listed.
     */
    ThemeChooseItemLayoutBinding mSelectedBinding;
    /**
     * Called after Go has applied the theme and removed this view. The owner sets this public
     * field directly.
     */
    public OnCompleteListener mOnCompleteListener;

    public ThemeChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Switches the icon cache to the wallpaper-adapter theme and seeds the static wallpaper color
     * from the first internal wallpaper. It then builds the preview shortcut list and posts it to
     * the UI thread through mGo. Favorites come from LauncherProvider, and each default app that
     * is found is inserted at index 0. With all four found and favorites [A, B], the list becomes
     * [dialer, sms, camera, browser, A, B].
     */
    public static void setupThemeAndShortcuts(ThemeChooseView wallpaperPickerActivity, LauncherAppState launcherAppState) {
        // This cache comes from the launcherAppState argument and is the one passed on to the UI
        // step. The theme changes below go to this same cache.
        IconCache iconCache = launcherAppState.getIconCache();
        launcherAppState.getIconCache().setThemePackage("com.welrovan.theme.wallpaper_adapter");
        launcherAppState.getIconCache().mHadChangeTheme = true;
        Drawable drawable = wallpaperPickerActivity.getResources().getDrawable(R.drawable.wallpaper_internal_1);
        // Static color derived from the internal wallpaper bitmap. The cast requires that resource
        // to load as a BitmapDrawable. onDetachedFromWindow resets the value to null.
        WallpaperColorWrap.h = WallpaperColorWrap.b(((BitmapDrawable) drawable).getBitmap());
        launcherAppState.getIconCache().setTempIconCache();
        launcherAppState.getIconCache().updateColorAdapterPreview();
        Context applicationContext = wallpaperPickerActivity.mContext;
        // Favorites form the tail of the list; every default app found below goes in front of
        // them.
        ArrayList<ShortcutInfo> loadFavoritedShortcut = LauncherProvider.loadFavoritedShortcut(applicationContext);
        // Put the default browser, camera, sms and dialer apps in front of the favorites
        ComponentName unflattenFromString = ComponentName.unflattenFromString(IconThemeManager.getDefaultDockCN(applicationContext, "default_browser_cn").replace("ComponentInfo{", "").replace("}", ""));
        // Same cache as iconCache. The default apps get their titles and icons from it before they
        // are wrapped as ShortcutInfo.
        IconCache iconCache2 = launcherAppState.getIconCache();
        // unflattenFromString gives null when the stored value, with its ComponentInfo{...}
        // wrapper stripped, has no package/class separator; this app is then skipped.
        if (unflattenFromString != null) {
            List<LauncherActivityInfoCompat> activityList = LauncherAppsCompat.getInstance(applicationContext).getActivityList(unflattenFromString.getPackageName(), UserHandleCompat.myUserHandle().getUser());
            if (activityList != null && activityList.size() > 0) {
                // Only the activity whose component equals the stored one is used. The first match
                // is added and the loop stops, so each default app contributes at most one
                // shortcut.
                Iterator<LauncherActivityInfoCompat> it = activityList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    LauncherActivityInfoCompat next = it.next();
                    if (unflattenFromString.equals(next.getComponentName())) {
                        AppInfo appInfo = new AppInfo(applicationContext, next, Process.myUserHandle());
                        iconCache2.getTitleAndIcon(appInfo, next, false);
                        loadFavoritedShortcut.add(0, new ShortcutInfo(appInfo));
                        break;
                    }
                }
            }
        }
        // Camera lookup, with the same steps as the browser. Because it is inserted at index 0
        // afterwards, it ends up ahead of the browser.
        ComponentName unflattenFromString2 = ComponentName.unflattenFromString(IconThemeManager.getDefaultDockCN(applicationContext, "default_camera_cn").replace("ComponentInfo{", "").replace("}", ""));
        if (unflattenFromString2 != null) {
            List<LauncherActivityInfoCompat> activityList2 = LauncherAppsCompat.getInstance(applicationContext).getActivityList(unflattenFromString2.getPackageName(), UserHandleCompat.myUserHandle().getUser());
            if (activityList2 != null && activityList2.size() > 0) {
                Iterator<LauncherActivityInfoCompat> it2 = activityList2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    LauncherActivityInfoCompat next2 = it2.next();
                    if (unflattenFromString2.equals(next2.getComponentName())) {
                        AppInfo appInfo2 = new AppInfo(applicationContext, next2, Process.myUserHandle());
                        iconCache2.getTitleAndIcon(appInfo2, next2, false);
                        loadFavoritedShortcut.add(0, new ShortcutInfo(appInfo2));
                        break;
                    }
                }
            }
        }
        // SMS lookup, inserted at index 0 after the camera, so it ends up ahead of it.
        ComponentName unflattenFromString3 = ComponentName.unflattenFromString(IconThemeManager.getDefaultDockCN(applicationContext, "default_sms_cn").replace("ComponentInfo{", "").replace("}", ""));
        if (unflattenFromString3 != null) {
            List<LauncherActivityInfoCompat> activityList3 = LauncherAppsCompat.getInstance(applicationContext).getActivityList(unflattenFromString3.getPackageName(), UserHandleCompat.myUserHandle().getUser());
            if (activityList3 != null && activityList3.size() > 0) {
                Iterator<LauncherActivityInfoCompat> it3 = activityList3.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    LauncherActivityInfoCompat next3 = it3.next();
                    if (unflattenFromString3.equals(next3.getComponentName())) {
                        AppInfo appInfo3 = new AppInfo(applicationContext, next3, Process.myUserHandle());
                        iconCache2.getTitleAndIcon(appInfo3, next3, false);
                        loadFavoritedShortcut.add(0, new ShortcutInfo(appInfo3));
                        break;
                    }
                }
            }
        }
        // Dialer lookup runs last, so when found it becomes the first entry of the list.
        ComponentName unflattenFromString4 = ComponentName.unflattenFromString(IconThemeManager.getDefaultDockCN(applicationContext, "default_dialer_cn").replace("ComponentInfo{", "").replace("}", ""));
        if (unflattenFromString4 != null) {
            List<LauncherActivityInfoCompat> activityList4 = LauncherAppsCompat.getInstance(applicationContext).getActivityList(unflattenFromString4.getPackageName(), UserHandleCompat.myUserHandle().getUser());
            if (activityList4 != null && activityList4.size() > 0) {
                Iterator<LauncherActivityInfoCompat> it4 = activityList4.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        break;
                    }
                    LauncherActivityInfoCompat next4 = it4.next();
                    if (unflattenFromString4.equals(next4.getComponentName())) {
                        AppInfo appInfo4 = new AppInfo(applicationContext, next4, Process.myUserHandle());
                        iconCache2.getTitleAndIcon(appInfo4, next4, false);
                        loadFavoritedShortcut.add(0, new ShortcutInfo(appInfo4));
                        break;
                    }
                }
            }
        }
        // A runnable posted to a view runs on the UI thread. The UiRunnable receives this view,
        // the finished list and the cache.
        wallpaperPickerActivity.mGo.post(new UiRunnable(wallpaperPickerActivity, 8, loadFavoritedShortcut, iconCache));
    }

    /**
     * Refills the preview grid of the card whose bean AttributeOperators.getElement picks from the
     * bean list. A card that does not show the system wallpaper gets new ShortcutInfo objects
     * built from each target component against the given cache, so their icons come from that
     * cache. The system-wallpaper card keeps the given objects as they are. A new adapter and
     * layout manager replace the previous ones.
     */
    public static void refreshPreviewShortcuts(ThemeChooseView themeChooseView, ArrayList arrayList, IconCache iconCache) {
        ThemeChooseItemView themeChooseItem = ((ThemeChooseBean) AttributeOperators.getElement(1, themeChooseView.mThemeChooseBean)).binding.themeChooseItem;
        ArrayList arrayList2 = themeChooseItem.shortcutInfos;
        // Cleared first, so a repeated call replaces the entries instead of appending to them.
        arrayList2.clear();
        if (!themeChooseItem.showSysWallpaper) {
            for (int i = 0; i < arrayList.size(); i++) {
                ComponentName targetComponent = ((ShortcutInfo) arrayList.get(i)).getTargetComponent();
                arrayList2.add(new ShortcutInfo(targetComponent, iconCache));
            }
        } else {
            arrayList2.addAll(arrayList);
        }
        ThemeChooseItemView.PreviewAdapter previewAdapter = new ThemeChooseItemView.PreviewAdapter(themeChooseItem);
        themeChooseItem.mItemLayoutBinding.themePreviewRv.setAdapter(previewAdapter);
        // Four spans with reverseLayout true. The grid lays out from the end, so the first list
        // entries sit at the bottom rather than the top.
        themeChooseItem.mItemLayoutBinding.themePreviewRv.setLayoutManager(new GridLayoutManager(themeChooseItem.getContext(), 4, 1, true));
        // Every cell gets 10px on each side, so neighbouring cells end up 20px apart.
        themeChooseItem.mItemLayoutBinding.themePreviewRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                rect.left = 10;
                rect.right = 10;
                rect.top = 10;
                rect.bottom = 10;
            }
        });
    }

    /**
     * Static accessor, so code that holds only the view, such as the delayed restart runnable, can
     * reach its context.
     */
    public static Context getViewContext(ThemeChooseView wallpaperPickerActivity) {
        return wallpaperPickerActivity.mContext;
    }

    /**
     * Returns the view passed to setBrother, or null if none was set.
     */
    public static View getBrother(ThemeChooseView themeChooseView) {
        return themeChooseView.brother;
    }

    /**
     * Initialises WallpaperHelper from this view's Resources on each attach, which happens before
     * any Go click can apply a wallpaper.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        WallpaperHelper.initResources(getResources());
        WallpaperHelper.initDefaultResources(getResources());
    }

    @Override
    public final void onClick(View view) {
        if (view == mGo) {
            // With a live Launcher the work goes through runOnUiThread, which runs it at once when
            // already on the UI thread. Otherwise it is posted to this view's queue. Both branches
            // perform the same steps.
            Launcher launcher = mLauncher.get();
            if (launcher != null) {
                launcher.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The parent is read when the runnable runs. If it is null, the sibling is
                        // still shown, but no theme is applied and the listener is not called.
                        ViewGroup viewGroup = (ViewGroup) getParent();
                        getBrother(ThemeChooseView.this).setVisibility(View.VISIBLE);
                        if (viewGroup != null) {
                            // The theme is applied while the view is still attached and
                            // mSelectedBinding is reachable. In the 13 flavour this also schedules
                            // a process restart one second later.
                            switchTheme();
                            setVisibility(View.GONE);
                            try {
                                // A null mOnCompleteListener throws inside this try and is only
                                // printed; by then the view has already been removed.
                                viewGroup.removeView(ThemeChooseView.this);
                                mOnCompleteListener.onComplete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                post(new Runnable() {

                    @Override
                    public void run() {
                        // Same sequence as the runOnUiThread branch, used when the Launcher
                        // reference is empty.
                        ViewGroup viewGroup = (ViewGroup) getParent();
                        getBrother(ThemeChooseView.this).setVisibility(View.VISIBLE);
                        if (viewGroup != null) {
                            switchTheme();
                            setVisibility(View.GONE);
                            try {
                                viewGroup.removeView(ThemeChooseView.this);
                                mOnCompleteListener.onComplete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        } else if (view instanceof ThemeChooseItemView) {//selected
            if (mSelectedBinding != null) {
                if (mSelectedBinding.themeChooseItem == view) {
                    return;
                }
                view.setSelected(true);
                mSelectedBinding.themeChooseItem.setSelected(false);
                mSelectedBinding = ((ThemeChooseItemView) view).mItemLayoutBinding;
            } else {
                view.setSelected(true);
                mSelectedBinding = ((ThemeChooseItemView) view).mItemLayoutBinding;
            }
        }
    }

    /**
     * Drops the static wallpaper color set in setupThemeAndShortcuts so it does not outlive the
     * chooser.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WallpaperColorWrap.h = null;
    }

    /**
     * Builds the theme list for the active flavour and creates one card per entry. The love
     * flavour lists five love themes. The 13 flavour lists four wallpaper-adapter variants that
     * share one package, plus internal_13. With neither flag set, the list stays empty and no card
     * is created or selected.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        mThemeChooseBean = new ArrayList<>();
        if (Utilities.IS_LOVE_LAUNCHER) {
            mThemeChooseBean.add(new ThemeChooseBean(R.string.theme_love_color,"com.zenroro.launcher.heart.love_color",R.drawable.theme_preview_love_color));
            mThemeChooseBean.add(new ThemeChooseBean(R.string.theme_love_lux,"com.zenroro.launcher.heart.love_lux",R.drawable.theme_preview_love_lux));
            mThemeChooseBean.add(new ThemeChooseBean(R.string.theme_love_biz,"com.zenroro.launcher.heart.love_biz",R.drawable.theme_preview_love_biz));
            mThemeChooseBean.add(new ThemeChooseBean(R.string.theme_love_shine,"com.zenroro.launcher.heart.love_shine",R.drawable.theme_preview_love_shine));
            mThemeChooseBean.add(new ThemeChooseBean(R.string.theme_love_simple,"com.zenroro.launcher.heart.love_simple",R.drawable.theme_preview_love_simple));
        } else if (Utilities.IS_13_LAUNCHER) {
            mThemeChooseBean.add(new ThemeChooseBean(R.string.theme_wallpaper_color_theme_guide1,"com.welrovan.theme.wallpaper_adapter",R.drawable.theme_preview_1));
            mThemeChooseBean.add(new ThemeChooseBean(R.string.theme_wallpaper_color_theme_guide2,"com.welrovan.theme.wallpaper_adapter",R.drawable.theme_preview_2));
            mThemeChooseBean.add(new ThemeChooseBean(R.string.theme_wallpaper_color_theme_guide3,"com.welrovan.theme.wallpaper_adapter",R.drawable.theme_preview_3));
            mThemeChooseBean.add(new ThemeChooseBean(R.string.theme_wallpaper_color_theme_guide4,"com.welrovan.theme.wallpaper_adapter",R.drawable.theme_preview_4));
            mThemeChooseBean.add(new ThemeChooseBean(R.string.theme_internal_13,"com.welrovan.theme.internal_13",R.drawable.wallpaper_default));
        }
        mGo = findViewById(R.id.ripple_go);
        mItemContainer = findViewById(R.id.item_container);
        LayoutInflater from = LayoutInflater.from(mContext);
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // Card width is 70% of 55% of the screen height: a 2000px tall screen gives 1100, then
        // 770px. The 13 flavour uses 80% of the shorter screen side instead: 1080x2340 gives
        // 864px.
        int heightPixels = (int) (displayMetrics.heightPixels * 0.55);
        int i = (int)(heightPixels * 0.7f);
        if (Utilities.IS_13_LAUNCHER) {
            i = (int) (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.8f);
        }
        for(int i2 = 0; i2 < mThemeChooseBean.size(); ++i2) {
            ThemeChooseBean bean = mThemeChooseBean.get(i2);
            // Inflated without attaching, so the card can be added below with an explicit width
            // and WRAP_CONTENT height.
            ThemeChooseItemLayoutBinding binding = DataBindingUtil.inflate(from, R.layout.theme_choose_item_layout, mItemContainer, false, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i2 == 0) {
                // Only the first card gets a 20dp leading margin in pixels. At density 3 this is
                // 60.5, which truncates to 60.
                layoutParams.leftMargin = (int)(20 * displayMetrics.density + 0.5f);
            }
            mItemContainer.addView(binding.themeChooseItem, layoutParams);
            bean.binding = binding;
            binding.themeChooseItem.setOnClickListener(this);
            // The card keeps its bean and binding; onClick and switchTheme read them back through
            // mSelectedBinding.themeChooseItem.
            binding.themeChooseItem.mThemeChooseBean = bean;
            binding.themeChooseItem.mItemLayoutBinding = binding;
            int[] iArr = new int[]{binding.themeChooseItem.getResources().getColor(R.color.theme_color_primary), binding.themeChooseItem.getResources().getColor(R.color.white)};
            // ColorStateList uses the first state set that matches. The non-empty set gives the
            // primary color; the empty set matches every other state and gives white.
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{16842912}, new int[]{}}, iArr);
            binding.themeChooseItem.mItemLayoutBinding.themeChooseItemContainerCheckbox.setBackgroundTintList(colorStateList);
            binding.themeChooseItem.mItemLayoutBinding.themeChooseItemContainerTv.setText(bean.name);
            binding.themeChooseItem.mItemLayoutBinding.themeChooseItemContainerIv.setImageResource(bean.themePreviewId);
            binding.themeChooseItem.setSelected(false);
            // The internal_13 card previews the system wallpaper, so refreshPreviewShortcuts keeps
            // the given shortcut objects for it.
            if (TextUtils.equals("com.welrovan.theme.internal_13", bean.themePkg)) {
                binding.themeChooseItem.showSysWallpaper = true;
            }
        }
        // Starts an AsyncHelper task with this view and a LauncherAppState taken from a preview
        // context wrapped in LauncherTheme.
        if (Utilities.IS_13_LAUNCHER) {
            Context context = getContext();
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, R.style.LauncherTheme);
            LauncherAppState.getIDP(getContext());
            LauncherPreviewRenderer.PreviewContext previewContext = new LauncherPreviewRenderer.PreviewContext(themeWrapper);
            LauncherAppState instance = LauncherAppState.INSTANCE.get(previewContext);
            AsyncHelper.execute(new TaskRunnable1(22, this, instance));
        }
        // The first card starts selected, so whenever any card exists switchTheme has a selection.
        if (mThemeChooseBean.size() > 0) {
            mThemeChooseBean.get(0).binding.themeChooseItem.setSelected(true);
            mSelectedBinding = mThemeChooseBean.get(0).binding;
        }
        // When the sibling is a DragLayer with a bottom inset, the OK area loses its padding.
        View view = brother;
        if (view instanceof DragLayer) {
            if (((DragLayer) view).getInsets().bottom > 0) {
                View viewById = findViewById(R.id.theme_choose_ok);
                if (viewById != null) {
                    viewById.setPadding(0, 0,0, 0);
                }
            }
        }
        // The Go listener is attached last, after the cards and the selection are in place.
        mGo.setOnClickListener(this);
    }

    /**
     * Applies the selected card's theme, and returns without change when the launcher is gone or
     * nothing is selected. The 13 flavour stores the theme package, applies an icon config and a
     * wallpaper chosen by card position, then restarts the process. The other path either sets the
     * love_color wallpaper and effect, or broadcasts theme and accent changes.
     */
    public final void switchTheme() {
        Resources resources;
        int identifier;
        Launcher launcher = mLauncher.get();
        if (launcher == null || mSelectedBinding == null) {
            return;
        }
        if (Utilities.IS_13_LAUNCHER) {
            Context applicationContext = mContext;
            // Both tables are indexed by card position. The four wallpaper-adapter cards sit at
            // positions 0 to 3, so the second card (index 1) gets icon_adapter2.json and the
            // second wallpaper entry.
            int[] iArr = {R.drawable.wallpaper_internal_thumbnail_5, R.drawable.wallpaper_internal_thumbnail_8, R.drawable.wallpaper_internal_thumbnail_1, R.drawable.wallpaper_internal_thumbnail_2, R.drawable.wallpaper_internal_thumbnail_1};
            String[] strArr = {"icon_adapter1.json", "icon_adapter2.json", "icon_adapter3.json", "icon_adapter4.json"};
            // The theme file name is cleared before the package name is stored.
            IconThemeManager.setThemeFileName(applicationContext, "");
            IconThemeManager.setThemePackageName(applicationContext, mSelectedBinding.themeChooseItem.mThemeChooseBean.themePkg);
            if (TextUtils.equals("com.welrovan.theme.wallpaper_adapter", mSelectedBinding.themeChooseItem.mThemeChooseBean.themePkg)) {
                // ThemeChooseBean does not override equals, so indexOf finds this exact bean.
                // Since the selected bean comes from the list, its position is never negative.
                int indexOf = mThemeChooseBean.indexOf(mSelectedBinding.themeChooseItem.mThemeChooseBean);
                // strArr has four entries; this guard keeps the index between 0 and 3.
                if (indexOf < 4) {
                    IconAdapterHelper helper = IconAdapter.helper;
                    IconAdapterHelper.applyConfig(applicationContext, AppUtil.readAssetFile(applicationContext, strArr[indexOf]));
                }
                // iArr has five entries; an id of 0 or less skips setting the wallpaper.
                if (indexOf < 5 && iArr[indexOf] > 0) {
                    WallpaperHelper.applyWallpaper(applicationContext, getResources(), iArr[indexOf]);
                }
            }
            // Restart the launcher so the chosen theme gets loaded
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The 1000ms delay lets the Go handler finish removing the view and calling
                    // the listener before the icon cache is cleared and the process ends.
                    LauncherAppState.getInstance(getViewContext(ThemeChooseView.this)).getIconCache().clearAndDestroy();
                    Utilities.processKillSelf();
                }
            }, 1000);
        } else {
            String themePkg2 = mSelectedBinding.themeChooseItem.mThemeChooseBean.themePkg;
            if (TextUtils.equals("com.zenroro.launcher.heart.love_color", themePkg2)) {
                resources = launcher.getResources();
                // getIdentifier returns 0 when no drawable of that name exists. The wallpaper step
                // is then skipped, but the effect is still set.
                identifier = resources.getIdentifier("wallpaper_recommend_color", "drawable", "com.zenroro.launcher.heart");
                if (identifier > 0) {
                    PointF wallpaperByResId = AppUtil.setWallpaperByResId(launcher, resources, identifier);
                    // Only on huawei or honor brands, compared in lower case, the point returned
                    // by setWallpaperByResId is saved through SettingData.
                    if (wallpaperByResId != null && (TextUtils.equals("huawei", Build.BRAND.toLowerCase()) || TextUtils.equals("honor", Build.BRAND.toLowerCase()))) {
                        SettingData.huaweiSaveWallpaperPoint(launcher, wallpaperByResId);
                    }
                }
                // The effect name is stored first and then read back to find the matching
                // BaseEffect, which both effect views receive. If either view is null, only the
                // stored name changes.
                EffectConfig.setEffectName(launcher, "rock_music");
                LiveEffectSurfaceView liveEffectSurfaceView = launcher.getLiveEffectSurfaceView();
                LiveEffectGLSurfaceView liveEffectView = launcher.getLiveEffectView();
                if (liveEffectSurfaceView != null && liveEffectView != null) {
                    ArrayList r = Checks.getEffectList();
                    BaseEffect effect = Checks.findEffect(EffectConfig.getEffectName(launcher), r);
                    liveEffectSurfaceView.setEffect(effect);
                    liveEffectView.setEffect(effect);
                }
            } else if (!TextUtils.equals(themePkg2, LauncherThemeUtil.getThemePackageName(mContext, false))) {
                Intent intent = new Intent("com.zenroro.launcher.heart.ACTION_APPLY_THEME");
                intent.putExtra("EXTRA_THEME_FILE_NAME", "");
                intent.putExtra("EXTRA_THEME_PKG", themePkg2);
                intent.putExtra("EXTRA_THEME_NAME", "");
                intent.setPackage(getContext().getPackageName());
                launcher.sendBroadcast(intent);
                Intent intent2 = new Intent("com.zenroro.launcher.heart.ACTION_UPDATE_ACCENT");
                intent2.putExtra("EXTRA_THEME_PKG", themePkg2);
                intent2.setPackage(getContext().getPackageName());
                launcher.sendBroadcast(intent2);
            }
        }
    }

    @Override
    public final void setInsets(Rect insets) {
        // Pads the chooser by the given insets so its content stays clear of the system bars.
        setPadding(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * Hides the sibling while the chooser is showing; the Go click makes it visible again.
     */
    public final void setBrother(View view) {
        this.brother = view;
        view.setVisibility(View.GONE);
    }

    /**
     * Stored weakly; see mLauncher for how a cleared reference is handled.
     */
    public final void setLauncher(Launcher launcher) {
        this.mLauncher = new WeakReference<>(launcher);
    }

    /**
     * One theme option: a string resource for the label, the theme package, a preview drawable,
     * and the card binding filled in by onFinishInflate. switchTheme's indexOf relies on identity
     * equality.
     */
    static final class ThemeChooseBean {
        final int name;
        final String themePkg;
        final int themePreviewId;
        ThemeChooseItemLayoutBinding binding;

        public ThemeChooseBean(int name, String themePkg, int themePreviewId) {
            this.name = name;
            this.themePkg = themePkg;
            this.themePreviewId = themePreviewId;
        }
    }

    /** Told when Go has applied the chosen theme and the chooser has gone. */
    public interface OnCompleteListener {
        void onComplete();
    }
}
