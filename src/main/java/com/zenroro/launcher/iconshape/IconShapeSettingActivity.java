/*
 * Lets the user pick an icon mask shape, the range of apps it applies to, and an icon theme, and
 * previews the result on four app icons. onCreate reads the saved shape, checks the matching radio
 * button, points every shape button at onClick, chooses up to four preview apps, starts a
 * background HandlerThread and fills the theme list with built-in entries; loadThemeList appends
 * installed icon packs and downloaded themes. Each change to shape, scope or theme goes through
 * invalidateIcon, which stops the running MyRunnable and posts a new one that reloads the preview
 * icons off the UI thread and hands each result back to it. When started with the store action,
 * the screen previews through its own IconCache, puts the saved shape settings back on pause and
 * back, and returns the chosen values as a result. Otherwise onDestroy broadcasts an apply-theme
 * intent once any change was made.
 */
package com.zenroro.launcher.iconshape;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.theme.IconThemeManager;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.zenroro.launcher.AllAppsList;
import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.IconCache;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.compat.LauncherActivityInfoCompat;
import com.zenroro.launcher.compat.LauncherAppsCompat;
import com.zenroro.launcher.databinding.ActivityIconshapeLayoutBinding;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.icon.AdaptiveIconUtil;
import com.zenroro.launcher.setting.ToolBarActivity;
import com.zenroro.launcher.theme.LauncherThemeUtil;
import com.zenroro.launcher.util.FileUtil;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.SettingData;

import unnamed.CallbackDispatcher;
import unnamed.ConfigFlags;
import unnamed.EffectConfig;
import unnamed.PrefsHelper;
import unnamed.ThemeLoadTask;
import unnamed.ThemeSelectListener;
import unnamed.ThemeUtils;

public class IconShapeSettingActivity extends ToolBarActivity implements View.OnClickListener {

    public static final int defaultIndex = 0;

    /**
     * Binding for the inflated settings layout; every view this screen reads or wires up is
     * reached through it.
     */
    ActivityIconshapeLayoutBinding iconshapeLayoutBinding;
    /**
     * Handler on mThread's looper. invalidateIcon posts each MyRunnable here, so icon reloading
     * runs on that single background thread and jobs run one after another.
     */
    private Handler mHandler;
    /**
     * Theme last chosen in the dialog; onThemeSelected clears isApply on it before moving the
     * selection to the new bean.
     */
    private ThemeBean selectedBean;
    IconCache iconCache;
    /**
     * Apps shown in the preview, at most four; entry i is drawn into icons entry i, and MyRunnable
     * reloads them by the same index.
     */
    final ArrayList<ItemInfo> iconInfos = new ArrayList<ItemInfo>();
    /**
     * The four preview views, taken from the first four children of previewIcons in onCreate.
     */
    final ArrayList<BubbleTextView> icons = new ArrayList<BubbleTextView>();
    /**
     * Scope popup while it is showing, null otherwise; each row's click handler dismisses it and
     * sets this back to null.
     */
    PopupWindow mPopupDialog;
    /**
     * Rows of the icon theme dialog: built-ins added in onCreate, then icon packs and downloaded
     * themes from loadThemeList. The dialog adapter reads it while holding the list's own lock.
     */
    private final ArrayList<ThemeBean> mThemeDataList = new ArrayList<>();
    /**
     * True when the applied theme is an icon pack; it picks the wording of the second row in the
     * scope popup.
     */
    private boolean useIconPack;
    /**
     * Background thread whose looper backs mHandler; onDestroy quits it.
     */
    private HandlerThread mThread;
    /**
     * Set when the intent carries the store action. It switches to a private IconCache, hides the
     * theme pack picker and makes pause and back put the snapshotted shape settings back.
     */
    private boolean fromThemeStore;
    /**
     * Fill-all flag as saved when the screen opened in store mode; restored by onPause and
     * onBackPressed.
     */
    private boolean tempFillAllApp;
    /**
     * Shape key as saved when the screen opened in store mode; restored by onPause and
     * onBackPressed.
     */
    private String tempIconShape;
    /**
     * Theme file extra from the store intent; preferred over tempThemePkg as the starting themePkg
     * and passed to the private IconCache.
     */
    private String tempThemeFile;
    private String tempThemePkg;
    /**
     * Theme being previewed. It may hold a package name, a display name or a folder name, so beans
     * are matched against both pkgName and name when isApply is set.
     */
    private String themePkg;
    /**
     * Current background reload job. invalidateIcon sets its stop flag and replaces it with a
     * fresh instance before posting.
     */
    private MyRunnable myRunnable = new MyRunnable(this);

    @Override
    public void setTitleIconColor(int colorId) {
        super.setTitleIconColor(Color.WHITE);
    }

    @Override
    public int updateThemeColor() {
        return 0;
    }

    /**
     * One row of the icon theme dialog. A row shows icon when it is set, else it loads iconUrl
     * with Glide. isIconPack marks installed packs and isInternal marks built-ins; a bean with
     * neither flag is a downloaded theme folder, which onThemeSelected stores differently. isApply
     * drives the row's check mark.
     */
    static final class ThemeBean {
        /**
         * Last-modified time of the theme folder for downloaded themes; it stays -1 for icon packs
         * and built-ins.
         */
        long mThemeFileLastModified = -1;
        String name;
        String pkgName;
        String iconUrl;
        Drawable icon;
        boolean isIconPack = false;
        boolean isInternal = false;
        boolean isApply = false;
    }

    /**
     * Turns each resolved activity into an icon pack row, with label and icon loaded from the
     * package manager. A package that already appears in mThemePkgs is skipped, so a pack that
     * answers several of the queries in loadThemeList is listed once. Beans are appended straight
     * to mThemeDataList.
     */
    private void addDataByInfos(PackageManager pm, List<ResolveInfo> infos) {
        ThemeBean bean;
        for (int i = 0; i < infos.size(); i++) {
            ResolveInfo info = (ResolveInfo) infos.get(i);
            bean = new ThemeBean();
            bean.pkgName = info.activityInfo.packageName;
            // Each package is stored wrapped in semicolons. After adding "a.b", mThemePkgs holds
            // ";a.b;", so a second activity from "a.b" is skipped, while "a.bc" is still added
            // because ";a.bc;" does not contain ";a.b;".
            if (!mThemePkgs.contains(";" + bean.pkgName + ";")) {
                mThemePkgs = mThemePkgs + ";" + bean.pkgName + ";";
                bean.name = info.activityInfo.loadLabel(pm).toString();
                bean.icon = info.activityInfo.loadIcon(pm);
                // The saved theme may be stored by package or by label, so a match on either marks
                // the row as applied.
                bean.isApply = TextUtils.equals(themePkg, bean.pkgName) || TextUtils.equals(themePkg, bean.name);
                bean.isIconPack = true;
                mThemeDataList.add(bean);
            }
        }
    }

    /**
     * Running record of icon pack packages already added, each written as ";pkg;"; two packs "a"
     * and "b" give ";a;;b;".
     */
    private String mThemePkgs = "";
    /**
     * Builds the dynamic part of the theme list. It first queries the package manager for
     * activities answering five theme and icon pack intents, adding each package once. Then it
     * parses the theme config JSON and adds downloaded themes whose folders exist, sorted, under
     * the list lock. An exception from the package queries is swallowed, so the config part still
     * runs.
     */
    public static void loadThemeList(IconShapeSettingActivity mActivity) {
        Intent intent;
        try {
            PackageManager pm = mActivity.getPackageManager();
            List<ResolveInfo> reInfos;
            //Theme Apk
            //com.gau.go.launcherex.theme
            intent = new Intent("com.gau.go.launcherex.theme");
            // Flags 0 returns every matching activity with no extra filtering.
            reInfos = pm.queryIntentActivities(intent, 0);
            mActivity.addDataByInfos(pm, reInfos);

            //org.adw.launcher.THEMES
            intent = new Intent("org.adw.launcher.THEMES");
            reInfos = pm.queryIntentActivities(intent, 0);
            mActivity.addDataByInfos(pm, reInfos);

            intent = new Intent("com.oplus.launcher.themes");
            reInfos = pm.queryIntentActivities(intent, 0);
            mActivity.addDataByInfos(pm, reInfos);

            // The last two queries match on ACTION_MAIN plus a category instead of a custom
            // action.
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory("com.fede.launcher.THEME_ICONPACK");
            reInfos = pm.queryIntentActivities(intent, 0);
            mActivity.addDataByInfos(pm, reInfos);

            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory("com.anddoes.launcher.THEME");
            reInfos = pm.queryIntentActivities(intent, 0);
            mActivity.addDataByInfos(pm, reInfos);

        } catch (Exception e) {
        }
        // Stays null if the config service throws, and then no downloaded themes are added.
        String string = null;
        try {
            string = ThemeConfigService.getThemeConfig();
        } catch (Exception e2) {
        }
        JSONObject results = null;
        if (string != null) {
            try {
                results = new JSONObject(string);
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        }
        // A config string that is not valid JSON leaves results null and skips this whole block.
        if (results != null) {
            ThemeBean bean;
            JSONObject object;
            String themePkgName;
            File themeDir;
            ArrayList<ThemeBean> list = new ArrayList<ThemeBean>();
            try {
                // For "layer_themes" a folder must exist and also be listable (listFiles not null)
                // before the theme is added; the "themes" branch below only checks that the folder
                // exists.
                JSONArray arr = results.optJSONArray("layer_themes");
                if (arr != null && arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        object = arr.optJSONObject(i);
                        bean = new ThemeBean();
                        bean.name = object.optString("theme_name");
                        // The package name is the 19-character theme prefix plus theme_name, so
                        // substring(19) gives back theme_name as the folder name. Theme_name "foo"
                        // resolves to folder "foo" under the theme path.
                        themePkgName = "com.welrovan.theme." + bean.name;
                        themeDir = new File(FileUtil.getThemePath(), themePkgName.substring(19));
                        String.valueOf(themeDir);
                        themeDir.exists();
                        if (themeDir.exists()) {
                            if (themeDir.listFiles() != null) {
                                bean.pkgName = themePkgName;
                                // The bean is added to the local list first and filled in
                                // afterwards; it is the same object, so the later fields still
                                // show up.
                                list.add(bean);
                                bean.mThemeFileLastModified = themeDir.lastModified();
                                // Only the first preview image is used as the row picture.
                                JSONArray preview = object.optJSONArray("theme_preview");
                                if (preview != null && preview.length() > 0) {
                                    String url = preview.optString(0);
                                    // Characters in the keep-list stay as they are, so slashes,
                                    // colons and query separators keep the URL's shape, while
                                    // others are percent-encoded; a space becomes %20.
                                    bean.iconUrl = Uri.encode(url, "-![.:/,%?&=]");
                                }
                                // A downloaded theme counts as applied when themePkg equals its
                                // prefixed package or its bare name.
                                bean.isApply = TextUtils.equals(mActivity.themePkg, bean.pkgName) ||
                                        TextUtils.equals(mActivity.themePkg, bean.name);
                            }
                        }
                    }
                }
                // Same steps as above for plain themes. Here the folder path is formed by joining
                // the two strings directly rather than through File(parent, child).
                arr = results.optJSONArray("themes");
                if (arr != null && arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        object = arr.optJSONObject(i);
                        bean = new ThemeBean();
                        themePkgName = object.optString("theme_name");
                        bean.name = themePkgName;
                        themePkgName = "com.welrovan.theme." + themePkgName;
                        themeDir = new File(FileUtil.getThemePath() + themePkgName.substring(19));
                        String.valueOf(themeDir);
                        themeDir.exists();
                        if (themeDir.exists()) {
                            bean.pkgName = themePkgName;
                            list.add(bean);
                            bean.mThemeFileLastModified = themeDir.lastModified();
                            JSONArray preview = object.optJSONArray("theme_preview");
                            if (preview != null && preview.length() > 0) {
                                String url = preview.optString(0);
                                bean.iconUrl = Uri.encode(url, "-![.:/,%?&=]");
                            }
                            bean.isApply = TextUtils.equals(mActivity.themePkg, bean.pkgName) ||
                                    TextUtils.equals(mActivity.themePkg, bean.name);
                        }
                    }
                }

                // Only the downloaded themes are sorted; icon packs added above keep their query
                // order and stay ahead of them.
                Collections.sort(list, new ThemeBeanComparator());

                // Appends under the list's lock, the same lock the dialog adapter takes in
                // getCount and getItem.
                synchronized (mActivity.mThemeDataList) {
                    for (int i = 0; i < list.size(); i++) {
                        ThemeBean themeBean = list.get(i);
                        mActivity.mThemeDataList.add(themeBean);
                    }
                }
                // Empties the temporary list; the beans stay in mThemeDataList.
                list.clear();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * Backs the two-row scope popup: row 0 applies the shape to all apps, row 1 only to apps the
     * theme does not cover. A click saves "icon_shape_fill_all" as true only for row 0, updates
     * the spinner label and refreshes the preview.
     */
    static final class Adapter extends RecyclerView.Adapter<SummaryListViewHolder> {
        final IconShapeSettingActivity activity;
        final String[] spinnerSummary;

        public Adapter(IconShapeSettingActivity mActivity, String[] summary) {
            activity = mActivity;
            spinnerSummary = summary;
        }

        @Override
        public int getItemCount() {
            return spinnerSummary.length;
        }

        @Override
        public void onBindViewHolder(@NonNull SummaryListViewHolder holder, int index) {
            holder.mTitleView.setText(spinnerSummary[index]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the popup and clears the field before writing the preference, so a
                    // further tap cannot reach a popup that is already dismissed.
                    notifyDataSetChanged();
                    if (activity.mPopupDialog != null) {
                        activity.mPopupDialog.dismiss();
                        activity.mPopupDialog = null;
                    }
                    // The stored flag is simply index == 0: row 0 writes true and row 1 writes
                    // false.
                    PrefsHelper.getInstance(activity).putBoolean(PrefsHelper.getPrefsName(activity),
                            "icon_shape_fill_all", index == 0);
                    activity.iconshapeLayoutBinding.iconShapeSpinner.setText(spinnerSummary[index]);
                    // Row 1 always gets the theme wording on the spinner, even when the popup row
                    // itself mentions an icon pack.
                    if (index == 1) {
                        activity.iconshapeLayoutBinding.iconShapeSpinner.setText("Apps not covered by Theme");
                    }
                    // Goes through invalidateIcon, so the preview reloads with the new scope.
                    refreshIcon(activity);
                }
            });
        }

        @NonNull
        public SummaryListViewHolder onCreateViewHolder(@NonNull ViewGroup views) {
            View rootView = LayoutInflater.from(activity).inflate(R.layout.pref_spinner_row, views, false);
            SummaryListViewHolder summaryListViewHolder = new SummaryListViewHolder(rootView);
            summaryListViewHolder.mTitleView = rootView.findViewById(android.R.id.title);
            if (summaryListViewHolder.mTitleView == null) {
                summaryListViewHolder.mTitleView = rootView.findViewById(R.id.title);
            }
            return summaryListViewHolder;
        }

        @Override
        public @NonNull SummaryListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The view type is ignored because every row uses the same layout.
            return onCreateViewHolder(viewGroup);
        }

    }

    /**
     * Static entry to invalidateIcon so the nested adapter and listeners can trigger a preview
     * refresh.
     */
    public static void refreshIcon(IconShapeSettingActivity mActivity) {
        mActivity.invalidateIcon();
    }

    /**
     * Holds the row title filled in by onCreateViewHolder.
     */
    private static final class SummaryListViewHolder extends RecyclerView.ViewHolder {
        protected TextView mTitleView;
        public SummaryListViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Applies the theme picked in the dialog; selectIndex must be a valid position in
     * mThemeDataList. It moves the applied mark to the new bean, updates themePkg and useIconPack,
     * writes the theme to IconThemeManager, shows its name and refreshes the preview before
     * closing the dialog.
     */
    public static void onThemeSelected(IconShapeSettingActivity mActivity, DialogInterface dialogInterface, int selectIndex) {
        ThemeBean themeBean = mActivity.mThemeDataList.get(selectIndex);
        if (mActivity.selectedBean != null) {
            mActivity.selectedBean.isApply = false;
        }
        mActivity.selectedBean = themeBean;
        mActivity.themePkg = themeBean.pkgName;
        if (!themeBean.isIconPack && !themeBean.isInternal) {
            // Theme folders carry the 19-character "com.welrovan.theme." prefix added in
            // loadThemeList; stripping it leaves the folder name, e.g. "com.welrovan.theme.foo"
            // becomes "foo". Icon packs and internal themes keep the full package name.
            mActivity.themePkg = mActivity.themePkg.substring(19);
        }
        themeBean.isApply = true;
        // Keeps the scope popup wording in line with the kind of theme just chosen.
        mActivity.useIconPack = themeBean.isIconPack;

        // Icon packs and built-ins are saved by package with an empty file name. A downloaded
        // theme named "foo" saves its prefixed package as the package name and "foo" as the file
        // name.
        if (themeBean.isIconPack || themeBean.isInternal) {
            IconThemeManager.setThemePackageName(mActivity, mActivity.themePkg);
            IconThemeManager.setThemeFileName(mActivity, "");
        } else {
            IconThemeManager.setThemePackageName(mActivity, themeBean.pkgName);
            IconThemeManager.setThemeFileName(mActivity, mActivity.themePkg);
        }
        mActivity.iconshapeLayoutBinding.iconThemePackSummary.setText(themeBean.name);
        mActivity.invalidateIcon();
        // The dialog is closed only after the new theme is saved and the refresh job is queued.
        dialogInterface.dismiss();
    }

    /**
     * Builds and shows the scope popup under the spinner. The height is fixed at 96 dp; the width
     * comes from measuring one row created here. That measuring row gets its own click handler,
     * which does what the adapter does for row 1. Horizontal position is adjusted to keep a 16 dp
     * margin from the screen edges.
     */
    public static void showSpinnerPopup(IconShapeSettingActivity activity) {
        View mAnchorView = activity.iconshapeLayoutBinding.iconShapeSpinner;
        RecyclerView view = (RecyclerView) LayoutInflater.from(activity)
                .inflate(R.layout.pref_layout_spinner_summary_list, null);
        view.setLayoutManager(new LinearLayoutManager(activity));
        final String[] spinnerString = new String[2];
        spinnerString[0] = String.format("All Apps");
        // The second row's wording depends on whether the applied theme is an icon pack.
        spinnerString[1] = activity.useIconPack ? "Apps not covered by IconPack" : "Apps not covered by Theme";
        final Adapter adapter = new Adapter(activity, spinnerString);
        view.setAdapter(adapter);
        activity.mPopupDialog = new PopupWindow(view);
        // Padding here is in raw pixels, 24 on each side, not in dp.
        view.setPadding(24, 0, 24, 0);
        activity.mPopupDialog.getMaxAvailableHeight(activity.iconshapeLayoutBinding.iconShapeSpinner);
        // A popup window needs a background drawable for outside touches and dismissal to work as
        // expected, so a plain white one is set.
        activity.mPopupDialog.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        activity.mPopupDialog.setElevation(10);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Fixed height of 96 dp, converted with the display metrics, which leaves room for the two
        // rows.
        activity.mPopupDialog.setHeight(ConfigFlags.dpToPx(96, displayMetrics));

        SummaryListViewHolder summaryListViewHolder = adapter.onCreateViewHolder(view);
        summaryListViewHolder.mTitleView.setText(spinnerString[1]);
        summaryListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.notifyDataSetChanged();
                if (activity.mPopupDialog != null) {
                    activity.mPopupDialog.dismiss();
                    activity.mPopupDialog = null;
                }
                int index = 1;
                PrefsHelper.getInstance(activity).putBoolean(PrefsHelper.getPrefsName(activity),
                        "icon_shape_fill_all", index == 0);
                activity.iconshapeLayoutBinding.iconShapeSpinner.setText(spinnerString[index]);
                if (index == 1) {
                    activity.iconshapeLayoutBinding.iconShapeSpinner.setText("Apps not covered by Theme");
                }
                refreshIcon(activity);
            }
        });
        // Measuring with 0, 0 (UNSPECIFIED on both axes) gives the row's natural width.
        summaryListViewHolder.itemView.measure(0, 0);
        // Width is two 32 dp margins plus the row's width and 48 more pixels. If dpToPx(32)
        // returns 64 and the row measures 300, the popup is 64 * 2 + 348 = 476 px wide.
        activity.mPopupDialog.setWidth(ConfigFlags.dpToPx(32, displayMetrics) * 2 +
                (summaryListViewHolder.itemView.getMeasuredWidth() + 48));
        activity.mPopupDialog.getWidth();
        // Focusable and outside-touchable together let the window receive the ACTION_OUTSIDE
        // events that the interceptor below handles.
        activity.mPopupDialog.setFocusable(true);
        activity.mPopupDialog.setOutsideTouchable(true);
        activity.mPopupDialog.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A tap outside dismisses the popup; returning false still lets the window handle
                // the event itself.
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    activity.mPopupDialog.dismiss();
                }
                return false;
            }
        });
        int[] location = new int[2];
        mAnchorView.getLocationInWindow(location);
        // Edge margin of 16 dp in pixels; with density 2 it is 32.
        int xOff = (int) (displayMetrics.density * 16.0F);
        // With a 32 px margin: an anchor at x = 10 is shifted right by 22 so the popup starts at
        // the margin. An anchor at x = 500 and 600 wide on a 1080 px screen reaches 1132, at least
        // 1080, so the offset is 1080 - 500 - 32 = 548. Anything else gets no shift.
        int offsetX = location[0] < xOff ? xOff - location[0] :
                mAnchorView.getWidth() + location[0] + xOff >= displayMetrics.widthPixels ?
                        (displayMetrics.widthPixels - location[0]) - xOff : 0;
        activity.mPopupDialog.showAsDropDown(mAnchorView, offsetX, 0);
        activity.mPopupDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        activity.mPopupDialog.getWidth();
    }

    /**
     * Background job, run on mHandler's thread, that reloads the preview icons. It clears cached
     * icons that carry no color scheme, resets the stored shape group for two particular theme
     * ids, sets up icon shadows again, and then reloads each preview app through iconCache. For
     * each app it posts an IconUpdateRunnable to the UI thread with that app's index.
     */
    static final class MyRunnable implements Runnable {
        final IconShapeSettingActivity activity;
        /**
         * Set by invalidateIcon when a newer job replaces this one; the loop quits at its next
         * check, and no UI update is posted once it is seen.
         */
        boolean stop;
        public MyRunnable(IconShapeSettingActivity mActivity) {
            activity = mActivity;
            stop = false;
        }
        @Override
        public void run() {
            // Reads the activity's own list, not a copy, so it sees the same four apps chosen in
            // onCreate.
            ArrayList<ItemInfo> localInfos = activity.iconInfos;
            activity.iconCache.clearNoWithColorSchemes();
            // For these two theme ids, the saved shape group preference is emptied and the
            // in-memory group cleared before icons are rebuilt.
            if (TextUtils.equals(getThemePkg(activity), "com.welrovan.theme.internal_13") ||
                    TextUtils.equals(getThemePkg(activity), "com.welrovan.theme.wallpaper_adapter")) {

                // commit() writes synchronously, which is acceptable here because the job is off
                // the UI thread, and the value is stored before the icons reload.
                activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity),
                        Context.MODE_PRIVATE)
                        .edit().putString("internal_icon_shape_group", "")
                        .commit();
                activity.iconCache.iconShapeGroup.clear();
            }
            AdaptiveIconUtil.initIconShadow();
            if (!localInfos.isEmpty()) {
                for (int i = 0; i < localInfos.size() && !stop; i++) {
                    // onCreate only ever adds AppInfo objects to iconInfos, so the cast holds.
                    final AppInfo info = (AppInfo) localInfos.get(i);
                    List<LauncherActivityInfoCompat> activityList = LauncherAppsCompat.getInstance(
                            LauncherApplication.mInstance).getActivityList(info.componentName.getPackageName(),
                            Process.myUserHandle());
                    // Only the first launcher activity of the package is used. If the package has
                    // none, the icon is not reloaded, but an update is still posted with the
                    // existing info.
                    if (activityList.size() > 0) {
                        activityList.get(0).getComponentName().toShortString();
                        activity.iconCache.getTitleAndIcon(info, activityList.get(0), false);
                    }
                    // Checked again after the slow cache call, so a job stopped meanwhile neither
                    // posts its result nor goes on.
                    if (!stop) {
                        activity.runOnUiThread(new IconUpdateRunnable(this, i, info));
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Makes the first bean whose pkgName exactly equals themePkg the selected one and shows its
     * name. Unlike isApply, bare theme names are not matched here. If nothing matches, the
     * selection and summary stay as they were.
     */
    public static void selectCurrentTheme(IconShapeSettingActivity activity) {
        ArrayList<ThemeBean> themeDataList = activity.mThemeDataList;
        for (int i = 0; i < themeDataList.size(); i++) {
            if (TextUtils.equals(((ThemeBean) themeDataList.get(i)).pkgName, activity.themePkg)) {
                activity.selectedBean = (ThemeBean) themeDataList.get(i);
                activity.iconshapeLayoutBinding.iconThemePackSummary.setText(((ThemeBean) themeDataList.get(i)).name);
                return;
            }
        }
    }

    /**
     * Shape button that is currently checked. The buttons' direct parents are LinearLayout rows,
     * so onClick has to uncheck the previous one itself.
     */
    RadioButton selectedButton;
    @Override
    public void onBackPressed() {
        if (fromThemeStore) {
           String currentIconShape = SettingData.getIconShapeString(this);
           boolean currentFillAllApp = SettingData.isIconShapeFillAllIcon(this);
            SettingData.setIconShapeString(this, tempIconShape);
            PrefsHelper.getInstance(this).putBoolean(PrefsHelper.getPrefsName(this),
                    "icon_shape_fill_all", tempFillAllApp);
            Intent intent = new Intent();
            intent.putExtra("EXTRA_THEME_ICONSHAPE", currentIconShape);
            intent.putExtra("EXTRA_THEME_ICONSHAPE_FILL_ALL", currentFillAllApp);

            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Objects.toString(v);
        if (v == selectedButton) {
            return;
        }
        if (selectedButton != null) {
            selectedButton.setChecked(false);
        }
        selectedButton = (RadioButton) v;

        // Only the "none" button saves an empty shape; the onCreate switch maps an empty key back
        // to this button through its default case.
        if (v == iconshapeLayoutBinding.shapeNone) {
            SettingData.setIconShapeString(this, "");
            PrefsHelper.getInstance(this).putBoolean(PrefsHelper.getPrefsName(this), "use_icon_shape", false);
            iconshapeLayoutBinding.iconShapeApplyContainer.setEnabled(false);
            iconshapeLayoutBinding.iconShapeSpinner.setEnabled(false);
            iconshapeLayoutBinding.iconShapeApplyTitle.setEnabled(false);
        } else {
            PrefsHelper.getInstance(this).putBoolean(PrefsHelper.getPrefsName(this), "use_icon_shape", true);
            iconshapeLayoutBinding.iconShapeApplyContainer.setEnabled(true);
            iconshapeLayoutBinding.iconShapeSpinner.setEnabled(true);
            iconshapeLayoutBinding.iconShapeApplyTitle.setEnabled(true);
        }

        // Each button saves a key that the onCreate switch maps back to the same button;
        // shapeRoundedSquare saves "round_square", which onCreate turns back into
        // shapeRoundedSquare. Renaming a key here without changing the switch would leave no
        // button checked on reopening.
        if (v == iconshapeLayoutBinding.shapeSquare) {
            SettingData.setIconShapeString(this, "square");
        } else if (v == iconshapeLayoutBinding.shapeCircle) {
            SettingData.setIconShapeString(this, "circle");
        } else if (v == iconshapeLayoutBinding.shapeSquircle) {
            SettingData.setIconShapeString(this, "squircle");
        } else if (v == iconshapeLayoutBinding.shapeRoundedSquare) {
            SettingData.setIconShapeString(this, "round_square");
        } else if (v == iconshapeLayoutBinding.shapeTeardrop) {
            SettingData.setIconShapeString(this, "teardrop");
        } else if (v == iconshapeLayoutBinding.shapeHexagon) {
            SettingData.setIconShapeString(this, "hexagon");
        } else if (v == iconshapeLayoutBinding.shape4) {
            SettingData.setIconShapeString(this, "shape4");
        } else if (v == iconshapeLayoutBinding.shapeAmber) {
            SettingData.setIconShapeString(this, "amber");
        } else if (v == iconshapeLayoutBinding.shapeStamp) {
            SettingData.setIconShapeString(this, "stamp");
        } else if (v == iconshapeLayoutBinding.shapeOctagon) {
            SettingData.setIconShapeString(this, "octagon");
        } else if (v == iconshapeLayoutBinding.shapeLemon) {
            SettingData.setIconShapeString(this, "lemon");
        } else if (v == iconshapeLayoutBinding.shapeHive) {
            SettingData.setIconShapeString(this, "hive");
        } else if (v == iconshapeLayoutBinding.shapeRoundPentagon) {
            SettingData.setIconShapeString(this, "round_pentagon");
        } else if (v == iconshapeLayoutBinding.shapeRoundRectangle) {
            SettingData.setIconShapeString(this, "round_rectangle");
        } else if (v == iconshapeLayoutBinding.shapeHeart) {
            SettingData.setIconShapeString(this, "heart");
        } else if (v == iconshapeLayoutBinding.shapeStar) {
            SettingData.setIconShapeString(this, "star");
        } else  if (v == iconshapeLayoutBinding.shape1) {
            SettingData.setIconShapeString(this, "shape1");
        } else  if (v == iconshapeLayoutBinding.shape2) {
            SettingData.setIconShapeString(this, "shape2");
        } else  if (v == iconshapeLayoutBinding.shape3) {
            SettingData.setIconShapeString(this, "shape3");
        } else  if (v == iconshapeLayoutBinding.shape5) {
            SettingData.setIconShapeString(this, "shape5");
        } else  if (v == iconshapeLayoutBinding.shape6) {
            SettingData.setIconShapeString(this, "shape6");
        } else  if (v == iconshapeLayoutBinding.shape7) {
            SettingData.setIconShapeString(this, "shape7");
        } else  if (v == iconshapeLayoutBinding.shape8) {
            SettingData.setIconShapeString(this, "shape8");
        } else  if (v == iconshapeLayoutBinding.shape9) {
            SettingData.setIconShapeString(this, "shape9");
        } else  if (v == iconshapeLayoutBinding.shape10) {
            SettingData.setIconShapeString(this, "shape10");
        } else  if (v == iconshapeLayoutBinding.shape11) {
            SettingData.setIconShapeString(this, "shape11");
        } else  if (v == iconshapeLayoutBinding.shape12) {
            SettingData.setIconShapeString(this, "shape12");
        } else  if (v == iconshapeLayoutBinding.shape13) {
            SettingData.setIconShapeString(this, "shape13");
        } else  if (v == iconshapeLayoutBinding.shape14) {
            SettingData.setIconShapeString(this, "shape14");
        } else  if (v == iconshapeLayoutBinding.shape15) {
            SettingData.setIconShapeString(this, "shape15");
        }

        invalidateIcon();
    }

    /**
     * Queues a fresh preview rebuild. In store mode only the shape is reset in the private cache;
     * otherwise the launcher's shared cache is reset fully. reCreate is set so onDestroy sends the
     * apply broadcast. The old job is flagged to stop and a new one is posted; mHandler must
     * already exist.
     */
    private void invalidateIcon() {
        if (fromThemeStore) {
            iconCache.resetShape();
        } else {
            iconCache.reset();
        }
        reCreate = true;
        if (myRunnable != null) {
            // The handler thread runs one job at a time, so the new job starts only after the old
            // one returns. The flag makes the old one return early instead of finishing a now
            // stale pass.
            myRunnable.stop = true;
        }
        mHandler.removeCallbacksAndMessages(myRunnable);
        myRunnable = new MyRunnable(IconShapeSettingActivity.this);
        mHandler.post(myRunnable);
    }

    /**
     * True once any preview refresh has been requested; onDestroy sends the apply-theme broadcast
     * only then, and only outside store mode.
     */
    boolean reCreate = false;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The style is set before setContentView so the layout inflates with it.
        setTheme(R.style.Launcher_DayNight_Wallpaper);
        Intent intent = getIntent();
        if (intent != null) {
            // The snapshot is taken before anything below writes the shape preference, so pause
            // and back can put the original values back.
            if (TextUtils.equals(intent.getAction(), "com.welrovan.theme.Iconshape.ACTION")) {
                fromThemeStore = true;
                tempThemeFile = intent.getStringExtra("temp_theme_file");
                tempThemePkg = intent.getStringExtra("temp_theme_pkg");
                tempIconShape = SettingData.getIconShapeString(this);
                tempFillAllApp = SettingData.isIconShapeFillAllIcon(this);
            }
        }
        iconshapeLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_iconshape_layout);
        ConfigFlags.setupStatusBar(getWindow());
        ConfigFlags.setupNavigationBar(getWindow());

        getTopMarginViews().add(iconshapeLayoutBinding.fragmentContainer);
        getBottomPaddingViews().add(iconshapeLayoutBinding.content);
        // The theme file extra wins over the package extra. Outside store mode both are null, so
        // themePkg is filled later from the saved settings.
        themePkg = TextUtils.isEmpty(tempThemeFile) ? tempThemePkg : tempThemeFile;
        // When the store previews a theme other than the one saved (neither its file name nor its
        // package matches), the shape is cleared so the preview starts without a mask; pause and
        // back put the old value back.
        if (fromThemeStore && !TextUtils.isEmpty(themePkg)) {
            if (!TextUtils.equals(themePkg, IconThemeManager.getThemeFileName(this)) &&
                    !TextUtils.equals(themePkg, LauncherThemeUtil.getThemePackageName(this, false))) {
                SettingData.setIconShapeString(this, "");
            }
        }
        String iconShapeString = SettingData.getIconShapeString(this);
        // Scope controls start enabled; the default branch of the switch disables them for an
        // empty or unknown key.
        iconshapeLayoutBinding.iconShapeApplyContainer.setEnabled(true);
        iconshapeLayoutBinding.iconShapeSpinner.setEnabled(true);
        iconshapeLayoutBinding.iconShapeApplyTitle.setEnabled(true);

        // Maps the saved key to its button. "customize" leaves selectedButton null, so no button
        // is checked and the controls stay enabled; an empty or unknown key selects "none".
        switch (iconShapeString) {
            case "teardrop":
                selectedButton = iconshapeLayoutBinding.shapeTeardrop;
                break;
            case "octagon":
                selectedButton = iconshapeLayoutBinding.shapeOctagon;
                break;
            case "circle":
                selectedButton = iconshapeLayoutBinding.shapeCircle;
                break;
            case "shape1":
                selectedButton = iconshapeLayoutBinding.shape1;
                break;
            case "shape2":
                selectedButton = iconshapeLayoutBinding.shape2;
                break;
            case "shape3":
                selectedButton = iconshapeLayoutBinding.shape3;
                break;
            case "shape4":
                selectedButton = iconshapeLayoutBinding.shape4;
                break;
            case "shape5":
                selectedButton = iconshapeLayoutBinding.shape5;
                break;
            case "shape6":
                selectedButton = iconshapeLayoutBinding.shape6;
                break;
            case "shape7":
                selectedButton = iconshapeLayoutBinding.shape7;
                break;
            case "shape8":
                selectedButton = iconshapeLayoutBinding.shape8;
                break;
            case "shape9":
                selectedButton = iconshapeLayoutBinding.shape9;
                break;
            case "shape10":
                selectedButton = iconshapeLayoutBinding.shape10;
                break;
            case "shape11":
                selectedButton = iconshapeLayoutBinding.shape11;
                break;
            case "shape12":
                selectedButton = iconshapeLayoutBinding.shape12;
                break;
            case "shape13":
                selectedButton = iconshapeLayoutBinding.shape13;
                break;
            case "shape14":
                selectedButton = iconshapeLayoutBinding.shape14;
                break;
            case "shape15":
                selectedButton = iconshapeLayoutBinding.shape15;
                break;
            case "square":
                selectedButton = iconshapeLayoutBinding.shapeSquare;
                break;
            case "squircle":
                selectedButton = iconshapeLayoutBinding.shapeSquircle;
                break;
            case "hive":
                selectedButton = iconshapeLayoutBinding.shapeHive;
                break;
            case "star":
                selectedButton = iconshapeLayoutBinding.shapeStar;
                break;
            case "round_pentagon":
                selectedButton = iconshapeLayoutBinding.shapeRoundPentagon;
                break;
            case "amber":
                selectedButton = iconshapeLayoutBinding.shapeAmber;
                break;
            case "heart":
                selectedButton = iconshapeLayoutBinding.shapeHeart;
                break;
            case "lemon":
                selectedButton = iconshapeLayoutBinding.shapeLemon;
                break;
            case "stamp":
                selectedButton = iconshapeLayoutBinding.shapeStamp;
                break;
            case "round_rectangle":
                selectedButton = iconshapeLayoutBinding.shapeRoundRectangle;
                break;
            case "round_square":
                selectedButton = iconshapeLayoutBinding.shapeRoundedSquare;
                break;
            case "hexagon":
                selectedButton = iconshapeLayoutBinding.shapeHexagon;
                break;
            case "customize":
                break;
            default:
                selectedButton = iconshapeLayoutBinding.shapeNone;
                iconshapeLayoutBinding.iconShapeApplyContainer.setEnabled(false);
                iconshapeLayoutBinding.iconShapeSpinner.setEnabled(false);
                iconshapeLayoutBinding.iconShapeApplyTitle.setEnabled(false);
                break;
        }

        if (selectedButton != null) {
            selectedButton.setChecked(true);
        }
        // Every child of every row in shapeGroup gets this activity as its click listener; onClick
        // casts the clicked view to RadioButton, so each row is expected to hold only shape
        // buttons.
        for (int i = 0; i < iconshapeLayoutBinding.shapeGroup.getChildCount(); i++) {
            LinearLayout group = (LinearLayout) iconshapeLayoutBinding.shapeGroup.getChildAt(i);
            for (int j = 0 ; j < group.getChildCount(); j++) {
                group.getChildAt(j).setOnClickListener(this);
            }
        }

        // Fallback order for themePkg: store extras, then the saved theme file name, then the
        // saved theme package. useIconPack is worked out only in the last case, and is true when
        // that package has a launch intent.
        if (TextUtils.isEmpty(themePkg)) {
            themePkg = IconThemeManager.getThemeFileName(IconShapeSettingActivity.this);
        }
        if (TextUtils.isEmpty(themePkg)) {
            themePkg = LauncherThemeUtil.getThemePackageName(IconShapeSettingActivity.this, false);
            if (getPackageManager().getLaunchIntentForPackage(themePkg) != null) {
                useIconPack = true;
            } else {
                useIconPack = false;
            }
        }

        // Store mode builds its own IconCache from the store's theme file and package, so previews
        // do not change the launcher's shared cache.
        if (!fromThemeStore) {
            iconCache = LauncherAppState.getInstance(this).getIconCache();
        } else {
            iconCache = new IconCache(this, LauncherAppState.getInstance(this).getInvariantDeviceProfile(),
                    tempThemeFile, tempThemePkg);
        }

        // The layout must provide at least four BubbleTextView children in previewIcons.
        icons.add((BubbleTextView) iconshapeLayoutBinding.previewIcons.getChildAt(0));
        icons.add((BubbleTextView) iconshapeLayoutBinding.previewIcons.getChildAt(1));
        icons.add((BubbleTextView) iconshapeLayoutBinding.previewIcons.getChildAt(2));
        icons.add((BubbleTextView) iconshapeLayoutBinding.previewIcons.getChildAt(3));
        AllAppsList mBgAllAppsList = LauncherAppState.getInstance(this).getModel().mBgAllAppsList;
        // A null model list, or one with four or fewer apps, falls back to the launcher activity
        // list, taking the first four entries that have a component. With exactly four model apps
        // the fallback is used; with five the first four model apps are taken. An empty fallback
        // returns from onCreate at once, before the handler thread and theme list are built.
        if (mBgAllAppsList == null || mBgAllAppsList.data.size() <= 4) {
            List<LauncherActivityInfoCompat> activityList = LauncherAppsCompat.getInstance(this)
                    .getActivityList(null, Process.myUserHandle());
            if (activityList == null || activityList.isEmpty()) {
                return;
            }
            activityList.size();
            for (int i = 0; i < activityList.size(); i++) {
                LauncherActivityInfoCompat child = activityList.get(i);
                if (child.getComponentName() != null) {
                    iconInfos.add(new AppInfo(this, child, Process.myUserHandle()));
                    if (iconInfos.size() >= 4) {
                        break;
                    }
                }
            }
        } else {
            final ArrayList<AppInfo> localInfos = mBgAllAppsList.data;
            iconInfos.add(localInfos.get(0));
            iconInfos.add(localInfos.get(1));
            iconInfos.add(localInfos.get(2));
            iconInfos.add(localInfos.get(3));
        }
        // Draws each chosen app into the preview view with the same index; there are never more
        // than four.
        if (iconInfos.size() > 0) {
            for (int i = 0; i < iconInfos.size(); i++) {
                AppInfo info = (AppInfo) iconInfos.get(i);
                icons.get(i).applyFromApplicationInfo(info);
            }
        }

        // The thread is started before its looper is read, since getLooper waits for a running
        // thread.
        mThread = new HandlerThread("iconShapePreview");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        // The list is cleared and refilled with built-in entries; each is marked internal, so
        // choosing one saves its package with an empty file name.
        ArrayList<ThemeBean> themeDataList = mThemeDataList;
        themeDataList.clear();
        ThemeBean themeBean = new ThemeBean();
        themeBean.pkgName = "com.zenroro.launcher.heart.Native";
        themeBean.icon = ContextCompat.getDrawable(IconShapeSettingActivity.this, R.drawable.ic_sys_theme_default);
        themeBean.name = "Native Theme";
        themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
        themeBean.isInternal = true;
        themeDataList.add(themeBean);
        // Launcher variant flags add extra built-in themes; only one branch runs, checked in this
        // order.
        if (Utilities.IS_NEW_STYLE_LAUNCHER) {
            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.galaxy_star";
            themeBean.icon = getResources().getDrawable(R.drawable.theme_preview_galaxy_star);
            themeBean.name = getResources().getString(R.string.theme_galaxy_star);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeBean.isInternal = true;
            themeDataList.add(themeBean);
        } else if (Utilities.IS_LOVE_LAUNCHER) {
            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.love_simple";
            themeBean.icon = getResources().getDrawable(R.drawable.theme_preview_love_simple);
            themeBean.name = getResources().getString(R.string.theme_love_simple);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeBean.isInternal = true;
            themeDataList.add(themeBean);

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.love_biz";
            themeBean.icon = getResources().getDrawable(R.drawable.theme_preview_love_biz);
            themeBean.name = getResources().getString(R.string.theme_love_biz);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeBean.isInternal = true;
            themeDataList.add(themeBean);

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.love_shine";
            themeBean.icon = getResources().getDrawable(R.drawable.theme_preview_love_biz);
            themeBean.name = getResources().getString(R.string.theme_love_shine);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeBean.isInternal = true;
            themeDataList.add(themeBean);

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.love_color";
            themeBean.icon = getResources().getDrawable(R.drawable.theme_preview_love_color);
            themeBean.name = getResources().getString(R.string.theme_love_color);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeBean.isInternal = true;
            themeDataList.add(themeBean);

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.love_lux";
            themeBean.icon = getResources().getDrawable(R.drawable.theme_preview_love_lux);
            themeBean.name = getResources().getString(R.string.theme_love_lux);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeBean.isInternal = true;
            themeDataList.add(themeBean);

        } else if (Utilities.IS_ARIES_LAUNCHER) {
            ThemeBean zhengziDefault = new ThemeBean();
            zhengziDefault.pkgName = "com.zenroro.launcher.heartblur_xz_style";
            zhengziDefault.iconUrl = "\u200bhttps://assets.example/constellation_theme/Aries.jpg";
            zhengziDefault.name = getResources().getString(R.string.theme_xz_blur);
            zhengziDefault.isApply = TextUtils.equals(themePkg, zhengziDefault.pkgName);
            zhengziDefault.isInternal = true;
            themeDataList.add(zhengziDefault);

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.xz_aries";
            themeBean.iconUrl = "\u200bhttps://assets.example/constellation_theme/Aries.jpg";
            themeBean.name = getResources().getString(R.string.theme_xz_baiyang);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeDataList.add(themeBean);
            themeBean.isInternal = true;

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.xz_taurus";
            themeBean.iconUrl = "\u200bhttps://assets.example/constellation_theme/Taurus.jpg";
            themeBean.name = getResources().getString(R.string.theme_xz_jinniu);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeDataList.add(themeBean);
            themeBean.isInternal = true;

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.xz_gemini";
            themeBean.iconUrl = "\u200bhttps://assets.example/constellation_theme/Gemini.jpg";
            themeBean.name = getResources().getString(R.string.theme_xz_shuangzi);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeDataList.add(themeBean);
            themeBean.isInternal = true;

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.xz_cacer";
            themeBean.iconUrl = "\u200bhttps://assets.example/constellation_theme/Cancer.jpg";
            themeBean.name = getResources().getString(R.string.theme_xz_juxie);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeDataList.add(themeBean);
            themeBean.isInternal = true;

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.xz_leo";
            themeBean.iconUrl = "\u200bhttps://assets.example/constellation_theme/Leo.jpg";
            themeBean.name = getResources().getString(R.string.theme_xz_shizi);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeDataList.add(themeBean);
            themeBean.isInternal = true;

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.xz_virgo";
            themeBean.iconUrl = "\u200bhttps://assets.example/constellation_theme/Virgo.jpg";
            themeBean.name = getResources().getString(R.string.theme_xz_chunv);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeDataList.add(themeBean);
            themeBean.isInternal = true;

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.xz_libra";
            themeBean.iconUrl = "\u200bhttps://assets.example/constellation_theme/Libra.jpg";
            themeBean.name = getResources().getString(R.string.theme_xz_tiancheng);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeDataList.add(themeBean);
            themeBean.isInternal = true;

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.xz_scorpio";
            themeBean.iconUrl = "\u200bhttps://assets.example/constellation_theme/Scorpio.jpg";
            themeBean.name = getResources().getString(R.string.theme_xz_tianxie);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeDataList.add(themeBean);
            themeBean.isInternal = true;

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.xz_sagittarius";
            themeBean.iconUrl = "\u200bhttps://assets.example/constellation_theme/Sagittarius.jpg";
            themeBean.name = getResources().getString(R.string.theme_xz_sheshou);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeDataList.add(themeBean);
            themeBean.isInternal = true;

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.xz_capricorn";
            themeBean.iconUrl = "\u200bhttps://assets.example/constellation_theme/Capricorn.jpg";
            themeBean.name = getResources().getString(R.string.theme_xz_mojie);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeDataList.add(themeBean);
            themeBean.isInternal = true;

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.xz_aquarius";
            themeBean.iconUrl = "\u200bhttps://assets.example/constellation_theme/Aquarius.jpg";
            themeBean.name = getResources().getString(R.string.theme_xz_shuiping);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeDataList.add(themeBean);
            themeBean.isInternal = true;

            themeBean = new ThemeBean();
            themeBean.pkgName = "com.zenroro.launcher.heart.xz_pisces";
            themeBean.iconUrl = "https://assets.example/constellation_theme/Pisces.jpg";
            themeBean.name = getResources().getString(R.string.theme_xz_shuangyu);
            themeBean.isApply = TextUtils.equals(themePkg, themeBean.pkgName);
            themeDataList.add(themeBean);
            themeBean.isInternal = true;

        }

        EffectConfig.runAsync(new ThemeLoadTask(this, 0),  new CallbackDispatcher(this , 5));

        // Shows the raw themePkg until selectCurrentTheme or a dialog choice replaces it with a
        // display name.
        iconshapeLayoutBinding.iconThemePackSummary.setText(themePkg);

        // In store mode the theme is fixed by the store extras, so the theme pack section is
        // hidden and gets no click handler.
        if (fromThemeStore) {
            iconshapeLayoutBinding.iconThemePackContainer.setVisibility(View.GONE);
            iconshapeLayoutBinding.iconThemePackSection.setVisibility(View.GONE);
        } else {
            iconshapeLayoutBinding.iconThemePackContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(IconShapeSettingActivity.this,
                            ThemeUtils.getDialogTheme(IconShapeSettingActivity.this));
                    // Adapter over the live theme list. Count and items are read under the list's
                    // lock because the list can still grow while the dialog is open. Rows show the
                    // bean's drawable if present, else load its iconUrl with Glide, with a check
                    // mark from isApply.
                    BaseAdapter baseAdapter = new BaseAdapter() {
                        @Override
                        public int getCount() {
                            synchronized (getThemeDataList(IconShapeSettingActivity.this)) {
                                return getThemeDataList(IconShapeSettingActivity.this).size();
                            }
                        }

                        @Override
                        public Object getItem(int index) {
                            synchronized (getThemeDataList(IconShapeSettingActivity.this)) {
                                return ((ThemeBean) getThemeDataList(IconShapeSettingActivity.this).get(index)).pkgName;
                            }
                        }

                        @Override
                        public long getItemId(int index) {
                            return index;
                        }

                        @Override
                        public View getView(int index, View view, ViewGroup viewGroup) {
                            // Reuses the recycled row view when one is given, inflating with the
                            // dialog's context only when needed.
                            if (view == null) {
                                view = LayoutInflater.from(builder.getContext()).inflate(R.layout.icon_choose_preference, viewGroup, false);
                            }
                            ImageView iconImageView = (ImageView) view.findViewById(R.id.iconId);
                            TextView titleTv = (TextView) view.findViewById(R.id.titleId);
                            CheckedTextView itemCheckedTextView = (CheckedTextView) view.findViewById(R.id.checkboxId);
                            ImageView rateAppPrime = (ImageView) view.findViewById(R.id.prime);
                            // The bounds check covers the list changing size between getCount and
                            // this call.
                            if (titleTv != null && index < getThemeDataList(IconShapeSettingActivity.this).size()) {
                                ThemeBean bean = (ThemeBean) getThemeDataList(IconShapeSettingActivity.this).get(index);
                                if (bean.icon != null) {
                                    iconImageView.setImageDrawable(bean.icon);
                                } else if (!TextUtils.isEmpty(bean.iconUrl)){
                                    Glide.with(iconImageView).load(bean.iconUrl).into(iconImageView);
                                }
                                titleTv.setText(bean.name);
                                itemCheckedTextView.setChecked(bean.isApply);
                            }
                            return view;
                        }
                    };
                    builder.setTitle("Icon Pack Theme").setAdapter(baseAdapter, new ThemeSelectListener(IconShapeSettingActivity.this, 2));
                    builder.show();
                }
            });
        }
        boolean fillAll = SettingData.isIconShapeFillAllIcon(this);
        // Sets the spinner label from the saved fill-all flag before the user opens the popup.
        iconshapeLayoutBinding.iconShapeSpinner.setText(fillAll ? "AllApps" : "Apps not covered by Theme");

        // The popup opens only when a shape is set; with an empty shape a tap does nothing.
        iconshapeLayoutBinding.iconShapeApplyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shape = SettingData.getIconShapeString(IconShapeSettingActivity.this);
                if (!TextUtils.isEmpty(shape)) {
                    showSpinnerPopup(IconShapeSettingActivity.this);
                }
            }
        });

        // Store mode refreshes at once so the preview uses the store's theme in the private cache;
        // outside store mode the preview stays as built above until the first change.
        if (fromThemeStore) {
            invalidateIcon();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThread is null if onCreate returned early; the catch absorbs that case.
        try {
            mThread.quit();
        } catch (Exception e) {
        }
        if (reCreate && !fromThemeStore) {
            Intent intent = new Intent("com.zenroro.launcher.heart.ACTION_APPLY_THEME");
            String path = IconThemeManager.getThemeFileName(this);
            intent.putExtra("EXTRA_THEME_PKG", LauncherThemeUtil.getThemePackageName(this, false));
            intent.putExtra("EXTRA_THEME_FILE_NAME", path);
            intent.putExtra("EXTRA_THEME_NAME", iconshapeLayoutBinding.iconThemePackSummary.getText());
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fromThemeStore) {
            String currentIconShape = SettingData.getIconShapeString(this);
            boolean currentFillAllApp = SettingData.isIconShapeFillAllIcon(this);

            SettingData.setIconShapeString(this, tempIconShape);
            PrefsHelper.getInstance(this).putBoolean(PrefsHelper.getPrefsName(this),
                    "icon_shape_fill_all", tempFillAllApp);
        }
    }


    /**
     * Returns the live list, not a copy; callers that iterate it take its lock, as the dialog
     * adapter does.
     */
    public static ArrayList getThemeDataList(IconShapeSettingActivity iconShapeSettingActivity) {
        return iconShapeSettingActivity.mThemeDataList;
    }

    /**
     * Gives MyRunnable access to themePkg so it can check the current theme id before rebuilding
     * icons.
     */
    public static String getThemePkg(IconShapeSettingActivity iconShapeSettingActivity) {
        return iconShapeSettingActivity.themePkg;
    }
}
