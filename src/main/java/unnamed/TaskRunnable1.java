/*
 * Runs one of many unrelated short jobs, such as UI updates, file writes, content-provider reads,
 * billing price display and calls into IronSource helpers, from one Runnable so callers can post
 * any of them to a handler or executor. The constructor stores a type code and two untyped
 * arguments. run() casts target and payload to the types that code expects, so a mismatched pair
 * fails with ClassCastException. Codes 7 and 10 post a follow-up runnable to a Handler so their
 * result reaches another thread, and code 16 returns its value through an array slot.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;

import com.iconlib.edit.studio.MainActivity;
import com.ironsource.bt$b;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.welrovan.theme.store.ThemeLatestView;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.allapps.AllAppsContainerView;
import com.zenroro.launcher.allapps.AlphabeticalAppsList;
import com.zenroro.launcher.allapps.horizontal.AppsCustomizePagedView;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.prime.PrimePriceView;
import com.zenroro.launcher.prime.PrimeProActivity;
import com.zenroro.launcher.wallpaperchange.fragment.WallpaperChangeFragment;
import com.zenroro.launcher.welcomeguide.ThemeChooseView;
import com.weather.widget.LiuDigtalClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several small posted tasks; {@link #type} selects the task,
 * {@link #target} and {@link #payload} are its two arguments.
 */
public final class TaskRunnable1 implements Runnable {
    public final Object target;
    public final Object payload;
    public final int type;

    public TaskRunnable1(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        // These locals are shared scratch space: result is the stream in case 4, the cached name
        // in case 7 and the matched pricing phase in case 19, and index counts loop steps in cases
        // 18 and 19.
        FileOutputStream outputStream = null;
        Object result = null;
        int index = 0;
        switch (type) {
            case 0:
                AllAppsContainerView allAppsContainerView = (AllAppsContainerView) this.target;
                Rect rect = (Rect) this.payload;
                boolean isHorizontalDrawer = AllAppsContainerView.mIsHorizontalDrawer;
                allAppsContainerView.setInsets(rect);
                return;
            case 1:
                AllAppsContainerView containerView = (AllAppsContainerView) this.target;
                ArrayList newInstallApps = (ArrayList) this.payload;
                AlphabeticalAppsList mApps = containerView.mApps;
                mApps.setNewInstallAppsComponents(newInstallApps);
                AppsCustomizePagedView appsCustomizePagedView = containerView.mAppsCustomizePagedView;
                // Suggested apps are refreshed only when the horizontal paged drawer view exists;
                // the new-install list is stored either way.
                if (appsCustomizePagedView != null) {
                    appsCustomizePagedView.updateSuggestAppInfos(mApps.getPredictedApps(), true);
                    return;
                }
                return;
            case 2:
                ((Launcher) this.target).bindItems((ArrayList) this.payload, false);
                return;
            case 3:
                ((ImageTarget) this.target).onBitmapDecoded((Bitmap) this.payload);
                return;
            case 4:
                Context context = (Context) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                // Writes the bitmap as JPEG at quality 80 to a file named blur in the app-private
                // image directory; getDir with mode 0 (MODE_PRIVATE) creates that directory if
                // needed, and any failure is swallowed.
                try {
                    ContextWrapper contextWrapper = new ContextWrapper(context);
                    FileOutputStream blurStream = new FileOutputStream(new File(contextWrapper.getDir("image", 0), "blur"));
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, blurStream);
                        blurStream.close();
                    } catch (Throwable t) {
                        // On a failed write the stream is closed before the error is dropped, so
                        // the file handle is not left open.
                        result = blurStream;
                        if (result != null) {
                            try {
                                ((FileOutputStream) result).close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } catch (Throwable t) {
                }
                return;
            case 5:
                // androidx.activity's own step (its addObserverForBackInvoker; the served 1.8.2 keeps it
                // inside ComponentActivity): once the activity is created, its window's back invoker
                // drives the dispatcher.
                ComponentActivity backActivity = (ComponentActivity) this.target;
                OnBackPressedDispatcher backDispatcher = (OnBackPressedDispatcher) this.payload;
                // The observer stays registered for the activity's lifetime but acts only on
                // ON_CREATE, and only on API 33 or later, where getOnBackInvokedDispatcher exists.
                backActivity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                        backDispatcher.setOnBackInvokedDispatcher(backActivity.getOnBackInvokedDispatcher());
                    }
                });
                return;
            case 6:
                ((ErrorListener) this.target).onBitmap((Bitmap) this.payload);
                return;
            case 7:
                IconDecoratorLoader iconDecoratorLoader = (IconDecoratorLoader) this.target;
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.payload;
                IconDecoratorRepository iconDecoratorRepository = iconDecoratorLoader.repo;
                IconDecoratorUris iconDecoratorUris = iconDecoratorRepository.uris;
                // Without a base URI no query runs and result stays null, so the callback below
                // receives null.
                if (iconDecoratorUris.baseUri != null) {
                    try {
                        // Only the first column of the first row is read; an empty cursor or a
                        // query exception leaves cachedName as it was, so the last cached value is
                        // delivered.
                        Cursor cursor = iconDecoratorRepository.context.getContentResolver().query(iconDecoratorUris.getUri("icon_back_name"), null, null, null, null);
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                iconDecoratorRepository.cachedName = IconDecoratorRepository.parseName(cursor.getString(0));
                            }
                            cursor.close();
                        }
                    } catch (Exception ignored) {
                    }
                    result = iconDecoratorRepository.cachedName;
                }
                // The name is handed back on the main thread through ResultRunnable with code 3,
                // because this task may run on a worker thread.
                new Handler(Looper.getMainLooper()).post(new ResultRunnable(iconDecoratorLoader, 3, callbackDispatcher, result));
                return;
            case 8:
                ModeDispatcher modeDispatcher = (ModeDispatcher) this.target;
                List options = (List) this.payload;
                // A null or empty option list is dropped without notifying the dispatcher.
                if (options == null || options.isEmpty()) {
                    return;
                }
                modeDispatcher.onOptionsChanged(options);
                return;
            case 9:
                ((ResultCallback) this.target).onError((Exception) this.payload);
                return;
            case 10:
                IconPackManager iconPackManager = (IconPackManager) this.target;
                ListCallback listCallback = (ListCallback) this.payload;
                Handler handler = iconPackManager.handler;
                try {
                    // TextUtils.isEmpty treats null as empty, so missing default data posts
                    // TaskRunnable3 code 16 instead of loading; a thrown exception is logged and
                    // posted as TaskRunnable2 code 15 carrying the exception.
                    String defaultData = iconPackManager.loadDefault();
                    if (!TextUtils.isEmpty(defaultData)) {
                        iconPackManager.loadData(defaultData, listCallback);
                    } else {
                        handler.post(new TaskRunnable3(listCallback, 16));
                    }
                    return;
                } catch (Exception e) {
                    Log.e("IconPackManager", "Error loading default data", e);
                    handler.post(new TaskRunnable2(15, listCallback, e));
                    return;
                }
            case 11:
                // Codes 11 to 15 pass both arguments unchanged to static helpers and add nothing
                // of their own.
                IronSourceThreadManager.b((Runnable) this.target, (CountDownLatch) this.payload);
                return;
            case 12:
                Launcher.handleEvent((Launcher) this.target, (LauncherEvent) this.payload);
                return;
            case 13:
                Launcher.applyBundle((Launcher) this.target, (Bundle) this.payload);
                return;
            case 14:
                LevelPlayNativeAd.d((LevelPlayNativeAd) this.target, (AdInfo) this.payload);
                return;
            case 15:
                LevelPlayNativeAd.e((LevelPlayNativeAd) this.target, (IronSourceError) this.payload);
                return;
            case 16:
                // The palette is returned by writing slot 0 of the caller's array, so the caller
                // must pass an array of length at least 1 and read it after the task runs.
                ClockHolder clockHolder = (ClockHolder) this.target;
                ((Palette[]) this.payload)[0] = PaletteHelper.getInstance().generate(LiuDigtalClock.getPaletteSource(clockHolder.context));
                return;
            case 17:
                String createdName = (String) this.payload;
                int requestCode = MainActivity.requestCode;
                // Duration 0 is Toast.LENGTH_SHORT; the text is a fixed prefix followed by the
                // created name.
                Toast.makeText((Context) this.target, "已创建 " + createdName, 0).show();
                return;
            case 18:
                EventReporter eventReporter = (EventReporter) this.target;
                File file = (File) this.payload;
                try {
                    // The mask is decoded once and applied to every bitmap in the loop.
                    Bitmap mask = BitmapFactory.decodeResource(eventReporter.context.getResources(), R.drawable.ic_picture_mask_heart);
                    // Masking runs only when a file is passed.
                    if (file != null) {
                        // Masks at most the first three bitmaps, reusing cached results when present.
                        while (index < eventReporter.bitmaps.size() && !eventReporter.cancelled) {
                            String[] cacheNames = EventReporter.cacheNames;
                            // Only indexes 0 to 2 are processed, each with its own cache file name
                            // from cacheNames, so a list of 5 bitmaps leaves the last two
                            // unmasked.
                            if (index >= 3) {
                                return;
                            }
                            String cachePath = eventReporter.context.getExternalCacheDir() + "/" + cacheNames[index];
                            // decodeFile returns null for a missing or unreadable file, which
                            // triggers masking and saving the result to that path for next time.
                            Bitmap cached = BitmapFactory.decodeFile(cachePath);
                            if (cached == null) {
                                cached = PictureEffectSettingActivity.applyMask((Bitmap) eventReporter.bitmaps.get(index), mask);
                                AppConstants.saveBitmap(cached, cachePath);
                            }
                            // The bitmap is replaced in the shared list, so later readers of
                            // bitmaps see the masked version.
                            eventReporter.bitmaps.set(index, cached);
                            index++;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception ends the task silently, leaving earlier indexes already
                    // replaced.
                    return;
                }
            case 19:
                ArrayList products = (ArrayList) this.target;
                PrimeProActivity primeProActivity = (PrimeProActivity) this.payload;
                String lastClickPrimeKey = PrimeProActivity.lastClickPrimeKey;
                int size = products.size();
                while (index < size) {
                    ProductDetails productItem = (ProductDetails) products.get(index);
                    String productType = productItem.getProductType();
                    String productId = productItem.getProductId();
                    // For one-time products only the id love_prime_all updates a view, the forever
                    // price, and that price is also saved under one_time_price.
                    if (TextUtils.equals("inapp", productType)) {
                        ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productItem.getOneTimePurchaseOfferDetails();
                        if (oneTimeOffer != null) {
                            String oneTimePrice = oneTimeOffer.getFormattedPrice();
                            if (TextUtils.equals("love_prime_all", productId)) {
                                PrimePriceView primePriceView = primeProActivity.getBinding().ppvForever;
                                primePriceView.setPrice(oneTimePrice);
                                PrefsHelper.get(primeProActivity).putString(PrefsHelper.getPrefsName(primeProActivity), "one_time_price", oneTimePrice);
                            }
                        }
                    } else if (TextUtils.equals("subs", productItem.getProductType())) {
                        // Each subscription offer of the product is scanned; the id is first
                        // compared by hash code and then confirmed with equals, the same check a
                        // switch on a String makes.
                        Iterable subscriptionOffers = productItem.getSubscriptionOfferDetails();
                        if (subscriptionOffers != null) {
                            for (ProductDetails.SubscriptionOfferDetails subscriptionOffer : (Iterable<ProductDetails.SubscriptionOfferDetails>) subscriptionOffers) {
                                int hashCode = productId.hashCode();
                                if (hashCode != -1313015721) {
                                    if (hashCode != 1637030742 || !productId.equals("love_launcher_yearly_subs")) {
                                        continue;
                                    }
                                    PrimePriceView yearPriceView = primeProActivity.getBinding().ppvYear;
                                    // Picks the first pricing phase whose ISO 8601 billing period
                                    // is P1Y; if none matches, result is null and the view gets an
                                    // empty string. Every offer of the yearly product runs this,
                                    // so the last offer scanned sets the final price.
                                    Iterator yearPhases = subscriptionOffer.getPricingPhases().getPricingPhaseList().iterator();
                                    while (true) {
                                        if (!yearPhases.hasNext()) {
                                            result = null;
                                            break;
                                        }
                                        result = yearPhases.next();
                                        if (Intrinsics.areEqual(((ProductDetails.PricingPhase) result).getBillingPeriod(), "P1Y")) {
                                            break;
                                        }
                                    }
                                    ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) result;
                                    String yearPrice = pricingPhase != null ? pricingPhase.getFormattedPrice() : null;
                                    if (yearPrice == null) {
                                        yearPrice = "";
                                    }
                                    yearPriceView.setPrice(yearPrice);
                                    // The saved value is read back from the view after setPrice,
                                    // so the stored year_sub_price matches what the view reports.
                                    String yearPriceText = primeProActivity.getBinding().ppvYear.getPrice();
                                    PrefsHelper.get(primeProActivity).putString(PrefsHelper.getPrefsName(primeProActivity), "year_sub_price", yearPriceText);
                                } else {
                                    if (productId.equals("love_launcher_monthly_subs")) {
                                        PrimePriceView monthPriceView = primeProActivity.getBinding().ppvMonth;
                                        // Same scan as the yearly branch, matching the monthly
                                        // period P1M, with the result saved under month_sub_price.
                                        Iterator monthPhases = subscriptionOffer.getPricingPhases().getPricingPhaseList().iterator();
                                        while (true) {
                                            if (!monthPhases.hasNext()) {
                                                result = null;
                                                break;
                                            }
                                            result = monthPhases.next();
                                            if (Intrinsics.areEqual(((ProductDetails.PricingPhase) result).getBillingPeriod(), "P1M")) {
                                                break;
                                            }
                                        }
                                        ProductDetails.PricingPhase monthPhase = (ProductDetails.PricingPhase) result;
                                        String monthPrice = monthPhase != null ? monthPhase.getFormattedPrice() : null;
                                        if (monthPrice == null) {
                                            monthPrice = "";
                                        }
                                        monthPriceView.setPrice(monthPrice);
                                        String monthPriceText = primeProActivity.getBinding().ppvMonth.getPrice();
                                        PrefsHelper.get(primeProActivity).putString(PrefsHelper.getPrefsName(primeProActivity), "month_sub_price", monthPriceText);
                                    }
                                }
                            }
                        }
                    }
                    index++;
                }
                return;
            case 20:
                // Passes target and payload to LibraryLambda.call along with the FontCallback
                // class, a method name and a single Typeface parameter type.
                LibraryLambda.call(ResourcesCompat.FontCallback.class, "lambda$callbackSuccessAsync$0", new Class<?>[]{Typeface.class}, this.target, this.payload);
                return;
            case 21:
                ((SizeCallback) this.target).onSizeChanged((Point) this.payload);
                return;
            case 22:
                ThemeChooseView.setupThemeAndShortcuts((ThemeChooseView) this.target, (LauncherAppState) this.payload);
                return;
            case 23:
                TonalPalette tonalPalette = (TonalPalette) this.target;
                ArrayList latestThemes = (ArrayList) this.payload;
                // The list is cleared and refilled under the list's own lock so other holders of
                // that lock never see it half replaced; the checks after the block run outside the
                // lock.
                synchronized (((ThemeLatestView) tonalPalette.view).themes) {
                    ((ThemeLatestView) tonalPalette.view).themes.clear();
                    ((ThemeLatestView) tonalPalette.view).themes.addAll(latestThemes);
                }
                int themeCount = ((ThemeLatestView) tonalPalette.view).themes.size();
                ThemeLatestView themeLatestView = (ThemeLatestView) tonalPalette.view;
                // The loading view is hidden (8 is View.GONE) only when themes arrived, so an
                // empty result keeps it showing.
                if (themeLatestView.loadingView != null && !themeLatestView.themes.isEmpty()) {
                    ((ThemeLatestView) tonalPalette.view).loadingView.setVisibility(8);
                }
                RecyclerView.Adapter adapter = ((ThemeLatestView) tonalPalette.view).adapter;
                if (adapter != null) {
                    // A full data-set change is signalled because the whole list was replaced.
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 24:
                WallpaperChangeFragment.setWallpaper((WallpaperManager) this.target, (Bitmap) this.payload);
                return;
            case 25:
                Context wallpaperContext = (Context) this.target;
                InputStream inputStream = (InputStream) this.payload;
                // Copies the stream into the wallpaper cache file, then rewinds the stream.
                try {
                    ContextWrapper contextWrapper = new ContextWrapper(wallpaperContext);
                    File dir = contextWrapper.getDir("image", 0);
                    File cacheFile = new File(dir, "wallpaper_cache");
                    // Logs and stops when the directory is missing and cannot be created.
                    if (!dir.exists() && !dir.mkdirs()) {
                        Log.e("y11", "创建缓存目录失败：" + dir.getAbsolutePath());
                        return;
                    }
                    // Any old cache is deleted first so createNewFile starts from an empty file; a
                    // failed delete is ignored.
                    if (cacheFile.exists()) {
                        String rootPath = AppConstants.rootPath;
                        try {
                            cacheFile.delete();
                        } catch (Throwable t) {
                        }
                    }
                    try {
                        cacheFile.createNewFile();
                        try {
                            outputStream = new FileOutputStream(cacheFile);
                        } catch (Exception ignored) {
                        }
                        if (outputStream != null) {
                            try {
                                // Copies in 4096-byte chunks until read returns -1 at the end of
                                // the stream; an Exception during the copy is swallowed and flow
                                // goes on to the reset and close below.
                                byte[] buffer = new byte[4096];
                                while (true) {
                                    int read = inputStream.read(buffer);
                                    if (read == -1) {
                                        break;
                                    } else {
                                        outputStream.write(buffer, 0, read);
                                    }
                                }
                                outputStream.flush();
                                cacheFile.getAbsolutePath();
                            } catch (Exception ignored) {
                            } catch (Throwable t) {
                                // For a Throwable that is not an Exception, the stream is closed
                                // and the task returns without rewinding the input.
                                try {
                                    outputStream.close();
                                } catch (Exception ignored) {
                                }
                                return;
                            }
                        }
                    } catch (IOException e) {
                        Log.e("y11", "保存壁纸缓存失败", e);
                    }
                    // reset rewinds the input to its mark so the caller can read it again; streams
                    // that do not support mark throw, and that is ignored.
                    try {
                        inputStream.reset();
                    } catch (Throwable t) {
                    }
                    // The cache stream is closed only after the rewind, and only if it was opened.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    return;
                } catch (Throwable t) {
                    return;
                }
            case 26:
                com.ironsource.an.a((com.ironsource.an) this.target, (String) this.payload);
                return;
            case 27:
                com.ironsource.bt.k((com.ironsource.ts) this.target, (com.ironsource.ps) this.payload);
                return;
            case 28:
                bt$b.d((Context) this.target, (com.ironsource.ns) this.payload);
                return;
            default:
                // Codes 26 to 28 and the default branch forward to IronSource helpers; any code
                // not listed above, including 29 and negative values, lands here.
                com.ironsource.bw.j((com.ironsource.bw) this.target, (com.ironsource.iq[]) this.payload);
                return;
        }
    }
}
