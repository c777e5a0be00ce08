/*
 * Serves several unrelated callbacks from one class: the constructor used decides kind and what
 * first and second hold, and each callback method casts those two fields to the types it needs.
 * The billing constructor stores a billing context and an EventLogger for the two logging methods.
 * The OkHttp, bitmap, confirm/cancel and back callbacks expect listeners, managers, dialogs, rects
 * or palettes set through the multi-argument constructors. The screen-size methods use the fields
 * as reusable Point buffers. Calling a method on an instance built for another purpose fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.palette.graphics.Palette;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzli;
import com.google.android.gms.internal.play_billing.zzlk;
import com.weather.widget.LiuDigtalClock;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Shared holder for several unrelated callbacks; {@code kind} selects the behavior.
 */
public final class MixedCallbackHolder implements BackCallback, ImageTarget, Callback, BitmapCallback, ActionCallback {
    public static MixedCallbackHolder cachedInstance;
    public static MixedCallbackHolder sharedInstance;

    public Object first;
    public Object second;
    public final int kind;

    /**
     * Sets kind 15. If TransportRuntime initialization or transport creation throws, the logger is
     * flagged failed instead of the constructor failing.
     */
    public MixedCallbackHolder(final Context context, final zzku billingContext) {
        this.kind = 15;
        final EventLogger logger = new EventLogger();
        try {
            TransportRuntime.initialize(context);
            logger.transport = TransportRuntime.getInstance()
                    .newFactory(CCTDestination.INSTANCE).getTransport("PLAY_BILLING_LIBRARY", zzlk.class, Encoding.of("proto"), new LruCacheAdapter(9));
        } catch (Throwable t) {
            logger.failed = true;
        }
        second = logger;
        first = billingContext;
    }

    public MixedCallbackHolder(final int kind) {
        this.kind = kind;
    }

    public static MixedCallbackHolder getInstance() {
        // Created lazily on the first call as a kind 12 instance and returned by every later call.
        if (MixedCallbackHolder.cachedInstance == null) {
            MixedCallbackHolder.cachedInstance = new MixedCallbackHolder(12);
        }
        return MixedCallbackHolder.cachedInstance;
    }

    public MixedCallbackHolder(final Context context, final int kind) {
        this.kind = kind;
        // Kind 11 stores SizeLevel.MEDIUM as second; every other kind builds IconDecoratorUris
        // from the context.
        switch (kind) {
            case 11: {
                first = context;
                second = SizeLevel.MEDIUM;
                break;
            }
            default: {
                new ArrayList<>();
                second = new IconDecoratorUris(context);
                first = context;
                break;
            }
        }
    }

    public MixedCallbackHolder(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fills the same fields as the three-argument constructor, but takes second before first.
     */
    public MixedCallbackHolder(final Object second, final int kind, final Object first, final boolean unused) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public MixedCallbackHolder() {
        this.kind = 6;
        first = new ArrayList<>();
        second = new ArrayList<>();
    }

    public float getScreenAspectRatio(Context context) {
            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = getRealScreenSize(display);
            // Height over width of the real display, e.g. 2400 by 1080 gives 2.22; in landscape
            // the ratio is below 1.
            return (float)size.y / (float)size.x;
        }

    public Point getRealScreenSize(Display display) {
            // 1. Determine screen orientation
            int orientation = Resources.getSystem().getConfiguration().orientation;

            // 2. Calculate the correct size based on orientation
            switch(orientation) {
                // Orientation comes from system resources, not from the given display. Portrait
                // and unknown orientations reuse first as the scratch Point and landscape reuses
                // second, so each must be null or a Point. A copy is returned so callers cannot
                // change the cached one.
                case Configuration.ORIENTATION_PORTRAIT:
                    if(first == null){
                        first = new Point();
                    }
                    display.getRealSize((Point)first);
                    return new Point((Point)first); 
                case Configuration.ORIENTATION_LANDSCAPE:
                    if(second == null) {
                        second = new Point();
                    }
                    display.getRealSize((Point)second);
                    return new Point((Point)second);
                default:
                    Log.e("ScreenSizeCalculator","Unknown device orientation: " + Resources.getSystem().getConfiguration().orientation);
                    if(first == null){
                        first = new Point();
                    }
                    display.getRealSize((Point)first); 
                    return new Point((Point)first);
            }
        }

        public void logClientEvent(final zzjz event) {
            // Null events are dropped, and any failure while building or sending is logged and
            // swallowed, so the caller never sees an exception; the same holds for
            // logResponseEvent.
            if (event == null) {
                return;
            }
            try {
                final zzli builder = zzlk.zzc();
                builder.zzo((zzku) first);
                builder.zza(event);
                ((EventLogger)second).log((zzlk) builder.zzf());
            }
            catch (Throwable t) {
                zze.zzm("BillingLogger", "Unable to log.", t);
            }
        }

        public void logResponseEvent(final zzkd event) {
            if (event == null) {
                return;
            }
            try {
                final zzli builder = zzlk.zzc();
                builder.zzo((zzku) first);
                builder.zzm(event);
                ((EventLogger)second).log((zzlk) builder.zzf());
            }
            catch (Throwable t) {
                zze.zzm("BillingLogger", "Unable to log.", t);
            }
        }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("IconPackManager", "Fallback request failed", e);
        ((IconPackManager) second).onLoadFailed((BorderSelectListener) first);
    }

    @Override
    public void onResponse(Call call, Response response) {
        BorderSelectListener listener = (BorderSelectListener) first;
        IconPackManager manager = (IconPackManager) second;

        // OkHttp runs these callbacks on its own thread. A failed status closes the response
        // before reporting failure. On success, string() reads and closes the body, and a parse
        // error also ends in onLoadFailed.
        if (!response.isSuccessful()) {
            response.close();
            Analytics.instance.tag("IconPackManager");
            TaggedDispatcher.logEvent();
            manager.onLoadFailed(listener);
        } else {
            try {
                final String body = response.body().string();
                Analytics.instance.tag("IconPackManager");
                TaggedDispatcher.logVerbose();
                manager.parseIconPacks(body, listener);
            } catch (final Exception ex) {
                Log.e("IconPackManager", "Error parsing fallback JSON", ex);
                manager.onLoadFailed(listener);
            }
        }
    }

    @Override
    public void onBitmapDecoded(Bitmap bitmap) {
        ErrorListener callback = (ErrorListener) first;
        // A decoded bitmap goes, with the rect and error callback, to a kind 2 BitmapRunnable on
        // the background executor; a null bitmap reports onError(null) at once.
        if (bitmap != null) {
            Rect rect = (Rect) second;
            BackgroundExecutors.executor.execute(new BitmapRunnable(bitmap, 2, rect, callback));
        } else {
            callback.onError(null);
        }
    }

    /**
     * Both buttons forward to the listener first and then dismiss the dialog held in second.
     */
    @Override
    public void onConfirm() {
        ((BorderSelectListener) this.first).onConfirm();
        ((AlertDialog) this.second).dismiss();
    }

    @Override
    public void onCancel() {
        ((BorderSelectListener) this.first).onCancel();
        ((AlertDialog) this.second).dismiss();
    }

@Override
public void back(String s) {
	// Kind 9 posts only the first palette to the clock view; every other kind posts the whole
	// array to the holder's view. Either way, the work runs on that view's UI thread.
	switch(kind) {
	case 9:
		Palette[] arrpalette = (Palette[]) this.first;
		((LiuDigtalClock) this.second).post(new TaskRunnable2(19, this, arrpalette[0]));
		break;
	default:
		((ClockHolder) this.second).view.post(new TaskRunnable2(20, this, (Palette[]) this.first));
		break;
	}
}

}
