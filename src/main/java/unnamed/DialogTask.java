package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.zenroro.launcher.heart.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Makes the effect's pictures from the pictures picked: the disc's pictures get the chosen edge,
 * the others are cut to the chosen shapes in turn (the cube photo's get the chosen stroke colour
 * round them). They are saved in the effect's folder and shown in the preview, then the loading
 * dialog closes. Mode 0 (Done) also saves the pictures picked and every choice, makes the effect
 * the live one and closes the screen.
 */
public final class DialogTask implements Runnable {
    /** The mask of each shape key, in key order 0..11 (11 is the cube photo's square). */
    private static final int[] MASKS = {R.drawable.ic_picture_mask_round, R.drawable.ic_picture_mask_heart,
            R.drawable.ic_picture_mask_star, R.drawable.ic_picture_mask_quadrilateral, R.drawable.ic_picture_mask_egg,
            R.drawable.ic_picture_mask_apple, R.drawable.ic_picture_mask_6, R.drawable.ic_picture_mask_7,
            R.drawable.ic_picture_mask_8, R.drawable.ic_picture_mask_9, R.drawable.ic_picture_mask_10,
            R.drawable.ic_picture_mask_square};

    public final PictureEffectSettingActivity activity;
    public final AlertDialog dialog;
    public final int mode;

    public DialogTask(PictureEffectSettingActivity activity, AlertDialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void run() {
        PictureEffectSettingActivity a = activity;
        ArrayList<String> effectPaths = new ArrayList<>();
        ArrayList<String> originalPaths = new ArrayList<>();
        synchronized (a.pendingImages) {
            for (int i = 0; i < a.loadedImages.size(); i++) {
                Bitmap.CompressFormat format = a.imagePaths.get(i);
                String extension = format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png";
                Bitmap picture;
                if (TextUtils.equals(a.effectName, "picture_disc")) {
                    picture = PictureEffectSettingActivity.applyEdge(a, a.loadedImages.get(i), a.edgeSelection);
                } else {
                    Bitmap source = i < a.thumbnailList.size() ? a.thumbnailList.get(i) : a.loadedImages.get(i);
                    int shape = a.shapeSelections.isEmpty() ? 0 : a.shapeSelections.get(i % a.shapeSelections.size());
                    picture = PictureEffectSettingActivity.applyMask(source, mask(shape, source.getHeight()));
                    if (TextUtils.equals(a.effectName, "cube_photo") && a.gradient != null) {
                        picture = stroke(picture, a.gradient);
                    }
                    // a cut-out picture keeps its transparent corners only as PNG
                    format = Bitmap.CompressFormat.PNG;
                    extension = ".png";
                }
                if (picture == null) {
                    continue;
                }
                String effectPath = a.effectDirPath + File.separator + "effect_" + i + extension;
                PictureEffectSettingActivity.saveBitmap(effectPath, picture, format);
                effectPaths.add(effectPath);
                if (mode == 0) {
                    String originalPath = a.effectDirPath + File.separator + "original_" + i
                            + (a.imagePaths.get(i) == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png");
                    PictureEffectSettingActivity.saveBitmap(originalPath, a.loadedImages.get(i), a.imagePaths.get(i));
                    originalPaths.add(originalPath);
                }
            }
        }
        a.selectedImagePaths = effectPaths.toArray(new String[0]);
        a.updateEffectView();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (mode == 0) {
            String name = a.effectName;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(a).edit();
            editor.putInt("pref_picture_effect_picture_number_" + name, a.pictureNumber);
            editor.putInt("pref_picture_effect_edge_" + name, a.edgeSelection);
            editor.putString("pref_picture_effect_shape_" + name, TextUtils.join(";", a.shapeSelections));
            editor.putInt(EffectConfig.PREF_SCREEN + name, a.screenSelection);
            editor.putInt(EffectConfig.PREF_SIZE + name, a.sizeSelection);
            editor.putString(EffectConfig.PREF_ORIGINAL_PATHS + name, TextUtils.join(";", originalPaths));
            editor.putString(EffectConfig.PREF_EFFECT_PATHS + name, TextUtils.join(";", effectPaths));
            editor.apply();
            EffectConfig.setEffectName(a, name);
            a.finish();
        }
    }

    /** The shape's mask drawn at height x height. */
    private Bitmap mask(int shape, int height) {
        Drawable drawable = ContextCompat.getDrawable(activity, MASKS[shape >= 0 && shape < MASKS.length ? shape : 0]);
        int side = Math.max(1, height);
        Bitmap mask = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, side, side);
        drawable.draw(new Canvas(mask));
        return mask;
    }

    /** A border of the colour (or gradient) round the picture, 4% of its shorter side wide. */
    private static Bitmap stroke(Bitmap picture, GradientColors colors) {
        Bitmap result = picture.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        float width = Math.min(result.getWidth(), result.getHeight()) * 0.04f;
        paint.setStrokeWidth(width);
        if (colors.colors.length > 1) {
            paint.setShader(new LinearGradient(0, 0, result.getWidth(), result.getHeight(), colors.colors,
                    colors.positions, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(colors.colors[0]);
        }
        new Canvas(result).drawRect(width / 2, width / 2, result.getWidth() - width / 2, result.getHeight() - width / 2, paint);
        return result;
    }
}
