package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import com.zenroro.launcher.heart.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Live effect lookups, the lateinit check of the colour picker, and saving a cropped photo
 * frame bitmap into the app's files.
 */
public final class Checks {
    private static final String[] EFFECT_NAMES = {"none", "rock_music", "music", "shower", "star",
            "snow", "rain", "raindrops", "rose", "feather", "firefly", "meteor", "cherry_tree",
            "green_leaves", "lotus_lamp", "fly_love", "fly_in_love", "path_love", "one_time_path",
            "picture_disc", "picture_paper", "picture_bubbles", "pendulums", "cube_photo"};

    private Checks() {
    }

    public static BaseEffect createEffect(String effectName) {
        BaseEffect effect;
        if ("picture_disc".equals(effectName)) {
            effect = new LabelledItem(0, 0, 0, effectName, true);
        } else if ("picture_paper".equals(effectName) || "picture_bubbles".equals(effectName) || "pendulums".equals(effectName)) {
            effect = new MaskEffect(true, effectName, 0, 0);
        } else if ("cube_photo".equals(effectName)) {
            effect = new CubePhotoEffectOption(R.drawable.ic_wave);
        } else {
            effect = new BaseEffect(0, 0, effectName);
        }
        effect.name = effectName;
        return effect;
    }

    public static ArrayList getEffectList() {
        ArrayList effects = new ArrayList();
        for (String name : EFFECT_NAMES) {
            effects.add(createEffect(name));
        }
        return effects;
    }

    /** The effects made from the user's pictures (disc, paper, bubbles, pendulums, cube). */
    public static ArrayList getPhotoEffects() {
        ArrayList effects = new ArrayList();
        for (Object e : getEffectList()) {
            if (e instanceof LabelledItem || e instanceof MaskEffect || e instanceof CubePhotoEffectOption) {
                effects.add(e);
            }
        }
        return effects;
    }

    /** The effects drawn round the screen's edge: the RGB light. */
    public static ArrayList getEdgeEffects() {
        ArrayList effects = new ArrayList();
        effects.add(createEffect("rgb_light"));
        return effects;
    }

    public static BaseEffect findEffect(String effectName, ArrayList effects) {
        for (Object e : effects) {
            if (TextUtils.equals(((BaseEffect) e).effectName, effectName)) {
                return (BaseEffect) e;
            }
        }
        return null;
    }

    /** Throws the UninitializedPropertyAccessException of a lateinit property that is unset. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Writes the bitmap as PNG into the app's files and returns its path, or null on failure. */
    public static String saveBitmapToFile(Context context, Bitmap bitmap) {
        File file = new File(context.getFilesDir(), "rahmen_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }
}
