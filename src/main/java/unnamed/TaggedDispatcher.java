/*
 * One class serves many unrelated callbacks: the kind code given at construction picks the branch
 * a shared method takes, and target holds the object that branch casts and acts on. Depending on
 * kind, the constructors set target to an AtomicReference, a ThreadLocal, a TimedHolder, the
 * application Context, the WallpaperManager or any object passed in. Each method assumes the
 * matching type and throws ClassCastException otherwise. The static log methods walk
 * Analytics.dispatchers, and getInstance keeps one lazily built, process-wide instance under a
 * lock.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.ResultReceiver;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResult;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorPickCallback;
import com.android.customization.model.color.ColorPickHueView;
import com.android.customization.model.color.ColorPickSatView;
import com.android.customization.model.color.ColorSectionController;
import com.google.android.gms.internal.play_billing.zze;
import com.iconlib.edit.studio.bean.Background;
import com.iconlib.edit.studio.bean.Blur;
import com.renmeria.RenmeRiaEdit;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.midelor.photoframe.CropPhotoActivity;
import com.zenroro.H5game.game.Flappybird;
import com.zenroro.H5game.game.Hextris;
import com.zenroro.launcher.locker.ChooseLockPattern;
import com.zenroro.launcher.locker.DisplayMode;
import com.zenroro.launcher.locker.OnPatternListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class TaggedDispatcher implements ActivityResultCallback, ColorChangeListener, GameCallback, SkuDetailsListener, ResultCallback, ParameterChangeListener, OnPatternListener, BackListener, OnApplyWindowInsetsListener, View.OnClickListener {

    /**
     * Guards both the creation and the reading of instance in getInstance.
     */
    public static final Object lock = new Object();
    /**
     * Built by the first getInstance call and reused afterwards; it may be the
     * WallpaperHelperApi24 subclass.
     */
    public static TaggedDispatcher instance;
    /**
     * Fixed per object. The dispatching methods switch on it, and a kind with no matching case
     * takes that method's default branch.
     */
    public final int kind;
    /**
     * Not final, because the two-argument boolean constructor leaves it null.
     */
    public Object target;

    /**
     * Kind 22 starts with an empty AtomicReference, which reset clears. Kind 25 gets a
     * ThreadLocal, which broadcastValue writes. Every other kind gets a TimedHolder on the default
     * time source.
     */
    public TaggedDispatcher(int kind2) {
        this.kind = kind2;
        switch (kind2) {
            case 22:
                this.target = new AtomicReference((Object) null);
                return;
            case 25:
                this.target = new ThreadLocal();
                return;
            default:
                TimedHolder timedHolder = new TimedHolder(TimeSources.DEFAULT);
                this.target = timedHolder;
                return;
        }
    }

    /**
     * Sets only kind; the flag is ignored and target stays null.
     */
    public TaggedDispatcher(int kind2, boolean z) {
        this.kind = kind2;
    }

    /** Kind 10: a static sticker category was tapped in the sticker editor; its stickers show. */
    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 10: {
                RenmeRiaEdit edit = (RenmeRiaEdit) this.target;
                // The view's tag must be an Integer index into staticCategoryNames. The sticker
                // list comes from parsing staticStickerFilter, and false is passed as the last
                // argument.
                RenmeRiaEdit.showStickerCategory(edit, edit.staticCategoryNames[(Integer) view.getTag()],
                        WallpaperPaths.parseStickers(edit.staticStickerFilter), Boolean.FALSE);
                return;
            }
        }
    }

    /**
     * Returns at once when Analytics.dispatchers is empty; the other static log methods use the
     * same loop shape.
     */
    public static void logError(Object... objArr) {
        for (TaggedDispatcher dispatcher : Analytics.dispatchers) {
            dispatcher.getClass();
            logError(Arrays.copyOf(objArr, objArr.length));
        }
    }

    private final void onInternalError(Throwable th) {
    }

    public static void logWarning(Object... objArr) {
        for (TaggedDispatcher dispatcher : Analytics.dispatchers) {
            dispatcher.getClass();
            logWarning(Arrays.copyOf(objArr, objArr.length));
        }
    }

    private final void onInternalWarning(Throwable th) {
    }

    public static void logInfo(Object... objArr) {
        for (TaggedDispatcher dispatcher : Analytics.dispatchers) {
            dispatcher.getClass();
            logInfo(Arrays.copyOf(objArr, objArr.length));
        }
    }

    private final void onInternalInfo(Throwable th) {
    }

    /**
     * Holding the lock around both the check and the creation means only one instance is built,
     * even with concurrent callers. Only the application context is kept, so an Activity passed in
     * is not held. Below API 24, the kind 0 constructor stores the WallpaperManager as target.
     */
    public static TaggedDispatcher getInstance(Context context) {
        TaggedDispatcher taggedDispatcher;
        synchronized (lock) {
            if (instance == null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    Context applicationContext = context.getApplicationContext();
                    WallpaperHelperApi24 helper = new WallpaperHelperApi24(applicationContext, 0);
                    helper.appContext = applicationContext;
                    instance = helper;
                } else {
                    instance = new TaggedDispatcher(context.getApplicationContext(), 0);
                }
            }
            taggedDispatcher = instance;
        }
        return taggedDispatcher;
    }

    public static void logVerbose(Object... objArr) {
        for (TaggedDispatcher dispatcher : Analytics.dispatchers) {
            dispatcher.getClass();
            logVerbose(Arrays.copyOf(objArr, objArr.length));
        }
    }

    public static void logDebug(Object... objArr) {
        for (TaggedDispatcher dispatcher : Analytics.dispatchers) {
            dispatcher.getClass();
            logDebug(Arrays.copyOf(objArr, objArr.length));
        }
    }

    public static void logEvent(Object... objArr) {
        for (TaggedDispatcher dispatcher : Analytics.dispatchers) {
            dispatcher.getClass();
            logEvent(Arrays.copyOf(objArr, objArr.length));
        }
    }

    public static void logTrace(Object... objArr) {
        for (TaggedDispatcher dispatcher : Analytics.dispatchers) {
            dispatcher.getClass();
            logTrace(Arrays.copyOf(objArr, objArr.length));
        }
    }

    /**
     * Sets the value for the calling thread only, in each registered dispatcher's ThreadLocal.
     * Each of those dispatchers must hold a ThreadLocal as its target.
     */
    public void broadcastValue(String str) {
        for (TaggedDispatcher dispatcher : Analytics.dispatchers) {
            ((ThreadLocal) dispatcher.target).set(str);
        }
    }

    @Override
    public void onColorChanged(int i) {
        // target is a ClickDispatcher3 whose own target is the clock settings activity. The color
        // is stored on the activity, then copied to the preview renderer's color and its paint.
        ClockSettingActivity clockSettingActivity = (ClockSettingActivity) ((ClickDispatcher3) this.target).target;
        clockSettingActivity.selectedColor = i;
        ClockRenderer renderer = clockSettingActivity.clockPreview.getClockRenderer();
        int i2 = renderer.color = clockSettingActivity.selectedColor;
        renderer.paint.setColor(i2);
    }

    /** The game's page calls it (exposed to the page's script). */
    @Override
    @JavascriptInterface
    public void startGame() {
        // Kind 11 starts Flappybird; any other kind casts target to Hextris.
        switch (this.kind) {
            case 11:
                ((Flappybird) this.target).startGame();
                return;
            default:
                ((Hextris) this.target).startGame();
                return;
        }
    }

    /**
     * Marks the token released even if it never owned the lock, and clears ownership only when the
     * token is the current owner. It then wakes every thread waiting on this dispatcher's monitor.
     */
    public synchronized void release(LockState token) {
        token.released = true;
        LockState lockState = (LockState) this.target;
        if (lockState.owner == token) {
            lockState.owner = null;
        }
        notifyAll();
    }

    /**
     * Succeeds when the lock is free or already held by the same token, and fails at once, without
     * waiting, when another token holds it. Example: with owner A, tryAcquire(B) returns false;
     * after release(A), tryAcquire(B) returns true and B becomes owner.
     */
    public synchronized boolean tryAcquire(LockState token) {
        LockState lockState = (LockState) this.target;
        LockState current = lockState.owner;
        if (current != token) {
            if (current != null) {
                return false;
            }
        }
        lockState.owner = token;
        notifyAll();
        return true;
    }

    /**
     * Ignores the result code and runs an ActionRunnable with code 23 on the theme activity's UI
     * thread.
     */
    @Override
    public void back(String str) {
        ((ThemeApplyActivity) this.target).runOnUiThread(new ActionRunnable(this, 23));
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 1:
                List list = (List) obj;
                CropPhotoActivity cropPhotoActivity = (CropPhotoActivity) this.target;
                PickerHolder request = (PickerHolder) Registry.bindings.get(cropPhotoActivity);
                return;
            default:
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                Intent intent = activityResult.getData();
                // The response code is read from the returned intent by the billing library. The
                // activity's ResultReceiver, read through LibraryLambda.field, gets that code
                // together with the intent's extras, or null extras when there is no intent.
                int i = zze.zzf(intent, "ProxyBillingActivityV2").getResponseCode();
                ResultReceiver resultReceiver = (ResultReceiver) LibraryLambda.field(ProxyBillingActivityV2.class, "zzd", proxyBillingActivityV2);
                if (resultReceiver != null) {
                    resultReceiver.send(i, intent == null ? null : intent.getExtras());
                }
                int i2 = activityResult.getResultCode();
                // A line is logged unless the activity result is RESULT_OK (-1) and the billing
                // code is OK (0). For example, resultCode 0 with billing code 0 still logs.
                if (i2 != -1 || i != 0) {
                    String str = "External offer dialog finished with resultCode: " + i2 + " and billing's responseCode: " + i;
                    zze.zzl("ProxyBillingActivityV2", str);
                }
                // The proxy activity finishes on every path through this branch.
                proxyBillingActivityV2.finish();
                return;
        }
    }

    /**
     * Both wallpaper setters ignore their extra arguments and return 1 after the WallpaperManager
     * call. An IOException from that call passes to the caller.
     */
    public int setWallpaperBitmap(Bitmap bitmap, int i, boolean z) throws IOException {
        ((WallpaperManager) this.target).setBitmap(bitmap);
        return 1;
    }

    public int setWallpaperStream(InputStream inputStream, boolean z, int i) throws IOException {
        ((WallpaperManager) this.target).setStream(inputStream);
        return 1;
    }

    /**
     * Blurs a downscaled copy and scales the result back to the source size, which reduces the
     * blur work. The scale is radius/4 truncated, with a minimum of 1. Radius 20 on a 1080x1920
     * bitmap blurs a 216x384 copy; radius 3 gives scale 1, so there is no downscale. Returns null
     * when ConfigFlags.useRenderScript is off or when any step throws, including a radius outside
     * ScriptIntrinsicBlur's accepted range (above 0, up to 25).
     */
    public Bitmap blurBitmap(Bitmap bitmap, float radius) {
        boolean enabled = ConfigFlags.useRenderScript;
        if (!enabled) {
            return null;
        }
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;

        Bitmap bmpIn = null;
        Bitmap bmpOut = null;

        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int scale = Math.max(1, (int) radius / 4);

            int scaledW = Math.max(1, w / scale);
            int scaledH = Math.max(1, h / scale);

            bmpIn = Bitmap.createScaledBitmap(bitmap, scaledW, scaledH, false);
            bmpOut = Bitmap.createBitmap(scaledW, scaledH, Bitmap.Config.ARGB_8888);

            // target must be a Context here, as set by the kind 20 constructor.
            rs = RenderScript.create((Context) this.target);
            input = Allocation.createFromBitmap(rs, bmpIn);
            output = Allocation.createTyped(rs, input.getType());

            if (enabled) {
                ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                script.setRadius(radius);
                script.setInput(input);
                script.forEach(output);
                script.destroy();
            }

            output.copyTo(bmpOut);

            // upscale back to original size
            Bitmap finalBmp = Bitmap.createScaledBitmap(bmpOut, w, h, true);

            // An intermediate bitmap is recycled only when it is neither the returned bitmap nor
            // the caller's bitmap. createScaledBitmap can return its source unchanged when the
            // size already matches.
            if (bmpOut != null && bmpOut != finalBmp) bmpOut.recycle();
            if (bmpIn != null && bmpIn != bitmap) bmpIn.recycle();
            return finalBmp;

        } catch (Throwable t) {
            Log.e("RenderScriptBlurrer", "RenderScript blur failed", t);
            return null;
        } finally {
            // Frees the RenderScript objects on both the success and the failure paths.
            if (output != null) output.destroy();
            if (input != null) input.destroy();
            if (rs != null) rs.destroy();
        }
    }

    public ParcelFileDescriptor openFileDescriptor(int i) {
        return null;
    }

    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
        }
    }

    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 6: {
                // Kind 6 acts only when the controller has an apply callback. It reads the
                // logger's active flag for the section's context now, and a ResultRunnable with
                // code 1, posted to the UI handler, delivers it later.
                ColorSectionController controller = (ColorSectionController) ((SectionHolder) this.target).controller;
                if (controller.applyCallback != null) {
                    boolean active = Logger2.getInstance().forContext(controller.sectionView.getContext()).isActive();
                    controller.uiHandler.post(new ResultRunnable(this, active, 1));
                }
                return;
            }
            // Kind 8 finishes the host fragment's activity if it is still attached; any exception
            // from that is caught and dropped.
            case 8:
                try {
                    Activity activity = ((HostFragment) this.target).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } catch (Exception e) {
                }
                return;
            // Every other kind treats target as a PagerState and posts code 7 to the pager view
            // rather than to a handler.
            default: {
                PagerState pagerState = (PagerState) this.target;
                if (pagerState.callback != null) {
                    boolean active = Logger2.getInstance().forContext(pagerState.pagerView.getContext()).isActive();
                    pagerState.pagerView.post(new ResultRunnable(this, active, 7));
                }
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ((ViewGroup.MarginLayoutParams) ((Toolbar) this.target).getLayoutParams()).topMargin = windowInsetsCompat.getStableInsetTop();
        return windowInsetsCompat;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingStatus, ArrayList arrayList) {
        // Wraps the billing status and product list in a ProductDetailsResult and completes the
        // job with it. It rereads the job state and retries only while tryComplete returns
        // RESULT_RETRY; any other value ends the loop. A null billingStatus throws
        // NullPointerException before any attempt.
        AbstractJob job = (CompletableJob) this.target;
        ProductDetailsResult result = new ProductDetailsResult(Objects.requireNonNull(billingStatus), arrayList);
        Object state;
        do {
            state = job.tryComplete(AbstractJob.STATE.get(job), result);
        } while (state != Symbols.RESULT_DONE && state != Symbols.RESULT_PENDING && state == Symbols.RESULT_RETRY);
    }

    /**
     * Clears the AtomicReference held by a kind 22 dispatcher.
     */
    public void reset() {
        ((AtomicReference) this.target).set(null);
    }

    @Override
    public void onPatternDetected(ArrayList list) {
        // The drawn cells are turned into a numeric string and compared with the stored password.
        // On a match, input is re-enabled, the pattern is cleared and the listener is told the
        // screen is unlocked. Otherwise the view shows the wrong state, keeps the pattern and
        // tells the listener.
        PatternUnlockHelper helper = (PatternUnlockHelper) this.target;
        if (ChooseLockPattern.getNumericPwd(list).equals(helper.password)) {
            helper.patternView.enableInput();
            helper.patternView.setEnabled(true);
            helper.patternView.clearPattern();
            helper.listener.onUnlocked();
            return;
        }
        helper.patternView.setDisplayMode(DisplayMode.Wrong);
        helper.listener.onWrongPattern();
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternStart() {
        // Cancels any clearRunnable still pending on the pattern view, so it cannot fire while a
        // new pattern is being drawn.
        PatternUnlockHelper helper = (PatternUnlockHelper) this.target;
        helper.patternView.removeCallbacks(helper.clearRunnable);
    }

    @Override
    public void applyEffectParameter(String key, float value) {
        int i = this.kind;
        float minSize = 0.1f;

        // For the background, offsets are centered at 50 and the angle at 180. Offset value 75
        // gives dy (75-50)/100 = 0.25, and angle value 200 gives rotation 20.
        switch (i) {
            case 2: {
                ShapeEditor shapeEditor = (ShapeEditor) this.target;
                switch (key) {
                    case "vertical_dist":
                        shapeEditor.getBackground().getOffset().setDy((value - 50.0f) / 100.0f);
                        break;
                    case "angle":
                        shapeEditor.getBackground().setRotation(value - 180.0f);
                        break;
                    // Size is value/100 with a floor of 0.1, so 5 gives 0.1 and 150 gives 1.5.
                    case "scale": {
                        Background background = shapeEditor.getBackground();
                        float size = value / 100.0f;
                        background.setSize(size < 0.1f ? minSize : size);
                        break;
                    }
                    case "horizon_dist":
                        shapeEditor.getBackground().getOffset().setDx((value - 50.0f) / 100.0f);
                        break;
                    default:
                        break;
                }
                shapeEditor.getBackground().toString();
                return;
            }
            // Kind 17 uses the same keys, but blur offsets stay in raw units: value 75 gives an
            // offset of 25, not 0.25.
            case 17: {
                BlurEditor blurEditor = (BlurEditor) this.target;
                switch (key) {
                    case "vertical_dist":
                        blurEditor.getBlur().setOffsetY(value - 50.0f);
                        break;
                    case "angle":
                        blurEditor.getBlur().setAngle(value - 180.0f);
                        break;
                    case "scale": {
                        Blur blur = blurEditor.getBlur();
                        float size = value / 100.0f;
                        blur.setSize(size < 0.1f ? minSize : size);
                        break;
                    }
                    case "horizon_dist":
                        blurEditor.getBlur().setOffsetX(value - 50.0f);
                        break;
                    default:
                        break;
                }
                return;
            }
            // Kind 18 passes opacity and radius straight through, centers the angle at 180 and
            // ignores other keys.
            case 18: {
                ShadowEditor shadowEditor = (ShadowEditor) this.target;
                switch (key) {
                    case "opacity":
                        shadowEditor.getShadow().setOpacity(value);
                        return;
                    case "radius":
                        shadowEditor.getShadow().setRadius(value);
                        return;
                    case "angle":
                        shadowEditor.getShadow().setAngle(value - 180.0f);
                        return;
                    default:
                        return;
                }
            }
            // Every other kind edits a stroke: width is value/100, opacity passes unchanged, and
            // any other key is ignored.
            default: {
                StrokeEditor strokeEditor = (StrokeEditor) this.target;
                if (key.equals("width")) {
                    strokeEditor.getStroke().setWidth(value / 100.0f);
                } else if (key.equals("opacity")) {
                    strokeEditor.getStroke().getFill().setOpacity(value);
                }
                return;
            }
        }
    }

    public void updateColorPicker(int i) {
        // Converts the color to HSV, pushes its saturation and full HSV into the hue and
        // saturation views, and redraws both. If a view is missing, an uninitialized-property
        // error is raised instead.
        float[] fArr = new float[3];
        Color.colorToHSV(i, fArr);
        ColorPickerHolder holder = (ColorPickerHolder) this.target;
        ColorPickHueView colorPickHueView = holder.hueView;
        if (colorPickHueView != null) {
            colorPickHueView.saturation = fArr[1];
            ColorPickSatView colorPickSatView = holder.satView;
            if (colorPickSatView != null) {
                colorPickSatView.hsv = fArr;
                colorPickHueView.invalidate();
                View view = holder.satView;
                if (view != null) {
                    view.invalidate();
                } else {
                    Checks.throwUninitialized("colorSatView");
                    throw null;
                }
            } else {
                Checks.throwUninitialized("colorSatView");
                throw null;
            }
        } else {
            Checks.throwUninitialized("colorHubView");
            throw null;
        }
        // When a color callback is set, the custom option takes the color as its first foreground
        // color. If it has more than one, it also gets a derived second color. The option then
        // becomes the only selection, and the new binder is applied after 100 ms.
        ColorPickCallback callback = holder.colorCallback;
        if (callback != null) {
            ColorSectionBinder colorSectionBinder = callback.binder;
            ColorSectionController controller = callback.controller;
            ArrayList list = controller.selectedOptions;
            callback.customInfo.setColors(new int[]{i});
            ThemeOption option = callback.option;
            ColorCustomOption colorCustomOption = (ColorCustomOption) option;
            // Saturation moves 0.3 away from its side of 0.7 and is then inverted, and hue shifts
            // by 10 degrees with wraparound. Examples: s 0.8 becomes 0.5 and then 0.5; s 0.6
            // becomes 0.9 and then 0.1; hue 355 becomes 5.
            if (colorCustomOption.getForegroundColors().size() > 1) {
                float[] fArr2 = new float[3];
                Color.colorToHSV(i, fArr2);
                float f = fArr2[1];
                if (f > 0.7f) {
                    fArr2[1] = f - 0.3f;
                } else {
                    fArr2[1] = f + 0.3f;
                }
                fArr2[0] = (fArr2[0] + 10.0f) % 360.0f;
                fArr2[1] = 1.0f - fArr2[1];
                int secondColor = Color.HSVToColor(fArr2);
                // When the two colors contrast below 1.5, brightness is set to 0.7 and hue moves
                // 20 degrees further.
                if (ColorUtils.calculateContrast(secondColor, i) < 1.5d) {
                    fArr2[2] = 0.7f;
                    fArr2[0] += 20.0f;
                    secondColor = Color.HSVToColor(fArr2);
                }
                ((ColorCustomOption.ColorCustomInfo) colorCustomOption.getForegroundColors().get(1)).setColors(new int[]{secondColor});
            }
            list.clear();
            list.add((ColorOption) option);
            // The previous binder is kept and passed, together with the new one, to the delayed
            // task.
            ColorSectionBinder previousBinder = controller.sectionBinder;
            controller.sectionBinder = colorSectionBinder;
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the UI thread.
            new Handler().postDelayed(new DelayedBindTask(callback, 1, colorSectionBinder, previousBinder), 100);
        }
    }

    public int findPosition(int i) {
        return -1;
    }

    /**
     * Used for the kinds whose target is passed in directly, such as the activities, editors and
     * holders cast in the methods above.
     */
    public TaggedDispatcher(Object obj, int kind2) {
        this.kind = kind2;
        this.target = obj;
    }

    /**
     * Kind 20 keeps the application context, which blurBitmap needs as a Context. Every other kind
     * fetches the WallpaperManager that the wallpaper setters use.
     */
    public TaggedDispatcher(Context context, int kind2) {
        this.kind = kind2;
        switch (kind2) {
            case 20:
                this.target = context.getApplicationContext();
                return;
            default:
                this.target = (WallpaperManager) context.getSystemService("wallpaper");
                return;
        }
    }
}
