/*
 * Dispatches on an integer to one of many small UI and data tasks, so one Runnable class can be
 * posted to handlers, views or drawables. When an AppOpenManager owner is set, run acts on type
 * alone. Otherwise kind picks a case, and that case casts target to the class it expects, so a
 * kind paired with the wrong target fails with a ClassCastException when run. Some cases keep a
 * loop going by posting this instance again, or a runnable held by the target, after a delay.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.lib.liveeffect.fingerslideanim.FingerSlideAnimView;
import com.midelor.launcherguide.GuideSetDefaultActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.zenroro.kidzone.KidZoneActivity;
import com.zenroro.launcher.heart.R;
import com.material.widget.FloatingActionButton;
import com.test3dwallpaper.store.wallpaper3dStoreMain;
import com.weather.widget.LiuDigtalClock7;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.views.SVGImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rounded.corners.roundcorner.Views.RippleView;

public final class ActionRunnable implements Runnable {
    /**
     * Picks the case in run when owner is null. The AppOpenManager constructor sets it to -1, but
     * that instance returns from the owner branch before kind is read.
     */
    public final int kind;
    /**
     * The object the chosen kind casts and acts on, so its class must match the kind; for example,
     * kind 13 needs a KidZoneActivity.
     */
    public final Object target;
    /** The app-open ad bookkeeping: set only by the AppOpenManager constructor. */
    public final AppOpenManager owner;
    /**
     * Read only when owner is non-null; the generic constructor leaves it at 0, where it has no
     * effect.
     */
    public final int type;

    /**
     * Builds a task for the kind switch; owner stays null, so run skips the AppOpenManager branch.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = null;
        this.type = 0;
    }

    /**
     * Type 0 reports the default event. Every other type refreshes the owner.
     */
    public ActionRunnable(AppOpenManager appOpenManager, int i) {
        this.type = i;
        this.owner = appOpenManager;
        this.kind = -1;
        // target mirrors the owner so the field is filled for owner-driven tasks too.
        this.target = appOpenManager;
    }

    @Override
    public final void run() {
        // The owner branch is checked first and always returns, so kind and target are never
        // consulted for these tasks.
        if (owner != null) {
            switch (type) {
                case 0:
                    owner.report(Analytics.defaultEvent);
                    return;
                default:
                    owner.refresh();
                    return;
            }
        }
        switch (kind) {
            // Kinds 0 and 1 do the same thing: both report the default event through the holder's
            // analytics.
            case 0: {
                final ReportHolder holder = (ReportHolder) target;
                holder.analytics.report(Analytics.defaultEvent);
                return;
            }
            case 1: {
                final ReportHolder holder = (ReportHolder) target;
                holder.analytics.report(Analytics.defaultEvent);
                return;
            }
            case 2: {
                WallpaperCache wallpaperCache = (WallpaperCache) target;
                for (WallpaperDrawable wallpaperDrawable : (ArrayList<WallpaperDrawable>) wallpaperCache.wallpapers) {
                    // getWallpaperInfo is checked once per drawable; only when it returns null
                    // does each drawable re-read its state and redraw. Otherwise the loop changes
                    // nothing.
                    if (wallpaperCache.wallpaperManager.getWallpaperInfo() == null) {
                        wallpaperDrawable.refresh();
                        wallpaperDrawable.invalidateSelf();
                    }
                }
                return;
            }
            case 3: {
                FingerSlideAnimView fingerSlideAnimView = (FingerSlideAnimView) target;
                // A redraw is requested on every tick. The loop re-posts itself every 10 ms while
                // points remain, and calls finishAnimation instead of posting once the list is
                // empty, which ends the loop.
                fingerSlideAnimView.postInvalidate();
                if (fingerSlideAnimView.points.size() > 0) {
                    fingerSlideAnimView.postDelayed(fingerSlideAnimView.postRunnable, 10);
                    return;
                } else {
                    fingerSlideAnimView.finishAnimation();
                    return;
                }
            }
            case 4: {
                FloatingActionButton floatingActionButton = (FloatingActionButton) target;
                floatingActionButton.hideLabel();
                View labelView = (View) floatingActionButton.getTag(R.id.fab_label);
                return;
            }
            case 5: {
                GuideSetDefaultActivity guideSetDefaultActivity = (GuideSetDefaultActivity) target;
                guideSetDefaultActivity.overlay.setAlpha(1f);
                guideSetDefaultActivity.fadeInAnimator.start();
                guideSetDefaultActivity.fadeOutAnimator.start();
                GuideSetDefaultView guideSetDefaultView = guideSetDefaultActivity.guideView;
                // pulseCount works as a budget of remaining pulses: each run starts the pulse set
                // once, if it exists, and counts down. At 0 only the fades run. For example, with
                // 2, the first two runs pulse and the third does not.
                if (guideSetDefaultView != null && guideSetDefaultView.pulseCount != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.pulseAnimator;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.pulseCount--;
                    return;
                }
                return;
            }
            case 6: {
                IconDecoratorTask iconDecoratorTask = (IconDecoratorTask) target;
                IconDecoratorRepository iconDecoratorRepository = iconDecoratorTask.repository;
                ContentUriHolder holder = (ContentUriHolder) ThemeManager.getInstance(iconDecoratorTask.context).uriHolder;
                // The uriHolder from ThemeManager only gates the query; it is not used afterwards.
                if (holder != null) {
                    // Reads the decorator name from the first column of the first row and writes
                    // it to the preview URI as a "name" value. A null cursor, an empty cursor or
                    // an empty name leaves the preview untouched.
                    Cursor cursor = iconDecoratorTask.resolver.query(iconDecoratorRepository.uris.getUri("icon_decorator_name"), null, null, null, null);
                    if (cursor != null) {
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            String name = cursor.getString(0);
                            if (!TextUtils.isEmpty(name)) {
                                ContentValues values = new ContentValues();
                                values.put("name", name);
                                iconDecoratorTask.resolver.update(iconDecoratorRepository.uris.getUri("icon_decorator_name_preview"), values, null, null);
                            }
                        }
                        // Reached on every path with a non-null cursor, whether or not a name was
                        // copied.
                        cursor.close();
                    }
                }
                return;
            }
            case 7: {
                IconPackManager iconPackManager = (IconPackManager) target;
                // Promotes the pending pack to active. pendingPack is not cleared, so both fields
                // then refer to the same object.
                iconPackManager.activePack = iconPackManager.pendingPack;
                return;
            }
            case 8: {
                IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) target;
                PackageManager packageManager = iconShapeSettingActivity.getPackageManager();
                int index = 0;
                // Walks ITEMS in order and appends one bitmap per item to icons. It uses the
                // shaped icon of the first activity that resolves the item's intent, or a bitmap
                // made from the item's fallback when nothing resolves. updateIcons runs once,
                // after the last item.
                while (true) {
                    ArrayList arrayList = IconShapeSettingActivity.ITEMS;
                    if (index < arrayList.size()) {
                        ListItem listItem = (ListItem) arrayList.get(index);
                        List<ResolveInfo> list = packageManager.queryIntentActivities(listItem.intent, 0);
                        // When several apps match, only the first entry PackageManager returns
                        // supplies the icon.
                        if (list.size() > 0) {
                            iconShapeSettingActivity.icons.add(ConfigFlags.makeShapedIcon(list.get(0).loadIcon(packageManager), iconShapeSettingActivity.getApplicationContext()));
                        } else {
                            iconShapeSettingActivity.icons.add(Bitmap.createBitmap(listItem.fallbackIcon));
                        }
                        index++;
                    } else {
                        iconShapeSettingActivity.updateIcons();
                        return;
                    }
                }
            }
            case 9: {
                StrokeTask strokeTask = ((StrokeHolder) target).task;
                // The same read-then-copy as kind 6, but for the stroke name, through the
                // context's content resolver and without the uriHolder check.
                Cursor cursor = strokeTask.context.getContentResolver().query(strokeTask.uriBuilder.buildUri("icon_stroke_name"), null, null, null, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        String name = cursor.getString(0);
                        if (!TextUtils.isEmpty(name)) {
                            ContentValues values = new ContentValues();
                            values.put("name", name);
                            strokeTask.context.getContentResolver().update(strokeTask.uriBuilder.buildUri("icon_stroke_name_preview"), values, null, null);
                        }
                    }
                    cursor.close();
                }
                return;
            }
            case 10: {
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) target;
                // Shifts the bar down by its own height before hiding it. If the bar has not been
                // laid out, getHeight is 0 and it is only hidden.
                imageSelectorActivity.bottomBar.setTranslationY(imageSelectorActivity.bottomBar.getHeight());
                imageSelectorActivity.bottomBar.setVisibility(View.GONE);
                return;
            }
            case 11: {
                ImageSelectorActivity imageSelectorActivity = ((SelectorHolder) target).selector;
                // Kinds 11 and 12 are identical: when the selection is non-empty, it is prepared
                // and its first item is passed to selectItem. A null or empty selection does
                // nothing.
                if (imageSelectorActivity.selectedItems != null && !imageSelectorActivity.selectedItems.isEmpty()) {
                    ImageSelectorActivity.prepareSelection(imageSelectorActivity);
                    MediaItem mediaItem = (MediaItem) imageSelectorActivity.selectedItems.get(0);
                    imageSelectorActivity.selectItem(mediaItem);
                    return;
                }
                return;
            }
            case 12: {
                ImageSelectorActivity imageSelectorActivity = ((SelectorHolder) target).selector;
                if (imageSelectorActivity.selectedItems != null && !imageSelectorActivity.selectedItems.isEmpty()) {
                    ImageSelectorActivity.prepareSelection(imageSelectorActivity);
                    MediaItem mediaItem = (MediaItem) imageSelectorActivity.selectedItems.get(0);
                    imageSelectorActivity.selectItem(mediaItem);
                    return;
                }
                return;
            }
            case 13: {
                KidZoneActivity kidZoneActivity = (KidZoneActivity) target;
                // The next tick is posted first, but only while launches are allowed; times up,
                // stopping the timer and onDestroy clear that flag, so the loop ends with them.
                // The remaining time can't end it: the service sets it when timing begins, which
                // may come after the first tick. remainingTime is static and shared. It drops
                // 1000 ms per tick, and only positive values are shown. For example, 3000 shows
                // 3000, 2000 and 1000.
                if (KidZoneActivity.launchAllowed) {
                    kidZoneActivity.handler.postDelayed(this, 1000);
                }
                // A null timerView only skips the display; the count still drops below.
                TextView textView = kidZoneActivity.timerView;
                if (textView != null && KidZoneActivity.remainingTime > 0) {
                    textView.setText(FormatUtils.formatTime(KidZoneActivity.remainingTime));
                }
                KidZoneActivity.remainingTime -= 1000;
                return;
            }
            case 14: {
                LockHolder lockHolder = (LockHolder) target;
                // The field is written directly, so no setter logic runs.
                lockHolder.lockView.enabled = false;
                return;
            }
            case 15: {
                PatternHolder patternHolder = (PatternHolder) target;
                patternHolder.patternView.clearPattern();
                return;
            }
            case 16: {
                Drawable drawable = ((SVGImageView) ((LiuDigtalClock7) target).weatherIconIv).getDrawable();
                // Only an animated drawable is stopped; any other drawable, or none, is left as it
                // is.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                    return;
                }
                return;
            }
            case 17: {
                PositionHolder positionHolder = (PositionHolder) target;
                // Snaps the current position straight to the target with no easing, then asks the
                // GL view to render one frame.
                positionHolder.currentX = positionHolder.targetX + 0f;
                positionHolder.currentY = positionHolder.targetY + 0f;
                positionHolder.glView.requestRender();
                return;
            }

            case 18: {
                MagicSurfaceHolder holder = (MagicSurfaceHolder) target;
                holder.surfaceView.onPause();
                return;
            }
            case 19: {
                final MineWallpaperView view = (MineWallpaperView) target;
                final Context ctx = view.context;

                // The list is emptied or created first, so afterwards it holds only the results of
                // this scan.
                if (view.themes != null) {
                    view.themes.clear();
                } else {
                    view.themes = new ArrayList<>();
                }

                // Collects activities that answer several theme intents; each query appends to
                // themes through addThemes. An Exception or OutOfMemoryError skips the remaining
                // queries but keeps what was already added.
                try {
                    PackageManager pkgManager = ctx.getPackageManager();
                    view.addThemes(pkgManager, pkgManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    view.addThemes(pkgManager, pkgManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    view.addThemes(pkgManager, pkgManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));

                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory("com.fede.launcher.THEME_ICONPACK");
                    view.addThemes(pkgManager, pkgManager.queryIntentActivities(intent, 0));

                    intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory("com.anddoes.launcher.THEME");
                    view.addThemes(pkgManager, pkgManager.queryIntentActivities(intent, 0));
                } catch (Exception ignored) {
                } catch (OutOfMemoryError e) {
                }

                // For each theme found, looks up the string resource theme_wallpaper in that
                // theme's package, treats its value as a drawable name, and copies that drawable's
                // raw bytes to the theme's destPath. A theme missing either resource is skipped by
                // continue, and a failure on one theme is logged before the loop moves on.
                for (ThemePackage t: (ArrayList<ThemePackage>) view.themes) {
                    Resources res = null;
                    try {
                        // CONTEXT_IGNORE_SECURITY loads the other package's context regardless of
                        // security restrictions; only its resources are used here.
                        res = ctx.createPackageContext(t.packageName, Context.CONTEXT_IGNORE_SECURITY).getResources();
                        int resId = res.getIdentifier("theme_wallpaper", "string", t.packageName);

                        if (resId <= 0) continue;

                        String ref = res.getString(resId);
                        resId = res.getIdentifier(ref, "drawable", t.packageName);
                        if (resId <= 0) continue;

                        InputStream is = res.openRawResource(resId);

                        FileOutputStream fileOutputStream = null;
                        BufferedOutputStream bufferedOutputStream = null;

                        try {
                            fileOutputStream = new FileOutputStream(new File(t.destPath));
                            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                            // Bytes are copied one at a time: first while at least 1024 are
                            // reported available, then until read returns -1. Together the two
                            // loops copy the whole stream.
                            while (is.available() >= 1024){
                                bufferedOutputStream.write(is.read());
                            }
                            int data;
                            while ((data = is.read()) != -1){
                                bufferedOutputStream.write(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Each stream is closed in finally, even after a write failure. The
                            // buffered stream is closed before the file stream so its buffer is
                            // flushed into the file.
                            AsyncAppLoader.closeInputStream(is);
                            AsyncAppLoader.closeOutputStream(bufferedOutputStream);
                            AsyncAppLoader.closeOutputStream(fileOutputStream);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }

            //RippleAnimator
            case 20: {
                // Advances one ripple frame from the time elapsed since startTime. Phases -1 and 0
                // animate alpha, scale and radius; phase 1 animates only the radius. Status 4 runs
                // the exit. Any other status runs the entry, which ends in status 2 when status
                // was 1 and in exit otherwise.
                final RippleAnimator v = (RippleAnimator) target;
                Runnable runner = v.runnable;
                TimeInterpolator interpolatorOut = v.exitInterpolator;
                TimeInterpolator interpolatorIn = v.enterInterpolator;
                PointF _position = v.position;
                int _duration = v.duration;
                switch (v.phase) {
                    case -1:
                    case 0: {
                        int mRippleColor = v.color;
                        int duration = v.fadeDuration;
                        if (v.status != 4) {
                            //pulse Alpha
                            float alphaPercent = Math.min(1f, (float) (SystemClock.uptimeMillis() - v.startTime) / duration);
                            // Dividing the color's alpha channel by 255 maps it into 0..1, so a
                            // color with alpha 128 peaks near 0.5.
                            v.alpha = interpolatorIn.getInterpolation(alphaPercent) * Color.alpha(mRippleColor) / 255f;

                            float percent = Math.min(1f, (float) (SystemClock.uptimeMillis() - v.startTime) / _duration);
                            v.scale = interpolatorIn.getInterpolation(percent);

                            v.setCircle(_position.x, _position.y, v.radius * interpolatorIn.getInterpolation(percent));

                            // Entry ends only when both fractions reach 1, which is after the
                            // longer of the two durations.
                            if (alphaPercent == 1 && percent == 1) {
                                // Prepare for the next phase.
                                v.startTime = SystemClock.uptimeMillis();
                                // Status 1 moves to 2, so the ripple is held; any other status
                                // moves to 4, so the next frame runs the exit. startTime was just
                                // reset, so exit timing starts from zero.
                                v.setState(v.status != 1 ? 4 : 2);
                            }
                        } else {
                            //pulse Alpha
                            float alphaPercent = Math.min(1f, (float) (SystemClock.uptimeMillis() - v.startTime) / duration);
                            // Exit mirrors entry: alpha falls from the color's alpha to 0, and
                            // scale falls from 1 to 0.
                            v.alpha = Color.alpha(mRippleColor) * (1 - interpolatorOut.getInterpolation(alphaPercent)) / 255f;

                            float percent = Math.min(1f, (float) (SystemClock.uptimeMillis() - v.startTime) / _duration);
                            v.scale = 1 - interpolatorOut.getInterpolation(percent);

                            // The radius grows to 1.5 times radius while the ripple fades; with
                            // radius 100 and an interpolated value of 1, the circle ends at 150.
                            v.setCircle(_position.x, _position.y, v.radius * (1 + 0.5f * interpolatorOut.getInterpolation(percent)));

                            if (alphaPercent == 1 && percent == 1) {
                                // Prepare for the next phase.
                                v.setState(0);
                            }
                        }
                        // The next frame is scheduled about 16 ms ahead, roughly 60 per second,
                        // and only while isRunning is true. invalidateSelf redraws the current
                        // frame either way.
                        if (v.isRunning()) {
                            v.scheduleSelf(runner, SystemClock.uptimeMillis() + 16);
                        }
                        v.invalidateSelf();
                        break;
                    }
                    case 1: {
                        // A single fraction over duration drives both the entry and the exit of
                        // this radius-only ripple.
                        float percent = Math.min(1f, (float) (SystemClock.uptimeMillis() - v.startTime) / _duration);

                        if (v.status != 4) {
                            v.setCircle(_position.x, _position.y, v.radius * interpolatorIn.getInterpolation(percent));

                            if (percent == 1) {
                                // Prepare for the next phase.
                                v.startTime = SystemClock.uptimeMillis();
                                if (v.status == 1) v.setState(2);
                                else {
                                    // A ripple that is not held collapses to radius 0 at the end
                                    // of entry. Because startTime was just reset, the exit then
                                    // regrows it from 0 to radius using the out interpolator.
                                    v.setCircle(_position.x, _position.y, 0);
                                    v.setState(4);
                                }
                            }
                        } else {
                            v.setCircle(_position.x, _position.y, v.radius * interpolatorOut.getInterpolation(percent));
                            if (percent == 1) {
                                // Prepare for the next phase.
                                v.setState(0);
                            }
                        }
                        if (v.isRunning()) {
                            v.scheduleSelf(runner, SystemClock.uptimeMillis() + 16);
                        }
                        v.invalidateSelf();
                        break;
                    }
                }

                // A phase other than -1, 0 or 1 neither draws nor reschedules, so the frame loop
                // stops.
                break;
            }
            //RippleAnimator

            case 21: {
                RippleView rippleView = (RippleView) target;
                rippleView.invalidate();
                return;
            }
            case 22: {
                ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) target;
                // Only raises the flag; no theme is applied in this step.
                themeApplyActivity.applyPending = true;
                return;
            }
            case 23: {
                TaggedDispatcher dispatcher = (TaggedDispatcher) target;
                ThemeApplyActivity activity = (ThemeApplyActivity) dispatcher.target;
                activity.applyTheme();
                return;
            }
            case 24: {
                ThemeEachCategoryActivity themeEachCategoryActivity = (ThemeEachCategoryActivity) target;
                // Dismisses the progress dialog if one is showing. The toast appears only when
                // items exists and is still empty; a null list shows nothing.
                if (themeEachCategoryActivity.progressDialog != null) {
                    themeEachCategoryActivity.progressDialog.dismiss();
                }
                if (themeEachCategoryActivity.items != null && themeEachCategoryActivity.items.size() <= 0) {
                    ListUtil.makeText(themeEachCategoryActivity, Toast.LENGTH_SHORT, "Time out, please check later").show();
                    return;
                }
                return;
            }
            case 25: {
                TaggedDispatcher dispatcher = (TaggedDispatcher) target;
                VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) dispatcher.target;

                if (videoSelectorActivity.items != null && !videoSelectorActivity.items.isEmpty()) {
                    if (videoSelectorActivity.items != null && !videoSelectorActivity.items.isEmpty()) {
                        new LinearLayoutManager(videoSelectorActivity);
                        throw null;
                    }
                    MediaItem mediaItem = (MediaItem) videoSelectorActivity.items.get(0);
                }
                return;
            }
            case 26: {
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) target;
                WeatherIconColors weatherIconColors;
                try {
                    String lastForecast = null;
                    // Kinds 26 and 27 do the same work and differ only in how they reach the
                    // activity.
                    try {
                        lastForecast = widgetWeatherActivity.prefs.getString("last_weather_forecast", null);
                    } catch (ClassCastException e) {
                        widgetWeatherActivity.prefs.edit().remove("last_weather_forecast").commit();
                    }
                    weatherIconColors = EffectConfig.parse(lastForecast);
                    // The activity's place overwrites the parsed locality and country only when a
                    // locality is known. A null parse result is still sent.
                    if (weatherIconColors != null && !TextUtils.isEmpty(widgetWeatherActivity.weatherPlace.locality)) {
                        weatherIconColors.locality = widgetWeatherActivity.weatherPlace.locality;
                        weatherIconColors.country = widgetWeatherActivity.weatherPlace.country;
                    }
                    // The result goes to the activity's handler as message 105 instead of being
                    // applied here, so it is handled on that handler's thread.
                    Message obtain = Message.obtain();
                    obtain.what = 105;
                    obtain.obj = weatherIconColors;
                    widgetWeatherActivity.handler.sendMessage(obtain);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 27: {
                WeatherHolder holder = (WeatherHolder) target;
                WidgetWeatherActivity widgetWeatherActivity = holder.activity;
                WeatherIconColors weatherIconColors;
                try {
                    String lastForecast = null;
                    try {
                        lastForecast = widgetWeatherActivity.prefs.getString("last_weather_forecast", null);
                    } catch (ClassCastException e) {
                        widgetWeatherActivity.prefs.edit().remove("last_weather_forecast").commit();
                    }
                    weatherIconColors = EffectConfig.parse(lastForecast);
                    if (weatherIconColors != null && !TextUtils.isEmpty(widgetWeatherActivity.weatherPlace.locality)) {
                        weatherIconColors.locality = widgetWeatherActivity.weatherPlace.locality;
                        weatherIconColors.country = widgetWeatherActivity.weatherPlace.country;
                    }
                    Message obtain = Message.obtain();
                    obtain.what = 105;
                    obtain.obj = weatherIconColors;
                    widgetWeatherActivity.handler.sendMessage(obtain);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                // Any kind without a case of its own treats target as the 3D wallpaper store. It
                // posts a follow-up task 10 seconds ahead, then builds a LoadTask wired to the
                // store's handler, records it on the store and starts it.
                wallpaper3dStoreMain store = (wallpaper3dStoreMain) target;
                store.handler.postDelayed(new TaskRunnable(this, 24), 10000);
                LoadTask loadTask = new LoadTask(1);
                loadTask.handler = store.handler;
                // The weak reference lets the task reach the store without keeping the store from
                // being garbage-collected.
                loadTask.weakReference = new WeakReference<>(store);
                store.loadTask = loadTask;
                loadTask.execute();
                return;
            }
        }
    }
}
