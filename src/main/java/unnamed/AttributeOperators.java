package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.zenroro.launcher.ActivityContext;

import java.util.Random;

/**
 * Small arithmetic shared by the particles and the colour blending, and the look-up of the
 * hosting ActivityContext.
 */
public final class AttributeOperators {

    private AttributeOperators() {
    }

    /** a * b * c + d. */
    public static float multiplyAdd(float a, float b, float c, float d) {
        return a * b * c + d;
    }

    /** A random value in [-offset, range - offset). */
    public static float randomOffset(Random random, float range, float offset) {
        return random.nextFloat() * range - offset;
    }

    /** (a - b) / d + offset: the hue sector of an RGB colour whose maximum is not red. */
    public static float divideOffset(float a, float b, float d, float offset) {
        return (a - b) / d + offset;
    }

    /** The element at index of the list. */
    public static Object getElement(int index, java.util.ArrayList list) {
        return list.get(index);
    }

    /** The ActivityContext that the context is or wraps, or null. */
    public static Object getActivityContext(Context context) {
        while (context != null) {
            if (context instanceof ActivityContext) {
                return context;
            }
            if (!(context instanceof ContextWrapper)) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
