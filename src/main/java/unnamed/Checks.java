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
    /** Discs of the picture disc effect: one, half the screen wide (its shape size). */
    private static final int PICTURE_DISCS = 1;
    /** The picture of each particle effect, from rock_music to one_time_path. */
    private static final int[] EFFECT_PICTURES = {R.drawable.live_effect_rock_music,
            R.drawable.live_effect_music, R.drawable.live_effect_shower, R.drawable.live_effect_star,
            R.drawable.live_effect_snow, R.drawable.live_effect_rain, R.drawable.live_effect_raindrops,
            R.drawable.live_effect_rose, R.drawable.live_effect_feather, R.drawable.live_effect_firefly,
            R.drawable.live_effect_meteor, R.drawable.live_effect_cherry_tree,
            R.drawable.live_effect_green_leaves, R.drawable.live_effect_lotus_lamp,
            R.drawable.live_effect_fly_love, R.drawable.live_effect_fly_in_love,
            R.drawable.live_effect_path_love, R.drawable.live_effect_one_time_path};

    private Checks() {
    }

    public static BaseEffect createEffect(String effectName) {
        BaseEffect effect;
        int index = java.util.Arrays.asList(EFFECT_NAMES).indexOf(effectName) - 1;
        if ("picture_disc".equals(effectName) || "picture_paper".equals(effectName) || "picture_bubbles".equals(effectName)) {
            // The renderer draws these from the pictures saved for them (not visible inline).
            effect = new LabelledItem(0, 0, PICTURE_DISCS, effectName, false);
        } else if ("pendulums".equals(effectName)) {
            effect = new MaskEffect(true, effectName, 0, 0);
        } else if ("cube_photo".equals(effectName)) {
            effect = new CubePhotoEffectOption(R.drawable.ic_wave);
        } else if (index >= 0 && index < EFFECT_PICTURES.length) {
            // The meteor and the lotus lamp take their sprites from the third picture on.
            ResourceEffectSetting particles = "one_time_path".equals(effectName)
                    ? new PathEffectSetting(0, 0, effectName) : new ResourceEffectSetting(0, 0, effectName);
            int picture = EFFECT_PICTURES[index];
            particles.resourceIds = new int[]{picture, picture, picture};
            particles.particleCount = 10;
            effect = particles;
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
