/*
 * Static helpers that either throw an exception whose message is assembled from their arguments or
 * set one platform property, keeping callers short.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import java.io.IOException;
import java.util.ConcurrentModificationException;

public final class ThrowHelper2 {
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setMinDurationBetweenChanges(AccessibilityNodeInfo accessibilityNodeInfo, Duration duration) {
        accessibilityNodeInfo.setMinDurationBetweenContentChanges(duration);
    }

    public static void throwAlreadyAttached(Fragment fragment, String str) {
        // The message is str, then the fragment's toString, then the fixed suffix.
        throw new IllegalStateException(new StringBuilder(str).append(fragment.toString())
                .append(" is already attached to a FragmentManager.").toString());
    }

    public static void throwAssertion(Object o) {
        throw new AssertionError(o);
    }
    public static void throwIo(Object o, String str) throws IOException {
        // str comes first and o's string form follows it; a null o appears as "null".
        throw new IOException(new StringBuilder(str).append(o).toString());
    }
    public static void throwIllegalState(String str, Object o, Object o2, Object o3) {
        throw new IllegalStateException(new StringBuilder(str).append(o).append(o2).append(o3).toString());
    }
    public static void throwFormatted(String str, Object[] objArr) {
        // A malformed pattern makes String.format throw before this exception is built.
        throw new IllegalArgumentException(String.format(str, objArr));
    }
    /**
     * Appends i to the caller's builder, so that builder is changed as well as used for the
     * message.
     */
    public static void throwWithCode(StringBuilder sb, int i) {
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }
    public static void throwIllegalArgument(Object o) {
        throw new IllegalArgumentException(o.toString());
    }
}
