/*
 * Runs one of many small posted tasks, chosen by the type code given to the constructor, against a
 * target whose class depends on that code. Each case casts target to the type it expects, so
 * whoever posts the runnable must pair the code with a matching object, or the cast throws
 * ClassCastException. Most cases forward to a single method. The longer ones rebuild color tabs,
 * reload favorites from a database, write icon-mask settings to a content provider, report
 * download progress and save theme wallpaper paths to preferences. Any code without a case runs
 * the weather branch.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentTransition;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.window.layout.WindowLayoutInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.mask.IconMaskOption;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.lib.liveeffect.fingerslideanim.MagicFingerContainerView;
import com.zenroro.launcher.BaseContainerView;
import com.zenroro.launcher.ChangeIconSelectActivity;
import com.zenroro.launcher.LauncherAppWidgetHost;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.allapps.AllAppsContainerView;
import com.zenroro.launcher.desktopguide.Cling;
import com.zenroro.launcher.guidepage.GuideEnableNotificationAccessActivity;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.widget.ClockView;
import com.zenroro.launcher.widget.weather.GifView;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable3 implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable3(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        // result, progressListener and inc are shared by the cases: result holds the favorites
        // cursor in case 11, progressListener holds the match found in case 24, and inc starts at
        // zero as a flag in case 24 and as a counter in case 26.
        int index = this.type;
        Cursor result = null;
        ProgressListener progressListener = null;
        int inc = 0;
        switch (index) {
            // Although it comes first in the source, this branch runs only for codes that have no
            // case. It hides the progress view (INVISIBLE keeps its layout space) and then
            // refreshes the weather.
            default: {
                WidgetWeatherActivity activity = (WidgetWeatherActivity) this.target;
                activity.progressView.setVisibility(4);
                activity.updateWeather();
                return;
            }
            case 0:
                LibraryLambda.call(ActivityCompat.class, "lambda$recreate$0", new Class<?>[]{Activity.class}, null, (Activity) this.target);
                return;
            case 1:
                // ProcessLifecycleOwner reports the whole process going to foreground and
                // background. Its lifecycle only accepts observers added on the main thread, so
                // this runnable has to run there.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(((AppOpenManager) this.target));
                return;
            case 2:
                ((AllAppsContainerView) this.target).initRulerToastView();
                return;
            case 3:
                BaseContainerView.runPostedTask((BaseContainerView) this.target);
                return;
            case 4:
                ChangeIconSelectActivity.runPostedTask((ChangeIconSelectActivity) this.target);
                return;
            case 5:
                Cling.updateTouchLocationDelayed((Cling) this.target);
                return;
            case 6:
                ClockView.runPostedTask((ClockView) this.target);
                return;
            case 7: {
                // In this case the target is a ModeDispatcher, and the ColorSectionController is
                // read from it.
                ColorSectionController controller = (ColorSectionController) ((ModeDispatcher) this.target).target;
                boolean customTabs = controller.useCustomTabs;
                Context context = controller.context;
                ArrayList tabPositions = controller.tabPositions;
                // Preview colors are cleared before the tabs are rebuilt, so the color adapter
                // shows none until they are set again.
                controller.previewColors.clear();
                controller.colorAdapter.notifyDataSetChanged();
                // When hideTabs is set, all tab work is skipped and only the pager refresh and
                // title update run.
                if (!controller.hideTabs) {
                    if (controller.separateTabLayouts) {
                        controller.presetAdapter.notifyDataSetChanged();
                        TabLayout wallpaperTabs = controller.wallpaperTabLayout;
                        // A tab is added only while the layout is empty, so running this again
                        // does not add duplicate tabs.
                        if (wallpaperTabs != null && wallpaperTabs.getTabCount() == 0) {
                            SeparatedTabLayout tabLayout = controller.wallpaperTabLayout;
                            tabLayout.addTab(tabLayout.newTab().setText(R.string.wallpaper_color_tab), 0);
                        }
                        TabLayout presetTabs = controller.presetTabLayout;
                        if (presetTabs != null && presetTabs.getTabCount() == 0) {
                            SeparatedTabLayout tabLayout = controller.presetTabLayout;
                            tabLayout.addTab(tabLayout.newTab().setText(R.string.preset_color_tab), 0);
                        }
                        // With no wallpaper colors, the wallpaper tab is disabled and the method
                        // returns early, skipping the pager refresh and the title update.
                        if (controller.wallpaperColors.isEmpty()) {
                            controller.wallpaperTabLayout.getTabAt(0).view.setEnabled(false);
                            controller.colorPager.setCurrentItem(0, false);
                            return;
                        }
                        controller.colorPager.setCurrentItem(0, false);
                        controller.presetPager.setCurrentItem(0, false);
                    } else {
                        TabLayout wallpaperTabs = controller.wallpaperTabLayout;
                        if (wallpaperTabs != null && wallpaperTabs.getTabCount() == 0) {
                            // Custom tabs insert each title at the index taken from tabPositions.
                            // Both lists are read with the same index, so tabTitles needs at least
                            // as many entries as tabPositions.
                            if (customTabs) {
                                for (int tab = 0; tab < tabPositions.size(); tab++) {
                                    SeparatedTabLayout tabLayout = controller.wallpaperTabLayout;
                                    tabLayout.addTab(tabLayout.newTab().setText((CharSequence) controller.tabTitles.get(tab)),
                                            ((Integer) tabPositions.get(tab)).intValue());
                                    Objects.toString(tabPositions.get(tab));
                                }
                            } else {
                                SeparatedTabLayout tabLayout = controller.wallpaperTabLayout;
                                tabLayout.addTab(tabLayout.newTab().setText(R.string.wallpaper_color_tab), 0);
                                SeparatedTabLayout sameTabLayout = controller.wallpaperTabLayout;
                                sameTabLayout.addTab(sameTabLayout.newTab().setText(R.string.preset_color_tab), 1);
                            }
                        }
                        // In the fixed two-tab layout with no wallpaper colors, the wallpaper tab
                        // is disabled and the preset page (index 1) is shown. This also returns
                        // before the refresh.
                        if (controller.wallpaperColors.isEmpty() && !customTabs) {
                            controller.wallpaperTabLayout.getTabAt(0).view.setEnabled(false);
                            controller.colorPager.setCurrentItem(1, false);
                            return;
                        }
                        // Restores the saved tab index if there is one; otherwise
                        // DefaultTabSupplier provides the index.
                        controller.colorPager.setCurrentItem(
                                (Integer) controller.savedTabIndex.orElseGet(new DefaultTabSupplier(controller)), false);
                    }
                }
                controller.colorPager.refresh();
                // The "up to" title is shown only when more than one color may be picked. It is
                // filled with the current selection size and the configured multi-size integer.
                if (controller.titleView != null && ColorSettings.getMaxColorCount(context) > 1) {
                    controller.titleView.setText(context.getResources()
                            .getString(R.string.icon_color_section_title_up_to, Integer.valueOf(controller.selectedColors.size()),
                            Integer.valueOf(context.getResources().getInteger(R.integer.icon_color_scheme_multi_size))));
                }
                return;
            }
            case 8: {
                Activity componentActivity = (ComponentActivity) this.target;
                componentActivity.invalidateOptionsMenu();
                return;
            }
            case 9: {
                // If the holder's callback is null, nothing runs.
                Function0 action = (Function0) ((CallbackHolder) this.target).callback;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            }
            case 10:
                // 4 is View.INVISIBLE, so every view in the list is hidden but keeps its layout
                // space.
                FragmentTransition.setViewVisibility((ArrayList) this.target, 4);
                return;
            case 11: {
                FavoritesStore model = (FavoritesStore) this.target;
                try {
                    // A failed query is printed and leaves result null, and in that case the block
                    // below only empties the list.
                    result = ((FavoritesDbHelper) model.dbHelper).getReadableDatabase().query("favorite", null, null, null, null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing and refilling happen under the lock on the entries list, so code that
                // also locks it never sees the list half filled.
                synchronized ((ArrayList) model.entries) {
                    ((ArrayList) model.entries).clear();
                    if (result != null && result.moveToFirst()) {
                        do {
                            int idIndex = result.getColumnIndex("_id");
                            int componentIndex = result.getColumnIndex("componentname");
                            int packageIndex = result.getColumnIndex("package");
                            int installedIndex = result.getColumnIndex("installed");
                            int countIndex = result.getColumnIndex("count");
                            int lastAccessIndex = result.getColumnIndex("lastAccess");
                            String component = result.getString(componentIndex);
                            ComponentName name = ComponentName.unflattenFromString(component);
                            // Rows whose component string cannot be parsed are skipped rather than
                            // added.
                            if (name != null) {
                                FavoriteEntry record = new FavoriteEntry(name);
                                record.id = result.getInt(idIndex);
                                record.componentName = ComponentName.unflattenFromString(component);
                                record.packageName = result.getString(packageIndex);
                                record.count = result.getInt(countIndex);
                                record.installed = result.getLong(installedIndex);
                                record.lastAccess = result.getLong(lastAccessIndex);
                                ((ArrayList) model.entries).add(record);
                            }
                        } while (result.moveToNext());
                    }
                    // The cursor is closed while the lock is still held, and any error from
                    // closing it is ignored.
                    if (result != null) {
                        try {
                            result.close();
                        } catch (Exception e) {}
                    }
                }
                // Listeners are notified only after the lock is released. Each listener is cast to
                // AllAppsContainerView, so a listener of any other type throws here.
                for (AppChangeListener changeListener : (ArrayList<AppChangeListener>) model.listeners) {
                    AllAppsContainerView view = (AllAppsContainerView) changeListener;
                    view.onRecentChange();
                    view.onAppInstallChange();
                }
                return;
            }
            case 12:
                ((Consumer) this.target).accept(new WindowLayoutInfo(CollectionsKt.emptyList()));
                return;
            case 13:
                ((GifView) this.target).invalidateView();
                return;
            case 14:
                GuideEnableNotificationAccessActivity.runPostedTask((GuideEnableNotificationAccessActivity) this.target);
                return;
            case 15: {
                IconMaskSectionPresenter controller = (IconMaskSectionPresenter) this.target;
                IconMaskManager manager = (IconMaskManager) controller.dataSource;
                // Only the first selected option is written; an empty selection throws
                // IndexOutOfBoundsException.
                IconMaskOption option = (IconMaskOption) controller.selectedOptions.get(0);
                ModeDispatcher callback = new ModeDispatcher(controller, 10);
                IconMaskProvider provider = manager.provider;
                String iconMaskName = option.iconMaskName;
                float scale = option.scale;
                float offsetX = option.offsetX;
                float offsetY = option.offsetY;
                ContentValues values = new ContentValues();
                JSONObject object = new JSONObject();
                // The mask name, scale and both offsets are packed into one JSON string stored as
                // the row's name. A JSON error is reported and stops the task before any write.
                try {
                    object.put("mask_name", iconMaskName);
                    object.put("mask_scale", scale);
                    object.put("mask_offsetX", offsetX);
                    object.put("mask_offsetY", offsetY);
                } catch (JSONException e) {
                    ErrorReporter.report(e);
                    return;
                }
                values.put("name", object.toString());
                // The ModeDispatcher success callback runs only when exactly one row was updated;
                // any other count ends silently.
                if (provider.context.getContentResolver().update(provider.uris.getUri("icon_mask_name"), values, null, null) == 1) {
                    callback.onSuccess();
                }
                return;
            }
            case 16: {
                // A null callback is skipped. Otherwise the callback receives a list that holds
                // one DefaultOption.
                ListCallback callback = (ListCallback) this.target;
                if (callback != null) {
                    ArrayList list = new ArrayList<>();
                    list.add(new DefaultOption());
                    callback.onOptionsChanged(list);
                }
                return;
            }
            case 17:
                LauncherAppWidgetHost.runPostedTask((LauncherAppWidgetHost) this.target);
                return;
            case 18:
                LauncherApplication.runPostedTask((LauncherApplication) this.target);
                return;
            case 19: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.target;
                Handler worker = LauncherModel.sWorker;
                try {
                    // commit writes synchronously. Its boolean result is dropped and any exception
                    // is swallowed.
                    editor.commit();
                } catch (Exception e) {}
                return;
            }
            case 20:
                LiuDigtalClock.runPostedTask((LiuDigtalClock) this.target);
                return;
            case 21: {
                View container = (MagicFingerContainerView) this.target;
                // Hides the loading_progress view that sits in the container's parent; GONE also
                // frees its space. Nothing happens if the container has no parent.
                View parent = (ViewGroup) container.getParent();
                if (parent != null) {
                    View view = parent.findViewById(R.id.loading_progress);
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                return;
            }
            case 22:
                LibraryLambda.call(MaterialTimePicker.class, "lambda$onViewCreated$0", new Class<?>[0], this.target);
                return;
            case 23: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                // The process lifecycle's own delayed-pause step: ON_PAUSE once nothing is resumed,
                // then ON_STOP once nothing is started and the pause was sent.
                LibraryLambda.call(ProcessLifecycleOwner.class, "dispatchPauseIfNeeded", new Class<?>[0], owner);
                LibraryLambda.call(ProcessLifecycleOwner.class, "dispatchStopIfNeeded", new Class<?>[0], owner);
                return;
            }
            case 24: {
                DownloadProgressTask task = (DownloadProgressTask) this.target;
                DownloadRequest request = task.download;
                String url = request.url;
                long downloaded = task.downloadedBytes;
                long total = request.body.getTotalLength();
                // The listener is looked up by the download's URL. An empty URL, or a null or
                // empty listener map, means no progress is reported.
                if (!TextUtils.isEmpty(url)) {
                    Map listenerMap = DownloadListeners.listeners;
                    if (listenerMap != null && listenerMap.size() != 0) {
                        ProgressListener found = (ProgressListener) listenerMap.get(url);
                        if (found != null) {
                            progressListener = found;
                        }
                    }
                }
                if (progressListener != null) {
                    // The percentage is computed in float, so 512,000 of 1,024,000 bytes gives 50.
                    int percent = (int) (downloaded * 1.0F / total * 100.0F);
                    int finished = percent >= 100 ? 1 : inc;
                    progressListener.onProgress(percent);
                    // Once the percentage reaches 100, the listener gets that last value and is
                    // then removed, so later updates for the same URL find no listener.
                    if (finished != 0) {
                        Map listenerMap = DownloadListeners.listeners;
                        if (!TextUtils.isEmpty(url)) {
                            DownloadListeners.listeners.remove(url);
                        }
                    }
                }
                return;
            }
            case 25:
                TestSuiteActivity.d((TestSuiteActivity) this.target);
                return;
            case 26: {
                ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) this.target;
                MutableLiveData status = ThemeLiveData.status;
                Context context = themeDownloadActivity.activity;
                String themeDir = Logger2.baseDir;
                String str = themeDownloadActivity.themeInfo.fileName;
                // listFiles returns null when the theme folder is missing or not a directory, and
                // then nothing is saved.
                File[] listFiles = new File(themeDir, str).listFiles();
                if (listFiles != null) {
                    ArrayList arrayList = new ArrayList();
                    for (File file : listFiles) {
                        String name = file.getName();
                        boolean isWallpaper = StringsKt.startsWith(name, "wallpaper", false);
                        String name2 = file.getName();
                        // Keeps only names that start with "wallpaper" and end with "png",
                        // matching case exactly.
                        if (isWallpaper & StringsKt.endsWith(name2, "png", false)) {
                            arrayList.add(file);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(((File) it.next()).getAbsolutePath());
                    }
                    // Saves only when there are at least two wallpapers; with one or none, any
                    // keys saved earlier are left unchanged.
                    if (arrayList2.size() > 1) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 4);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            Object next = it2.next();
                            int inc2 = inc + 1;
                            if (inc < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // Paths are stored as picPreURL_0, picPreURL_1 and so on, in the order
                            // listFiles returned them, which the platform does not guarantee to be
                            // sorted.
                            edit.putString("picPreURL_" + inc, (String) next);
                            inc = inc2;
                        }
                        // The count tells readers how many indexed keys to read. Keys with higher
                        // indexes left over from a longer earlier list are not removed.
                        edit.putInt("picPreURL_size", arrayList2.size());
                        edit.commit();
                        return;
                    }
                    return;
                }
                return;
            }
            case 27:
                ((DateChangeListener) this.target).onDateChange();
                return;
            case 28:
                ((Toolbar) this.target).collapseActionView();
                return;
        }
    }
}
