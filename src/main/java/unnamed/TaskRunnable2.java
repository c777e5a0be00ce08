/*
 * Runs a deferred action chosen by an integer code, so one Runnable class can carry many unrelated
 * jobs posted to handlers or executors. Each instance pairs a code with a target and a payload.
 * run() switches on the code, casts both objects to the types that branch expects and does the
 * work. A wrong pairing shows up only as a ClassCastException when run() executes. Branches cover
 * UI binding, clock colours, price labels, favorites database writes and content-provider reads
 * whose result is posted back to the main thread. Any code outside 0–28 reaches the default
 * branch, which applies a drawable to a view.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.transition.FragmentTransitionSupport;
import androidx.lifecycle.DispatchQueue;
import androidx.palette.graphics.Palette;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.android.billingclient.api.SkuDetails;
import com.google.common.base.Supplier;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;
import com.google.common.cache.RemovalListeners;
import com.google.common.util.concurrent.Callables;
import com.iconlib.edit.studio.MainActivity;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.welrovan.theme.store.MineThemeView;
import com.lib.request.Request;
import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.ShortcutInfo;
import com.zenroro.launcher.allapps.AllAppsContainerView;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.model.LoaderResults;
import com.zenroro.launcher.prime.PrimePriceView;
import com.zenroro.launcher.prime.PrimeProActivity;
import com.zenroro.launcher.widget.weather.GifView;

import pl.droidsonroids.gif.GifDrawable;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

// Runs one of several small tasks, selected by type, on a target with a payload.
public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run(): 0 to 28 each have their own case, and any other value, negative
     * ones included, uses the default drawable branch.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public TaskRunnable2(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes the code at 6, with the view as target and the rect as payload; run() passes both to
     * getBoundsOnScreen.
     */
    public TaskRunnable2(FragmentTransitionImpl impl, View view, Rect rect) {
        this.type = 6;
        this.target = view;
        this.payload = rect;
    }

    @Override
    public final void run() {
        int i = type;
        Object obj = payload;
        Object obj2 = target;
        // Stays null unless case 11 reads decorators, so null is what gets posted when no base URI
        // is configured.
        ArrayList arrayList = null;
        switch (i) {

            case 0 -> {
                AllAppsContainerView allAppsContainerView = (AllAppsContainerView) obj2;
                ArrayList arrayList2 = (ArrayList) obj;
                // Code 0: target is the all-apps container, and the payload list of predicted
                // components goes to its app list.
                allAppsContainerView.mApps.setPredictedAppComponents(arrayList2);
                return;
            }
            case 1 -> {
                AllAppsContainerView allAppsContainerView2 = (AllAppsContainerView) obj2;
                Set set = (Set) obj;
                boolean z2 = AllAppsContainerView.mIsHorizontalDrawer;
                allAppsContainerView2.updateIconBadges(set);
                return;
            }
            case 2 -> {
                Launcher launcher = (Launcher) obj2;
                ArrayList arrayList3 = (ArrayList) obj;
                // Binds the items with the flag false, then clears mScreenRunnable on the
                // launcher.
                launcher.bindItems(arrayList3, false);
                launcher.mScreenRunnable = null;
                return;
            }
            case 3 -> {
                // Static library members are called with a null receiver; instance ones pass the
                // target as receiver.
                LibraryLambda.call(Callables.class, "lambda$threadRenaming$3", new Class<?>[]{Supplier.class, Runnable.class}, null, (Supplier) obj2, (Runnable) obj);
                return;
            }
            case 4 -> {
                ((ErrorListener) obj2).onError((OutOfMemoryError) obj);
                return;
            }
            case 5 -> LibraryLambda.call(DefaultSpecialEffectsController.class, "applyContainerChanges", new Class<?>[]{SpecialEffectsController.Operation.class}, (DefaultSpecialEffectsController) obj2, (SpecialEffectsController.Operation) obj);
            case 6 -> {
                View view = (View) obj2;
                LibraryLambda.call(FragmentTransitionImpl.class, "getBoundsOnScreen", new Class<?>[]{View.class, Rect.class}, new FragmentTransitionSupport(), view, (Rect) obj);
            }
            case 7 -> {
                DispatchQueue dispatchQueue = (DispatchQueue) obj2;
                Runnable runnable = (Runnable) obj;
                dispatchQueue.getClass();
                runnable.getClass();
                throw null;
            }
            case 8 -> {
                FavoritesStore favoritesStore = (FavoritesStore) obj2;
                ComponentName componentName = (ComponentName) obj;
                SQLiteOpenHelper favoritesDbHelper = (FavoritesDbHelper) favoritesStore.dbHelper;
                // Starts at -1, which matches SQLiteDatabase.insert's return value on failure; in
                // that case the new in-memory entry gets id -1.
                long j = -1;
                try {
                    // Code 8 records one launch of a component: an unknown component gets a new
                    // row with count 1, and a known one has its count raised, for example from 4
                    // to 5, both in memory and in the row.
                    FavoriteEntry entry = favoritesStore.findEntry(componentName);
                    ContentValues contentValues = new ContentValues();
                    if (entry == null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        contentValues.put("componentname", componentName.flattenToString());
                        contentValues.put("package", componentName.getPackageName());
                        contentValues.put("installed", Integer.valueOf(1));
                        contentValues.put("count", Integer.valueOf(1));
                        contentValues.put("lastAccess", Long.valueOf(currentTimeMillis));

                        // insert returns the new row id, which is narrowed to int for the entry's
                        // id.
                        j = favoritesDbHelper.getWritableDatabase().insert("favorite", null, contentValues);
                        FavoriteEntry entry2 = new FavoriteEntry(componentName);
                        entry2.id = (int) j;
                        entry2.packageName = componentName.getPackageName();
                        entry2.count = 1;
                        entry2.installed = 1;
                        entry2.lastAccess = currentTimeMillis;

                        ((ArrayList) favoritesStore.entries).add(entry2);

                    } else {
                        // The in-memory entry is updated first; the row is then matched by _id,
                        // using the entry's id as text.
                        entry.installed = 1;
                        int i4 = entry.count + 1;
                        entry.count = i4;
                        contentValues.put("installed", Integer.valueOf(1));
                        contentValues.put("count", Integer.valueOf(i4));
                        contentValues.put("lastAccess", Long.valueOf(System.currentTimeMillis()));

                        String[] strArr = new String[1];
                        strArr[0] = "" + entry.id;
                        favoritesDbHelper.getWritableDatabase().update("favorite", contentValues, "_id=?", strArr);
                    }
                } catch (Exception e) {
                    // Any exception is printed and swallowed, so the follow-up task below is still
                    // scheduled.
                    e.printStackTrace();
                }
                // Runs TaskRunnable3 with code 11 on the store, whether or not the database write
                // succeeded.
                EffectConfig.runAsync(new TaskRunnable3(favoritesStore, 11), null);
            }
            case 9 -> {
                // Code 9 removes a package from both the favorites table and the in-memory
                // entries.
                FavoritesStore favoritesStore2 = (FavoritesStore) obj2;
                String str = (String) obj;
                // A failed delete is ignored, and the in-memory removal still takes place.
                try {
                    ((FavoritesDbHelper) favoritesStore2.dbHelper).getWritableDatabase().delete("favorite", "package=?", new String[]{str});
                } catch (Exception e2) {
                }
                // Holds the entries list's lock while removing. The loop runs from the end so that
                // removing an element does not shift entries not yet visited.
                synchronized ((ArrayList) favoritesStore2.entries) {
                    for (int size = ((ArrayList) favoritesStore2.entries).size() - 1; size >= 0; size--) {
                        FavoriteEntry entry3 = (FavoriteEntry) ((ArrayList) favoritesStore2.entries).get(size);
                        if (TextUtils.equals(str, entry3.packageName)) {
                            ((ArrayList) favoritesStore2.entries).remove(entry3);
                        }
                    }
                }
                // Listeners are notified outside the lock. Each one is cast to
                // AllAppsContainerView, so a listener of any other type throws ClassCastException.
                ArrayList arrayList4 = (ArrayList) favoritesStore2.listeners;
                Iterator it3 = arrayList4.iterator();
                while (it3.hasNext()) {
                    AppChangeListener appChangeListener = (AppChangeListener) it3.next();
                    ((AllAppsContainerView) appChangeListener).onRecentChange();
                    ((AllAppsContainerView) appChangeListener).onAppInstallChange();
                }
            }
            case 10 -> GifView.stopGifAnimation((GifView) obj2, (GifDrawable) obj);
            case 11 -> {
                // Code 11 reloads the decorator list from a content provider on the calling
                // thread, then hands it to the main thread.
                IconDecoratorTask iconDecoratorTask = (IconDecoratorTask) obj2;
                ModeDispatcher modeDispatcher = (ModeDispatcher) obj;
                IconDecoratorRepository iconDecoratorRepository = iconDecoratorTask.repository;
                ArrayList arrayList5 = iconDecoratorRepository.decorators;
                IconDecoratorUris iconDecoratorUris = iconDecoratorRepository.uris;
                // Without a base URI the query is skipped, and null is posted instead of a list.
                if (iconDecoratorUris.baseUri != null) {
                    ArrayList list = arrayList5;
                    // Cleared first, so an empty, missing or failing query leaves an empty list
                    // rather than old decorators.
                    list.clear();
                    try (Cursor query = iconDecoratorRepository.context.getContentResolver().query(iconDecoratorUris.getUri("icon_decorator_name"), null, null, null, null)) {
                        if (query != null) {
                            // Reads only the first column of the first row; that single string is
                            // parsed into the decorator entries.
                            if (query.getCount() > 0) {
                                query.moveToFirst();
                                String string = query.getString(0);
                                list.addAll(IconDecoratorRepository.parseDecorators(string));
                            }
                        }
                    } catch (Exception e3) {
                    }
                    // This is the repository's own list, so the main-thread consumer receives that
                    // same shared object, not a copy.
                    arrayList = list;
                }
                // Posts the result to the main looper as TaskRunnable1 code 8, carrying the
                // dispatcher and the list or null.
                new Handler(Looper.getMainLooper()).post(new TaskRunnable1(8, modeDispatcher, arrayList));
            }
            case 12 -> ((BorderSelectListener) obj2).onBordersSelected((ArrayList) obj);
            case 13 -> {
                // Code 13 gets icon pack options for the listener, either locally or through a
                // network request.
                IconPackManager iconPackManager = (IconPackManager) obj2;
                BorderSelectListener borderSelectListener = (BorderSelectListener) obj;
                iconPackManager.getClass();
                try {
                    // The analytics call is inside the try, so if it throws, the code falls back
                    // to local options.
                    Analytics.instance.trackScreen("IconPackManager");
                    TaggedDispatcher.logVerbose(IconPackManager.defaultPackage);
                    // For that one package name, options are delivered directly. Any other name is
                    // fetched through Request with a callback that delivers them later.
                    if (TextUtils.equals(IconPackManager.defaultPackage, "s_s")) {
                        iconPackManager.deliverOptions(borderSelectListener);
                    } else {
                        HashMap hashMap = Request.requestMap;
                        Request.Companion.fetchOptions(iconPackManager.context, IconPackManager.defaultPackage, new IconPackOptionsCallback(iconPackManager, borderSelectListener));
                    }
                } catch (Exception e4) {
                    // Any exception is logged, and the locally known options are delivered so the
                    // listener still gets a reply.
                    Log.e("IconPackManager", "Error fetching options", e4);
                    iconPackManager.deliverOptions(borderSelectListener);
                }
            }
            case 14 -> {
                ListCallback listCallback = (ListCallback) obj2;
                ArrayList arrayList6 = (ArrayList) obj;
                // Codes 14 and 15 silently ignore a null callback.
                if (listCallback != null) {
                    listCallback.onOptionsChanged(arrayList6);
                }
            }
            case 15 -> {
                ListCallback listCallback2 = (ListCallback) obj2;
                Exception exception = (Exception) obj;
                if (listCallback2 != null) {
                    listCallback2.onError(exception);
                }
            }
            // Codes 16 to 18 each forward the target and payload to a single library or widget
            // call.
            case 16 -> LibraryLambda.call(JobInfoSchedulerService.class, "lambda$onStartJob$0", new Class<?>[]{JobParameters.class}, (JobInfoSchedulerService) obj2, (JobParameters) obj);
            case 17 -> LevelPlayNativeAd.f((LevelPlayNativeAd) obj2, (AdInfo) obj);
            case 18 -> LiuDigtalClock.applyPalettes((LiuDigtalClock) obj2, (Palette[]) obj);
            case 19 -> {
                MixedCallbackHolder mixedCallbackHolder = (MixedCallbackHolder) obj2;
                Palette palette = (Palette) obj;
                // The clock is taken from the holder's second slot.
                LiuDigtalClock liuDigtalClock = (LiuDigtalClock) mixedCallbackHolder.second;
                // In wallpaper-colour mode with a palette, the palette's darkness picks the dark
                // or light text colour. Otherwise only the explicit dark or light text modes
                // change the colour, and in any other mode it is left unchanged.
                if (LiuDigtalClock.usesWallpaperColor(liuDigtalClock) && palette != null) {
                    if (PaletteHelper.getInstance().isDarkPalette(palette)) {
                        liuDigtalClock.updateTextColor(liuDigtalClock.mDarkColor);
                    } else {
                        liuDigtalClock.updateTextColor(liuDigtalClock.mLightColor);
                    }
                } else if (LiuDigtalClock.isDarkTextMode(liuDigtalClock) || LiuDigtalClock.isLightTextMode(liuDigtalClock)) {
                    if (LiuDigtalClock.isDarkTextMode(liuDigtalClock)) {
                        liuDigtalClock.updateTextColor(liuDigtalClock.mDarkColor);
                    } else {
                        liuDigtalClock.updateTextColor(liuDigtalClock.mLightColor);
                    }
                }
                // The icon defaults to the unknown-weather drawable. Live weather wins over the
                // stored weather data, and the default stays when both are absent.
                int icon = R.drawable.weather_unknow;
                if (LiuDigtalClock.getLiveWeather(liuDigtalClock) != null) {
                    icon = LiuDigtalClock.getLiveWeather(liuDigtalClock).getIcon();
                } else {
                    WeatherPlace g = WidgetWeatherActivity.parseWeather(WidgetWeatherActivity.readWeatherData(LiuDigtalClock.getClockContext(liuDigtalClock)), null);
                    if (g != null) {
                        icon = g.getIcon();
                    }
                }
                if (liuDigtalClock.userLiveWeatherIcon && LiuDigtalClock.getLiveWeather(liuDigtalClock) != null) {
                    // When the live-weather icon option is on, iconCode indexes the icon table, so
                    // it must be within that array's bounds.
                    icon = WeatherIconColors.getIcons()[LiuDigtalClock.getLiveWeather(liuDigtalClock).iconCode];
                }
                liuDigtalClock.updateImageColor(icon);
            }
            case 20 -> {
                MixedCallbackHolder mixedCallbackHolder2 = (MixedCallbackHolder) obj2;
                Palette[] paletteArr = (Palette[]) obj;
                // Code 20 uses only the first palette; if it is null, the clock colour is left as
                // it is.
                if (paletteArr[0] != null) {
                    if (PaletteHelper.getInstance().isDarkPalette(paletteArr[0])) {
                        ((ClockHolder) mixedCallbackHolder2.second).clock.updateTextColor(((ClockHolder) mixedCallbackHolder2.second).clock.mDarkColor);
                    } else {
                        ((ClockHolder) mixedCallbackHolder2.second).clock.updateTextColor(((ClockHolder) mixedCallbackHolder2.second).clock.mLightColor);
                    }
                }
            }
            case 21 -> LoaderResults.bindLoadedItems((LoaderResults) obj2, (ArrayList) obj);
            case 22 -> LibraryLambda.call(LocationManagerCompat.class, "lambda$getCurrentLocation$0", new Class<?>[]{Consumer.class, Location.class}, null, (Consumer) obj2, (Location) obj);
            case 23 -> {
                MainActivity mainActivity = (MainActivity) obj2;
                // Code 23 shows the payload bitmap in the activity's preview image.
                mainActivity.getViewBinding().previewImage.setImageBitmap((Bitmap) obj);
            }
            case 24 -> MineThemeView.showThemes((MineThemeView) obj2, (ArrayList) obj);
            case 25 -> {
                View view2 = (View) obj2;
                ShortcutInfo shortcutInfo = (ShortcutInfo) obj;
                ((BubbleTextView) view2).applyFromShortcutInfo(shortcutInfo, false);
            }
            case 26 -> {
                ImageLoadTask imageLoadTask = (ImageLoadTask) obj2;
                Bundle bundle = (Bundle) obj;
                PreviewSurfaceCallback previewSurfaceCallback = (PreviewSurfaceCallback) imageLoadTask.target;
                // Code 26 marks the surface as not ready before anything else. Only when both the
                // bundle and the surface are present does it store the reply Message, attach any
                // view registered under callbackId, and reply if one is pending.
                previewSurfaceCallback.isSurfaceReady.set(false);
                if (bundle != null && previewSurfaceCallback.surface != null) {
                    previewSurfaceCallback.pendingMessage = (Message) bundle.getParcelable("callback");
                    View view3 = (View) PreviewSurfaceCallback.surfaceCallbacks.get(previewSurfaceCallback.callbackId);
                    if (view3 != null) {
                        previewSurfaceCallback.attachPreview(view3);
                    }
                    if (previewSurfaceCallback.hasPending) {
                        previewSurfaceCallback.replyAndRelease();
                    }
                }
            }
            case 27 -> {
                // Code 27 reverses the usual order: the target is the SKU details and the payload
                // is the activity.
                SkuDetails primePriceInfo = (SkuDetails) obj2;
                PrimeProActivity primeProActivity = (PrimeProActivity) obj;
                String str2 = PrimeProActivity.lastClickPrimeKey;
                // Matches one of three SKU ids, shows the price in the matching view and caches it
                // under a separate preference key; any other SKU is ignored.
                if (TextUtils.equals("love_prime_all", primePriceInfo.getSku())) {
                    PrimePriceView primePriceView = primeProActivity.getBinding().ppvForever;
                    String price = primePriceInfo.getPrice();
                    // Acts as a null check, so a null price throws before the view or preferences
                    // are touched.
                    price.getClass();
                    primePriceView.setPrice(price);
                    String price2 = primePriceInfo.getPrice();
                    PrefsHelper.getPrefs(primeProActivity).putString(PrefsHelper.getPrefsName(primeProActivity), "one_time_price", price2);
                } else if (TextUtils.equals("love_launcher_yearly_subs", primePriceInfo.getSku())) {
                    PrimePriceView primePriceView2 = primeProActivity.getBinding().ppvYear;
                    String price3 = primePriceInfo.getPrice();
                    price3.getClass();
                    primePriceView2.setPrice(price3);
                    String price4 = primePriceInfo.getPrice();
                    PrefsHelper.getPrefs(primeProActivity).putString(PrefsHelper.getPrefsName(primeProActivity), "year_sub_price", price4);
                } else if (TextUtils.equals("love_launcher_monthly_subs", primePriceInfo.getSku())) {
                    PrimePriceView primePriceView3 = primeProActivity.getBinding().ppvMonth;
                    String price5 = primePriceInfo.getPrice();
                    price5.getClass();
                    primePriceView3.setPrice(price5);
                    String price6 = primePriceInfo.getPrice();
                    PrefsHelper.getPrefs(primeProActivity).putString(PrefsHelper.getPrefsName(primeProActivity), "month_sub_price", price6);
                }
            }
            case 28 -> LibraryLambda.call(RemovalListeners.class, "lambda$asynchronous$0", new Class<?>[]{RemovalListener.class, RemovalNotification.class}, null, (RemovalListener) obj2, (RemovalNotification) obj);
            // The default case applies the drawable by view kind: image for an ImageView, top
            // compound drawable for a TextView, background for any other view.
            default -> {
                View view4 = (View) obj2;
                Drawable drawable = (Drawable) obj;

                if (!(view4 instanceof ImageView)) {
                    if (!(view4 instanceof TextView)) {
                        view4.setBackgroundDrawable(drawable);
                    } else {
                        TextView textView = (TextView) view4;
                        // getCompoundDrawables returns left, top, right, bottom, so index 1 is
                        // replaced while the other three are kept.
                        textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0], drawable, textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
                    }
                } else {
                    ((ImageView) view4).setImageDrawable(drawable);
                }
            }
        }
    }


}
