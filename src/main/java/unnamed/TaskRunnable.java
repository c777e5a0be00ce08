/*
 * Runs one of many small, unrelated jobs chosen by an integer kind, so that a single Runnable
 * class can serve as the posted or scheduled callback for views, activities, drawables,
 * content-provider copies and a task-runner worker. The constructor stores the target and the
 * kind. run switches on the kind, casts the target to the type that case expects and performs the
 * job, so a mismatched pair fails with a ClassCastException. Several cases are animation frames
 * that reschedule their updater every 16 ms until progress reaches 1. Others copy a value between
 * content URIs, rebuild icon previews, or copy wallpaper resources into files.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.application.usetime.View.AnnularView;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.welrovan.theme.store.RippleView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.welrovan.theme.store.WallpaperLocalView;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.zenroro.launcher.heart.R;
import com.material.widget.FloatingActionButton;
import com.material.widget.Switch;
import com.test3dwallpaper.LiveWallpaperService;
import com.test3dwallpaper.store.Wallpaper3dPreview;
import com.test3dwallpaper.store.wallpaper3dStoreMain;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskLoggerKt;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 to 24 have their own cases, and any other value falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its required type depends on kind, and for several kinds
     * it is a wrapper whose own target field is the real object.
     */
    public final Object target;
    
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void run() {
        InputStream inputStream;
        Cursor query;
        Cursor query2;
        Context context = null;
        boolean z;

        switch (this.kind) {
            case 0:
                ((StateListener) target).onState(Analytics.DEFAULT);
                return;
            case 1:
                try {
                    // Reads the screen dimensions from the given context into a static cache; a
                    // failure is only printed, and the previously cached value stays.
                    ScreenDimensions.cached = ScreenDimensions.read((Context) target).value;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                AnnularView annularView = (AnnularView) target;

                PackageManager packageManager = annularView.context.getPackageManager();
                // Maps each package name to its application label; a package the package manager
                // cannot find keeps its own name as its label.
                Map hashMap = new HashMap();
                Iterator it = annularView.packageNames.iterator();

                while (it.hasNext()) {
                    String str2 = (String) it.next();
                    String charSequence;

                    try {
                        charSequence = packageManager.getApplicationLabel(packageManager.getApplicationInfo(str2, PackageManager.GET_META_DATA)).toString();
                    } catch (PackageManager.NameNotFoundException e4) {
                        charSequence = str2;
                    }

                    hashMap.put(str2, charSequence);
                }

                // Labels are applied directly only on the main thread, because invalidate touches
                // the view; on any other thread the finished map is posted to the view through
                // ParamRunnable.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    annularView.labels.putAll(hashMap);
                    annularView.invalidate();
                    // The loaded-labels callback runs only once the view has been flagged ready.
                    if (annularView.ready) AnnularView.onLabelsLoaded(annularView);
                } else annularView.post(new ParamRunnable(this, 1, hashMap, false));
                return;
            case 3:
                ((SimpleTask) target).execute();
                return;
            case 4:
                LongPressHelper helper = (LongPressHelper) target;

                View view = helper.view;
                View v = helper.view;

                // Long-clicks only if the view is still long-clickable, attached, focused and not
                // already long-pressed. Setting longPressed afterwards stops a later run from
                // firing it again, and clearing the pressed state drops the press highlight.
                if (view.isLongClickable() && v.getParent() != null && (v.hasWindowFocus() && !helper.longPressed) && v.performLongClick()) {
                    v.setPressed(false);
                    helper.longPressed = true;
                }
                return;
            case 5:
                ThemeColorWriter colorWriter = (ThemeColorWriter) target;

                // Nothing happens without a URI holder from the theme manager. Otherwise the first
                // column of the first color_cfg row is copied into color_cfg_preview, and the copy
                // is skipped when the cursor is null or empty or the value is empty.
                ContentUriHolder tUris = (ContentUriHolder) ThemeManager.getInstance(colorWriter.context).uriHolder;
                if (tUris != null) {
                    query2 = colorWriter.resolver.query(tUris.buildUri("color_cfg"), null, null, null, null);
                    if (query2 != null) {
                        if (query2.getCount() > 0 && query2.moveToFirst()) {
                            String str = query2.getString(0);
                            if (!TextUtils.isEmpty(str)) {
                                ContentValues a1 = new ContentValues();
                                a1.put("string_value", str);
                                colorWriter.resolver.update(tUris.buildUri("color_cfg_preview"), a1, null, null);
                            }
                        }
                        // The cursor is closed whenever the query returned one, whether or not a
                        // row was copied.
                        query2.close();
                    }
                }
                return;
            case 6:
                View view2 = (View) target;
                ((FloatingActionButton) view2).refresh();
                View label = (View) view2.getTag(R.id.fab_label);
                return;
            case 7:
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) ((AnimatorCallback) target).target;
                // Restarts the animator set and counts down, so a repeatCount of 3 plays it three
                // more times before this branch stops acting; a count of zero does nothing.
                if (guideSetDefaultView.repeatCount != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.repeatCount--;
                    return;
                }
                return;
            case 8:
                IconBackNameStore iconBackNameStore = (IconBackNameStore) target;

                IconBackUriSource uriSource = iconBackNameStore.uriSource;
                ContentUriHolder tUris2 = (ContentUriHolder) ThemeManager.getInstance(iconBackNameStore.context).uriHolder;
                if (tUris2 != null) {
                    // Same copy as the color case, from icon_back_name to icon_back_name_preview
                    // under a name column; the holder check uses the theme manager, while the URIs
                    // come from uriSource.
                    query = iconBackNameStore.resolver.query(uriSource.uris.getUri("icon_back_name"), null, null, null, null);
                    if (query != null) {
                        if (query.getCount() > 0 && query.moveToFirst()) {
                            String str1 = query.getString(0);
                            if (!TextUtils.isEmpty(str1)) {
                                ContentValues value = new ContentValues();
                                value.put("name", str1);
                                iconBackNameStore.resolver.update(uriSource.uris.getUri("icon_back_name_preview"), value, null, null);
                            }
                        }
                        query.close();
                    }
                }
                return;
            case 9:
                IconShapeNameStore iconShapeNameStore = (IconShapeNameStore) target;

                MixedCallbackHolder callback = iconShapeNameStore.dataSource;
                ContentUriHolder tUris3 = (ContentUriHolder) ThemeManager.getInstance(iconShapeNameStore.context).uriHolder;
                if (tUris3 != null) {
                    // Same copy pattern for the icon shape name, with both URIs taken from the
                    // second element of the data source.
                    query = iconShapeNameStore.resolver.query(((IconDecoratorUris) callback.second).getUri("icon_shape_name"), null, null, null, null);
                    if (query != null) {
                        if (query.getCount() > 0 && query.moveToFirst()) {
                            String shapeName = query.getString(0);
                            if (!TextUtils.isEmpty(shapeName)) {
                                ContentValues value = new ContentValues();
                                value.put("name", shapeName);
                                iconShapeNameStore.resolver.update(((IconDecoratorUris) callback.second).getUri("icon_shape_name_preview"), value, null, null);
                            }
                        }
                        query.close();
                    }
                }
                return;
            case 10:
                IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) target;

                ArrayList arrayList = iconShapeSettingActivity.icons;
                ArrayList arrayList2 = iconShapeSettingActivity.customIcons;

                z = true;
                // The activity is marked refreshing before any bitmap is rebuilt, and the
                // processed-bitmap cache is cleared so that every icon is shaped again.
                iconShapeSettingActivity.refreshing = z;

                IconShaper.processed.clear();
                IconDrawer.init(iconShapeSettingActivity);

                if (IconShapeSettingActivity.ITEMS.size() > 0) {
                    int i = 0;
                    while (true) {
                        ArrayList arrayList3 = IconShapeSettingActivity.ITEMS;
                        if (i < arrayList3.size()) {
                            ListItem listItem = (ListItem) arrayList3.get(i);
                            Bitmap bitmap;

                            // A custom icon at the same index wins over the default one; when
                            // customIcons is shorter, icons must hold at least ITEMS.size()
                            // entries or get throws.
                            if (arrayList2.size() > i)
                                bitmap = (Bitmap) arrayList2.get(i);
                            else
                                bitmap = (Bitmap) arrayList.get(i);

                            context = iconShapeSettingActivity.getApplicationContext();
                            PrefsHelper iconShapePref = PrefsHelper.getInstance(context);
                            // The use_icon_shape preference is read again for each item,
                            // defaulting to the boolean resource of the same name.
                            z = iconShapePref.getBoolean(PrefsHelper.getPrefsName(context), "use_icon_shape", ((Context) iconShapePref.context).getResources().getBoolean(R.bool.use_icon_shape));

                            // With shaping off, the default icon is used unchanged, except in one
                            // package, where it is measured, drawn through IconDrawer with a
                            // factor and scale multiplier of 1, and then passed through applyShape
                            // with the default shape.
                            if (!z) {
                                Bitmap iconBitmap = (Bitmap) arrayList.get(i);
                                if ("com.color.launcher".equals(iconShapeSettingActivity.getPackageName())) {
                                    IconShaper shaper = iconShapeSettingActivity.iconShaper;
                                    iconShapeSettingActivity.getApplicationContext();
                                    ShapeType shapeType = ShapeType.defaultShape;
                                    EmptyState state = new EmptyState(7);
                                    IconBounds[] bounds = new IconBounds[1];
                                    IconShaper.measureBounds(iconBitmap, bounds);
                                    bounds[0].flags = 0;
                                    int mode = !TextUtils.equals("", "com.android.vending") && !IconShaper.fixedPackages.contains("") ? 0 : -1;
                                    if (TextUtils.equals("com.whatsapp", "")) {
                                        IconBounds old = bounds[0];
                                        bounds[0] = new IconBounds(old.scale, old.width, old.height, ShapeType.defaultShape, old.padding);
                                    }
                                    IconBounds iconBounds = bounds[0];
                                    iconBounds.factor = 1.0F;
                                    iconBounds.scale *= 1.0F;
                                    iconBounds.flags = 0;
                                    Bitmap bitmap2 = IconDrawer.drawShaped(shapeType, iconBitmap, IconShaper.drawState, iconBounds, mode, state);
                                    if (bitmap2 != null)
                                        iconBitmap = bitmap2;
                                    // The drawn bitmap is recorded in the processed cache before
                                    // applyShape runs.
                                    IconShaper.processed.put(iconBitmap, Boolean.TRUE);
                                    listItem.bitmap = shaper.applyShape(iconBitmap, shapeType, state);
                                } else listItem.bitmap = iconBitmap;
                            } else {
                                IconShaper shaper = iconShapeSettingActivity.iconShaper;
                                Context appContext = iconShapeSettingActivity.getApplicationContext();
                                EmptyState state = new EmptyState(7);
                                // With shaping on, the chosen bitmap is shaped with the shape type
                                // read from the app settings.
                                listItem.bitmap = shaper.applyShape(bitmap, ListUtil.getShapeType(appContext), state);
                            }

                            // Each finished item is handed to the UI thread separately with its
                            // index, so the list updates item by item. The branch returns once
                            // every item is posted, or at once when ITEMS is empty.
                            iconShapeSettingActivity.runOnUiThread(new IconUpdateTask(this, listItem, i));
                            i++;
                        } else return;
                    }
                } else return;
            case 11:
                ImageSelectorActivity imageSelector = (ImageSelectorActivity) target;

                // Fades the tip view's alpha from 1 to 0 over 300 ms, only while the tip is
                // showing, and clears the flag so a later run does nothing.
                if (imageSelector.tipShowing) {
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageSelector.tipView, "alpha", 1.0F, 0.0F);
                    ofFloat.setDuration(300);
                    ofFloat.start();
                    imageSelector.tipShowing = false;
                    return;
                }
                return;
            case 12:
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                // Progress is elapsed time over duration, capped at 1; for example, 150 ms into a
                // 300 ms animation gives 0.5, which passes through the interpolator before it is
                // applied.
                float min = Math.min(1.0F, ((float) (SystemClock.uptimeMillis() - drawable.startTime)) / ((float) drawable.duration));
                int i2 = drawable.targetState;
                // At exactly 1, the final state is applied without the interpolator and running is
                // cleared, which ends the 16 ms rescheduling below.
                if (min == 1.0F) {
                    drawable.applyProgress(1.0F, i2);
                    drawable.running = false;
                } else drawable.applyProgress(drawable.interpolator.getInterpolation(min), i2);
                if (drawable.running) {
                    drawable.scheduleSelf(drawable.updater, SystemClock.uptimeMillis() + 16);
                }
                return;
            case 13:
                ProgressDrawable progressDrawable = (ProgressDrawable) this.target;
                // Same capped linear progress but without an interpolator; running clears at 1,
                // and the drawable is invalidated on every frame, including the last.
                progressDrawable.progress = Math.min(1.0F, ((float) (SystemClock.uptimeMillis() - progressDrawable.startTime)) / ((float) progressDrawable.duration));
                if (progressDrawable.progress == 1.0F) {
                    progressDrawable.running = false;
                }
                if (progressDrawable.running) {
                    progressDrawable.scheduleSelf(progressDrawable.updater, SystemClock.uptimeMillis() + 16);
                }
                progressDrawable.invalidateSelf();
                return;
            case 14:
                ((SharedPreferences.Editor) target).commit();
                return;
            case 15:
                ((RippleView) target).invalidate();
                return;
            case 16:
                Switch switchView = (Switch) target;
                float uptimeMillis = (float) (SystemClock.uptimeMillis() - switchView.startTime);
                // Progress uses the same elapsed-over-duration cap as the drawables above.
                float min2 = Math.min(1.0F, uptimeMillis / ((float) switchView.duration));
                float interpolation = switchView.interpolator.getInterpolation(min2);
                if (switchView.toChecked) {
                    switchView.position = MathUtil.blend(1.0F, interpolation, switchView.startPosition, interpolation);
                } else {
                    // Moving toward unchecked scales the start position down toward 0; for
                    // example, a start of 0.8 with interpolation 0.25 gives 0.6.
                    switchView.position = (1 - interpolation) * switchView.startPosition;
                }
                if (((double) min2) == 1.0d) {
                    switchView.stopAnimation();
                }
                // The next frame needs the view's handler; a view with no handler stops the
                // animation instead of rescheduling it.
                if (switchView.running) {
                    if (switchView.getHandler() != null) {
                        switchView.getHandler().postAtTime(switchView.updater, SystemClock.uptimeMillis() + 16);
                    } else {
                        switchView.stopAnimation();
                    }
                }
                switchView.invalidate();
                return;
            case 17:
                while (true) {
                    // Worker loop: each pass takes the next task under the runner's lock and exits
                    // when none is ready, so one runnable can run many tasks in a row.
                    TaskRunner runner = (TaskRunner) this.target;
                    Task job;
                    synchronized (runner) {
                        job = runner.awaitTaskToRun();
                    }
                    if (job == null) {
                        return;
                    }
                    TaskQueue queue = job.getQueue$okhttp();
                    TaskRunner runner1 = (TaskRunner) this.target;
                    boolean isLoggable = TaskRunner.Companion.getLogger().isLoggable(Level.FINE);
                    long nanoTime;
                    // The start time is taken only when FINE logging is on; otherwise it is -1,
                    // because no duration is reported.
                    if (isLoggable) {
                        nanoTime = System.nanoTime();
                        LibraryLambda.call(TaskLoggerKt.class, "log", new Class<?>[]{Task.class, TaskQueue.class, String.class}, null, job, queue, "starting");
                    } else {
                        nanoTime = -1;
                    }
                    try {
                        LibraryLambda.call(TaskRunner.class, "runTask", new Class<?>[]{Task.class}, runner1, job);
                    } catch (Throwable e2) {
                        try {
                            // If a task throws, this same runnable is handed back to the backend
                            // so that another thread keeps draining the queue. The failure is then
                            // logged with its duration, and the exception is rethrown, which ends
                            // this thread's loop.
                            runner1.getBackend().execute(this);
                            throw e2;
                        } finally {
                            if (isLoggable) {
                                LibraryLambda.call(TaskLoggerKt.class, "log", new Class<?>[]{Task.class, TaskQueue.class, String.class}, null, job, queue, "failed a run in ".concat(TaskLoggerKt.formatDuration(System.nanoTime() - nanoTime)));
                            }
                        }
                    }
                    // A task that returns normally is logged with its run time, and the loop goes
                    // on to the next task.
                    if (isLoggable) {
                        LibraryLambda.call(TaskLoggerKt.class, "log", new Class<?>[]{Task.class, TaskQueue.class, String.class}, null, job, queue, "finished run in ".concat(TaskLoggerKt.formatDuration(System.nanoTime() - nanoTime)));
                    }
                }
            case 18:
                ((ThemeApplyActivity) ((ModeDispatcher) target).target).onApplied();
                return;
            case 19:
                ((Wallpaper3dPreview) ((PreviewHolder) target).owner).loadingView.setVisibility(View.GONE);
                return;
            case 20:
                ClickDispatcher3 clickDispatcher3 = (ClickDispatcher3) target;
                Wallpaper3dPreview preview = (Wallpaper3dPreview) clickDispatcher3.target;

                // applying is set before the live-wallpaper chooser opens with this app's
                // wallpaper service component preselected.
                preview.applying = true;

                preview.startActivity(new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER").putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(preview.appContext, LiveWallpaperService.class)).addFlags(268435456));
                return;
            case 21:
                ((Wallpaper3dPreview) target).loadingView.setVisibility(View.GONE);
                return;
            case 22:
                WallpaperEachCategoryActivity categoryActivity = (WallpaperEachCategoryActivity) target;

                if (categoryActivity.progressDialog != null) {
                    categoryActivity.progressDialog.dismiss();
                }

                // The time-out toast appears only when the list exists and is still empty; a null
                // list shows no toast.
                if (categoryActivity.wallpapers != null && categoryActivity.wallpapers.size() <= 0) {
                    ListUtil.makeToast(categoryActivity, Toast.LENGTH_SHORT, "Time out, please check later").show();
                }
                return;
            case 23:
                WallpaperLocalView localView = (WallpaperLocalView) target;

                context = localView.context;
                // An existing theme list is emptied and reused, so each run starts from zero
                // entries.
                if (localView.themes != null) {
                    localView.themes.clear();
                } else {
                    localView.themes = new ArrayList();
                }
                // Themes are gathered from five theme intent actions and categories; any Exception
                // or OutOfMemoryError ends the gathering silently and keeps whatever was already
                // added.
                try {
                    packageManager = context.getPackageManager();
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("android.intent.action.MAIN").addCategory("com.fede.launcher.THEME_ICONPACK"), 0));
                    localView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("android.intent.action.MAIN").addCategory("com.anddoes.launcher.THEME"), 0));

                } catch (Exception e7) {
                } catch (OutOfMemoryError e8) {
                }

                // Copies each theme package's wallpaper drawable into its local file.
                for (ThemeEntry entry : (ArrayList<ThemeEntry>) localView.themes) {
                    String str4 = entry.packageName;
                    inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        Resources resources = context.createPackageContext(str4, 2).getResources();
                        // The theme_wallpaper string resource holds the name of a drawable in the
                        // theme package; both lookups must return a positive id, or nothing is
                        // written for that entry.
                        int identifier = resources.getIdentifier("theme_wallpaper", "string", str4);
                        if (identifier > 0) {
                            identifier = resources.getIdentifier(resources.getString(identifier), "drawable", str4);
                            if (identifier > 0) {
                                inputStream = resources.openRawResource(identifier);
                                fileOutputStream = new FileOutputStream(new File(entry.wallpaperPath));
                                bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                                // Bytes are copied one at a time, first while at least 1024 are
                                // reported available and then until read returns -1, so the whole
                                // resource ends up in wallpaperPath.
                                while (inputStream.available() >= 1024) {
                                    bufferedOutputStream.write(inputStream.read());
                                }
                                while (true) {
                                    identifier = inputStream.read();
                                    if (identifier == -1) {
                                        break;
                                    }
                                    bufferedOutputStream.write(identifier);
                                }
                            }
                        }
                    } catch (Exception e9) {
                        // A failing entry is printed and skipped, and the loop moves on to the
                        // next theme.
                        e9.printStackTrace();
                    } finally {
                        // The finally closes the streams for every entry, including entries that
                        // never opened any.
                        AsyncAppLoader.closeInput(inputStream);
                        AsyncAppLoader.closeOutput(bufferedOutputStream);
                        AsyncAppLoader.closeOutput(fileOutputStream);
                    }
                }
                return;
            case 24:
                wallpaper3dStoreMain storeMain = (wallpaper3dStoreMain) ((ActionRunnable) target).target;

                // A load task that is running and not yet cancelled is cancelled with interruption
                // before the failure is reported.
                if (storeMain.loadTask != null && !storeMain.loadTask.isCancelled() && storeMain.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    storeMain.loadTask.cancel(true);
                }

                if (storeMain.dialogHolder != null) {
                    AlertDialog dialog = (AlertDialog) storeMain.dialogHolder.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        wallpaper3dStoreMain.dismissDialog(storeMain);
                    }
                }

                Toast makeText = Toast.makeText(storeMain, R.string.network_fail, Toast.LENGTH_LONG);

                // The toast is patched only on API levels 24 and 25.
                if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25)
                    ScreenDimensions.patchToast(makeText);

                makeText.show();
                return;
            default:
                // The served billing library's own service-connection time-out step: the client is
                // reset to state 0 with no service before the timeout is logged and delivered.
                LibraryLambda.call(target.getClass(), "zzb", new Class<?>[0], target);
        }
    }
}
