package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Thread-local state that a coroutine's context installs on the thread it runs on. The contexts
 * here hold no element that installs any, so there is never a value to set or restore.
 */
public final class StateFlows {
    /** Returned by enterContext when nothing was installed, so exitContext has nothing to undo. */
    public static final Object noElements = new Object();

    private StateFlows() {
    }

    /** How many thread-local elements the context holds. */
    public static Object countElements(Context2 context) {
        return 0;
    }

    /** Installs the context's thread-local values and returns the ones they replace. */
    public static Object enterContext(Context2 context, Object countOrElement) {
        if (countOrElement == null) {
            countOrElement = countElements(context);
        }
        if (countOrElement instanceof Integer && (Integer) countOrElement == 0) {
            return noElements;
        }
        throw new IllegalStateException("No thread-local context element is known: " + countOrElement);
    }

    /** Puts back the values enterContext replaced. */
    public static void exitContext(Context2 context, Object oldValue) {
        if (oldValue == noElements) {
            return;
        }
        throw new IllegalStateException("No thread-local context element is known: " + oldValue);
    }

    /** A play time of hours and minutes, in milliseconds as the kid zone counts it. */
    public static int encodeTime(int hours, int minutes) {
        return (hours * 60 + minutes) * 60 * 1000;
    }

    /** A time in milliseconds as the kid zone's timer shows it, e.g. 0:30:00. */
    public static String formatTime(int millis) {
        return FormatUtils.formatTime(millis);
    }

    /**
     * The device's country in lower case: the network's, else the locale's (e.g. "cn").
     */
    public static String getCountryCode(Context context) {
        String country = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            country = telephonyManager.getNetworkCountryIso();
        } catch (Exception ignored) {
        }
        if (country == null || country.isEmpty()) {
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        return country.toLowerCase(Locale.ROOT);
    }
}
