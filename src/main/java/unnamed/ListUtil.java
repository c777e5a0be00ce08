package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Small helpers for lists, saved string lists and toasts.
 */
public final class ListUtil {
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    private ListUtil() {
    }

    /**
     * Starts the block as a coroutine of the scope (kotlinx-coroutines' launch with its defaults:
     * a null context means none, and the mask is that of the defaults the caller left).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /**
     * The icon shape chosen in settings (its name as stored under "internal_icon_shape", e.g.
     * "circle" or "shape4", is the ShapeType constant's name in lower case); the default shape
     * when the name is no ShapeType.
     */
    public static ShapeType getShapeType(Context context) {
        String name = PrefsHelper.getInstance(context).getString(com.zenroro.launcher.heart.R.string.icon_default_internal_shape,
                PrefsHelper.getPrefsName(context), "internal_icon_shape");
        try {
            return (ShapeType) ShapeType.class.getField(name.toUpperCase(java.util.Locale.ROOT)).get(null);
        } catch (Exception e) {
            return ShapeType.defaultShape;
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNonEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Stores the list under key_0, key_1, ... and its length under key_size, replacing a
     * longer list saved before under the same key.
     */
    public static void saveList(List<String> list, SharedPreferences prefs, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        int oldSize = prefs.getInt(key + "_size", 0);
        for (int i = list.size(); i < oldSize; i++) {
            editor.remove(key + "_" + i);
        }
        for (int i = 0; i < list.size(); i++) {
            editor.putString(key + "_" + i, list.get(i));
        }
        editor.putInt(key + "_size", list.size());
        editor.apply();
    }

    public static Toast makeToast(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeToast(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeText(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeTextToast(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast toast(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    /**
     * The shape named by text ("" is NONE), or null for a name that is not a shape.
     */
    public static ShapeItem parseShape(String text) {
        String name = text == null ? "" : text.trim();
        if (name.isEmpty()) {
            return ShapeItem.NONE;
        }
        for (ShapeItem item : ShapeItem.values()) {
            if (item.shapeName.equals(name)) {
                return item;
            }
        }
        return null;
    }
}
