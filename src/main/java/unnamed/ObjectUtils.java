/*
 * Stateless static helpers, each standing alone: a condition check that throws a supplied error,
 * view-model creation, preparing a file for download, immediate executor posting, and sums of
 * serialized sizes. Others build strings, fill maps and bundles, log messages, release resources
 * by type and look up a color name. Many of them only compose calls into library helpers in a
 * fixed order.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Parcel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzgym;
import com.google.android.gms.internal.measurement.zzjj;
import com.google.android.gms.internal.play_billing.zzby;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sdk.utils.IronSourceStorageUtils;
import com.ironsource.sdk.utils.Logger;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public abstract class ObjectUtils {
    /**
     * Returns when condition holds and otherwise throws the error the provider builds. The
     * provider must be non-null even on success, since getClass() runs first. It is invoked only
     * on failure.
     */
    public static void requireTrue(boolean condition, ValueProvider errorProvider) {
        errorProvider.getClass();
        if (condition) {
            return;
        }
        throw new com.ironsource.rs((IronSourceError) errorProvider.invoke());
    }

    public static ViewModel createViewModel(ViewModelProvider.Factory factory, ClassReference modelClass, MutableCreationExtras mutableCreationExtras) {
        // Resolves the class reference to a Class, then asks the factory to create the model with
        // the given extras.
        return factory.b(ClassResolver.resolve(modelClass), mutableCreationExtras);
    }

    // Reports the error and passes the failure to the callback on exception
    public static void prepareFileForDownload(com.ironsource.hb task) {
        // First hands the task to its k() object, then deletes any file already at j(), then calls
        // k() with that file, the c() value and 5, 5.
        task.k().a(task);
        if (task.j().exists()) {
            IronSourceStorageUtils.deleteFile(task.j());
        }
        try {
            task.k().a(task.j(), task.c().value(), 5, 5);
        } catch (Exception e) {
            com.ironsource.q9.d().a(e);
            task.i().invoke(new ResultValue(new FailureValue(e)));
        }
    }

    public static void postNow(com.ironsource.zv executor, Runnable runnable) {
        // A delay of 0 asks the executor to run the runnable without waiting.
        executor.a(runnable, 0L);
    }

    /**
     * Returns false for 1, 2 and 3 and true for 4 and 5; any other value throws
     * NullPointerException through throw null.
     */
    public static boolean isValidState(int state) {
        if (state == 1 || state == 2 || state == 3) {
            return false;
        }
        if (state == 4 || state == 5) {
            return true;
        }
        throw null;
    }

    public static int computeFieldsSize3(int fieldNumber, int size1, int size2) {
        // Adds the size returned for fieldNumber to two sizes computed earlier.
        return zzby.zzw(fieldNumber) + size1 + size2;
    }

    public static int computeFieldsSize4(int fieldNumber, int size1, int size2, int size3) {
        // Same sum with three earlier sizes.
        return zzjj.zzA(fieldNumber) + size1 + size2 + size3;
    }

    public static int computeStringLength(int extra, String str) {
        // String.valueOf turns null into "null", so a null str counts as 4. For example, extra 3
        // and "ab" give 5.
        return String.valueOf(str).length() + extra;
    }

    public static IObjectWrapper readWrapper(Parcel parcel) {
        // The binder is read before the parcel is recycled; the caller must not touch the parcel
        // after this call.
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    public static String buildKey(int capacity, int suffix, String str) {
        // Capacity only presizes the builder, so ("id", suffix 7) gives "id7".
        return new StringBuilder(capacity).append(str).append(suffix).toString();
    }

    public static String concatThree(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * Returns the builder's whole content, including any text it held before the interned str and
     * suffix were appended.
     */
    public static String appendInterned(String str, String suffix, StringBuilder builder) {
        builder.append(str.intern());
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendInternedString(String str, StringBuilder builder) {
        builder.append(str.intern());
        return builder.toString();
    }

    // Reports the exception, then starts a new StringBuilder
    public static StringBuilder logAndCreateBuilder(String str, Throwable throwable) {
        com.ironsource.q9.d().a(throwable);
        return new StringBuilder(str);
    }

    // Appends the code to the message and reports it
    public static void reportError(int code, String message, String tag) {
        // For example, message "code=" with code 404 is logged as "code=404" under tag.
        zzea.zzf(tag, new StringBuilder(message).append(code).toString());
    }

    public static void putTwoEntries(int firstValue, HashMap hashMap, String firstKey, int secondValue, String secondKey) {
        // Both ints are autoboxed; when the keys are equal, the second value replaces the first.
        hashMap.put(firstKey, firstValue);
        hashMap.put(secondKey, secondValue);
    }

    public static void putCurrentTime(Bundle bundle, String key) {
        // Stores the current time in milliseconds from the SDK's clock under key.
        bundle.putLong(key, zzv.zzD().currentTimeMillis());
    }

    public static void addKeyToSet(com.ironsource.ac source, Set set) {
        // A Set ignores a key it already holds.
        set.add(source.b());
    }

    public static void closeQuietly(AutoCloseable autoCloseable) throws Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
            return;
        }
        if (autoCloseable instanceof ExecutorService) {
            ExecutorHelper.closeExecutor((ExecutorService) autoCloseable);
            return;
        }
        if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
            return;
        }
        if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
            return;
        }
        if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
            return;
        }
        if (autoCloseable instanceof DrmManagerClient) {
            ((DrmManagerClient) autoCloseable).release();
        } else if (autoCloseable instanceof ContentProviderClient) {
            ((ContentProviderClient) autoCloseable).release();
        } else {
            ErrorHelper.onUnsupportedType();
        }
    }

    public static void reportConcat(String suffix, String prefix, String tag) {
        // String.valueOf makes a null suffix show as "null" instead of throwing.
        zzea.zzf(tag, prefix.concat(String.valueOf(suffix)));
    }

    public static void logInfo(String first, String second, String third, String tag) {
        // Joins the three parts in order and logs them at info level under tag.
        Logger.i(tag, new StringBuilder(first).append(second).append(third).toString());
    }

    public static int computeSizeGym(int fieldNumber, int size1, int size2) {
        // Field size for fieldNumber plus two earlier sizes.
        return zzgym.zzD(fieldNumber) + size1 + size2;
    }

    public static int computeSize2(int fieldNumber, int size1, int size2) {
        // Same helper as the four-size sum, used with two sizes.
        return zzjj.zzA(fieldNumber) + size1 + size2;
    }

    public static String colorName(int color) {
        // Maps 1, 2 and 3 to RED, GREEN and BLUE; any other value returns the text "null", not a
        // null reference.
        return color != 1 ? color != 2 ? color != 3 ? "null" : "BLUE" : "GREEN" : "RED";
    }
}
