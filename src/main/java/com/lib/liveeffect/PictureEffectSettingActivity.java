/*
 * Runs the settings screen for a picture-based live effect: the user picks photos, a target
 * screen, an edge frame or a size and shape set, and previews the result on two effect views. The
 * static start method passes the effect name, screen count and home page index as extras, and
 * onCreate reads them back together with per-effect preferences. onCreate then builds the option
 * lists and adapters, shows only the sections that match the effect name, and queues a media load
 * behind a loading dialog. updateEffectView rebuilds a preview effect from the current selections
 * and hands the same object to both views. The static bitmap helpers crop to a mask, add a frame
 * and save to disk, and the lifecycle overrides pass pause, resume and release on to both views.
 */
package com.lib.liveeffect;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.zenroro.launcher.heart.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LoadMediaTask;
import unnamed.PickerCallback;
import unnamed.ValueChangeListener;
import unnamed.EffectConfig;
import unnamed.SpacingDecoration;
import unnamed.AsyncHelper;
import unnamed.GradientColors;
import unnamed.ColorAdapter;
import unnamed.MaskEffect;
import unnamed.OptionItem;
import unnamed.ModeDispatcher;
import unnamed.CubePhotoEffectOption;
import unnamed.OptionAdapter;
import unnamed.LabelledItem;
import unnamed.ListUtil;
import unnamed.Checks;
import unnamed.BaseEffect;
import unnamed.AsyncAppLoader;
import unnamed.ConfigFlags;
import unnamed.PictureEffectLoadCallback;
import unnamed.DialogTask;
import unnamed.BitmapUtil;

/**
 * The click listener is the activity itself and serves only the done and cancel buttons wired at
 * the end of onCreate.
 */
public class PictureEffectSettingActivity extends AppCompatActivity implements View.OnClickListener {

    public String effectName;
    /**
     * Read from the start extra with a default of 1. It sets how many per-screen entries, after
     * the all-screens entry, are offered.
     */
    public int screenCount;
    /**
     * Stored per effect and used as the selected key of the picture-count adapter. A value of -1
     * makes updateEffectView mark a LabelledItem preview dirty and pass edgeSelection as its
     * index.
     */
    public int pictureNumber;
    /**
     * Matched as a string against the screen option keys: "-2" for all screens, "-1" for the home
     * page, or a zero-based screen index.
     */
    public int screenSelection;
    public int edgeSelection;
    /**
     * Index 0, 1 or 2, which updateEffectView maps to a preview scale of 0.8, 1.0 or 1.2.
     */
    public int sizeSelection;
    public int screenWidth;
    /**
     * Set only for the five effect names checked in onCreate, as a fraction of the screen width;
     * for any other name it stays 0.
     */
    public int shapeSize;
    public int homePageIndex;
    /**
     * Holds the shape keys chosen in the multi-select grid. The same list object is handed to
     * shapeAdapter as its selections, so changes made through the adapter show up here.
     */
    public ArrayList<Integer> shapeSelections;
    /**
     * Per-effect folder under the app's external files directory. It stays null when that
     * directory is unavailable.
     */
    public String effectDirPath;
    public BaseEffect currentEffect;
    public LiveEffectGLSurfaceView glSurfaceView;
    public LiveEffectSurfaceView surfaceView;
    public RecyclerView styleRecycler;
    public RecyclerView screenRecycler;
    public RecyclerView edgeRecycler;
    public RecyclerView sizeRecycler;
    public RecyclerView shapeRecycler;
    public RecyclerView shapeStrokeRecycler;

    public ArrayList<OptionItem> moreOptions;
    public ArrayList<OptionItem> screenOptions;
    /**
     * Static, so it is built once and then shared by every instance and by applyEdge. Its labels
     * are resolved from the resources of the first context passed to loadEdgeOptions.
     */
    public static ArrayList<OptionItem> edgeOptionCache;
    public ArrayList<OptionItem> sizeOptions;
    public ArrayList<OptionItem> shapeOptions;

    public OptionAdapter pictureCountAdapter;
    public OptionAdapter screenAdapter;
    public OptionAdapter edgeAdapter;
    public OptionAdapter sizeAdapter;
    public OptionAdapter shapeAdapter;

    public View sizeContainer;
    public View edgeContainer;
    public View shapeContainer;
    public View shapeStrokeView;
    public View doneButton;
    public View cancelButton;

    public ArrayList<Bitmap> thumbnailList;
    public final ArrayList<Bitmap> pendingImages = new ArrayList<>();
    public ArrayList<Bitmap.CompressFormat> imagePaths;
    public ArrayList<Bitmap> loadedImages;
    public String[] selectedImagePaths;

    /**
     * Photo-picker launcher, registered in onCreate with the same picture limit that is given to
     * its result callback.
     */
    public ActivityResultLauncher pickImagesLauncher;
    /**
     * Filled only for cube_photo, with 28 entries that are shown in the stroke color grid.
     */
    public final ArrayList<GradientColors> gradientList = new ArrayList<>();
    public GradientColors gradient = null;

    public int presetMode;

    /**
     * Builds the edge option list on the first call and returns the cached instance after that, so
     * every caller shares one list. Each key is the item's position as a string, "0" through "13",
     * and applyEdge finds an option by that key.
     */
    public static ArrayList<OptionItem> loadEdgeOptions(Context context) {
        if (edgeOptionCache != null) {
            return edgeOptionCache;
        }
        // The cache is assigned before it is filled, so it must stay on a single thread while it
        // is built.
        edgeOptionCache = new ArrayList<>();
        Resources res = context.getResources();

        OptionItem defaultItem = new OptionItem(
                R.drawable.ic_edge_default,
                res.getString(R.string.picture_effect_edge_default),
                "0"
        );
        edgeOptionCache.add(defaultItem);

        OptionItem blurryItem = new OptionItem(
                R.drawable.ic_edge_blurry,
                res.getString(R.string.picture_effect_edge_blurry),
                "1"
        );
        edgeOptionCache.add(blurryItem);

        OptionItem edge1Item = new OptionItem(
                R.drawable.ic_picture_edge1,
                res.getString(R.string.picture_effect_edge1),
                "2"
        );
        edgeOptionCache.add(edge1Item);

        OptionItem edge2Item = new OptionItem(
                R.drawable.ic_picture_edge2,
                res.getString(R.string.picture_effect_edge2),
                "3"
        );
        edgeOptionCache.add(edge2Item);

        OptionItem dolphinItem = new OptionItem(
                R.drawable.ic_picture_edge_dolphin,
                res.getString(R.string.picture_effect_edge_dolphin),
                "4"
        );
        edgeOptionCache.add(dolphinItem);

        OptionItem lotusItem = new OptionItem(
                R.drawable.ic_picture_edge_ink_lotus,
                res.getString(R.string.picture_effect_edge_ink_lotus),
                "5"
        );
        edgeOptionCache.add(lotusItem);

        OptionItem oldManorItem = new OptionItem(
                R.drawable.ic_picture_edge_old_manor,
                res.getString(R.string.picture_effect_edge_old_manor),
                "6"
        );
        edgeOptionCache.add(oldManorItem);

        OptionItem charmingItem = new OptionItem(
                R.drawable.ic_picture_edge_charming,
                res.getString(R.string.picture_effect_edge_charming),
                "7"
        );
        edgeOptionCache.add(charmingItem);

        OptionItem edge7Item = new OptionItem(
                R.drawable.ic_picture_edge7,
                res.getString(R.string.picture_effect_edge_7),
                "8"
        );
        edgeOptionCache.add(edge7Item);

        OptionItem edge8Item = new OptionItem(
                R.drawable.ic_picture_edge8,
                res.getString(R.string.picture_effect_edge_8),
                "9"
        );
        edgeOptionCache.add(edge8Item);

        OptionItem edge9Item = new OptionItem(
                R.drawable.ic_picture_edge9,
                res.getString(R.string.picture_effect_edge_9),
                "10"
        );
        edgeOptionCache.add(edge9Item);

        OptionItem edge10Item = new OptionItem(
                R.drawable.ic_picture_edge10,
                res.getString(R.string.picture_effect_edge_10),
                "11"
        );
        edgeOptionCache.add(edge10Item);

        OptionItem edge11Item = new OptionItem(
                R.drawable.ic_picture_edge11,
                res.getString(R.string.picture_effect_edge_11),
                "12"
        );
        edgeOptionCache.add(edge11Item);

        OptionItem edge12Item = new OptionItem(
                R.drawable.ic_picture_edge12,
                res.getString(R.string.picture_effect_edge_12),
                "13"
        );
        edgeOptionCache.add(edge12Item);

        return edgeOptionCache;
    }

    /**
     * Only the three extras set here are read by onCreate. The effect name comes back null when it
     * is missing, and the screen number and home page index fall back to 1 and 0.
     */
    public static void start(Context context, int screenNumber, int homePageIndex, String effectName) {
        Intent intent = new Intent(context, PictureEffectSettingActivity.class);
        intent.putExtra("extra_picture_effect_name", effectName);
        intent.putExtra("extra_screen_number", screenNumber);
        intent.putExtra("extra_home_page_index", homePageIndex);
        context.startActivity(intent);
    }

    /**
     * Writes the bitmap to the path and replaces any existing file, creating parent folders as
     * needed. Errors are printed rather than thrown, so callers cannot tell whether the write
     * succeeded.
     */
    public static void saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        File file = new File(path);
        // Any failure while deleting the old file is swallowed, and the steps below still try to
        // recreate it.
        if (file.exists()) {
            try {
                file.delete();
            } catch (Throwable e) {
            }
        }
        try {
            File parentFile = file.getParentFile();
            parentFile.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        BufferedOutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 gives the best output for lossy formats; PNG is lossless and ignores
            // this value.
            bitmap.compress(format, 100, outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns a bitmap as tall as the source whose width follows the mask's aspect ratio. It is
     * cut from the horizontal center of the source and keeps only the pixels where the mask is
     * opaque. For example, a 1000x800 source and a 200x400 mask give a scale of 2.0 and a 400x800
     * result, copied from source columns 300 to 700.
     */
    public static Bitmap applyMask(Bitmap source, Bitmap mask) {
        float scale = (float) source.getHeight() / (float) mask.getHeight();
        int scaledWidth = (int) ((float) mask.getWidth() * scale);
        int scaledHeight = source.getHeight();

        Bitmap result = Bitmap.createBitmap(scaledWidth, scaledHeight, source.getConfig());
        Canvas canvas = new Canvas(result);

        Rect srcRect = new Rect();
        Rect dstRect = new Rect();
        int offsetX = (source.getWidth() - scaledWidth) / 2;
        srcRect.set(offsetX, 0, offsetX + scaledWidth, source.getHeight());
        dstRect.set(0, 0, scaledWidth, scaledHeight);
        canvas.drawBitmap(source, srcRect, dstRect, null);

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the scaled mask edges.
        Paint paint = new Paint(1);
        // DST_IN keeps the photo already drawn and multiplies its alpha by the mask's alpha, so
        // the photo shows through only inside the shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        srcRect.set(0, 0, mask.getWidth(), mask.getHeight());
        dstRect.set(0, 0, scaledWidth, scaledHeight);
        canvas.drawBitmap(mask, srcRect, dstRect, paint);

        // Detaches the canvas so the returned bitmap is no longer tied to it.
        canvas.setBitmap(null);
        return result;
    }

    /**
     * Enlarges the canvas by borderScale, draws the source shrunk by innerScale in the center,
     * then stretches the border over the whole canvas on top. For example, a 500x400 source with
     * 0.04 and 0.04 gives a 520x416 result and a 480x384 photo offset by (20, 16).
     */
    public static Bitmap addFrame(Bitmap source, Bitmap border, float borderScale, float innerScale) {
        // A negative border scale is clamped to 0, so the result is never smaller than the source.
        float borderScaleFactor = Math.max(0.0f, borderScale);
        float scaleFactor = borderScaleFactor + 1.0f;
        int borderWidth = (int) ((float) source.getWidth() * scaleFactor);
        int borderHeight = (int) ((float) source.getHeight() * scaleFactor);

        Bitmap result = Bitmap.createBitmap(borderWidth, borderHeight, source.getConfig());
        Canvas canvas = new Canvas(result);

        // The inset is clamped to the range 0 to 0.5, so the photo keeps at least half of its size
        // in each dimension.
        float innerScaleFactor = 1.0f - Math.min(Math.max(0.0f, innerScale), 0.5f);
        int innerWidth = (int) ((float) source.getWidth() * innerScaleFactor);
        int innerHeight = (int) ((float) source.getHeight() * innerScaleFactor);
        int offsetX = (borderWidth - innerWidth) / 2;
        int offsetY = (borderHeight - innerHeight) / 2;

        Rect srcRect = new Rect();
        Rect dstRect = new Rect();
        srcRect.set(0, 0, source.getWidth(), source.getHeight());
        dstRect.set(offsetX, offsetY, innerWidth + offsetX, innerHeight + offsetY);
        canvas.drawBitmap(source, srcRect, dstRect, null);

        // The frame is drawn last so its opaque parts cover the edges of the photo.
        srcRect.set(0, 0, border.getWidth(), border.getHeight());
        dstRect.set(0, 0, borderWidth, borderHeight);
        canvas.drawBitmap(border, srcRect, dstRect, null);

        canvas.setBitmap(null);
        return result;
    }

    /**
     * Edge 0 returns a mutable ARGB_8888 copy and edge 1 returns a blurred version. Any other
     * value is looked up by key in the edge options, and the option's icon resource is decoded as
     * the frame image. A value with no matching key returns null.
     */
    public static Bitmap applyEdge(Context context, Bitmap bitmap, int edge) {
        if (edge == 0) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (edge == 1) {
            return BitmapUtil.blur(bitmap, true);
        }
        ArrayList<OptionItem> options = loadEdgeOptions(context);
        String key = "" + edge;
        OptionItem match = null;
        for (OptionItem option : options) {
            if (TextUtils.equals(key, option.key)) {
                match = option;
                break;
            }
        }
        if (match == null) {
            return null;
        }
        // The frame is copied to a mutable ARGB_8888 bitmap before addFrame draws it.
        Bitmap frame = BitmapFactory.decodeResource(context.getResources(), match.iconRes)
                .copy(Bitmap.Config.ARGB_8888, true);
        // each frame image has its own border and inset proportions
        if (edge == 2) {
            return addFrame(bitmap, frame, 0.04f, 0.04f);
        }
        if (edge == 6) {
            return addFrame(bitmap, frame, 0.05f, 0.04f);
        }
        if (edge == 9) {
            return addFrame(bitmap, frame, 0.1f, 0.06f);
        }
        if (edge == 11 || edge == 12) {
            return addFrame(bitmap, frame, 0.02f, 0.01f);
        }
        if (edge == 13) {
            return addFrame(bitmap, frame, 0.04f, 0.01f);
        }
        // Edges 3, 4, 5, 7, 8 and 10 take this default: a 1% border with no inset.
        return addFrame(bitmap, frame, 0.01f, 0.0f);
    }

    /**
     * Shows the loading dialog and then queues DialogTask in mode 1 through
     * AsyncHelper.mainThread. The dialog is null if the activity is already finishing.
     */
    public final void startLoading() {
        AlertDialog dialog = createLoadingDialog();
        AsyncHelper.mainThread(new DialogTask(this, dialog, 1));
    }

    /**
     * Builds a new preview effect of the same type as currentEffect from the current selections
     * and gives the same instance to both views. If currentEffect is none of the three handled
     * types, the views keep whatever effect they had.
     */
    public final void updateEffectView() {
        if (currentEffect instanceof LabelledItem) {
            String displayText = currentEffect.name;
            // The source item's flags value is passed as the third constructor argument of the new
            // item.
            int durationInMillis = ((LabelledItem) currentEffect).flags;
            LabelledItem item = new LabelledItem(0, 0, durationInMillis, displayText, true);
            item.labels = selectedImagePaths;

            float scale = 1.0f;
            // Size index to scale: 0 gives 0.8, 1 gives 1.0, 2 gives 1.2. Any other value keeps
            // 1.0. The same mapping is repeated in the two branches below.
            if (sizeSelection == 0) {
                scale = 0.8f;
            } else if (sizeSelection == 1) {
                scale = 1.0f;
            } else if (sizeSelection == 2) {
                scale = 1.2f;
            }
            item.weight = scale;

            if (pictureNumber == -1) {
                item.dirty = true;
                item.index = edgeSelection;
            }

            this.surfaceView.setEffect(item);
            this.glSurfaceView.setEffect(item);
        }
        else if (currentEffect instanceof MaskEffect) {
            String displayText = currentEffect.name;
            MaskEffect item = new MaskEffect(true, displayText, 0, 0);
            item.picturePaths = selectedImagePaths;

            float scale = 1.0f;
            if (sizeSelection == 0) {
                scale = 0.8f;
            } else if (sizeSelection == 1) {
                scale = 1.0f;
            } else if (sizeSelection == 2) {
                scale = 1.2f;
            }
            item.scale = scale;

            this.surfaceView.setEffect(item);
            this.glSurfaceView.setEffect(item);
        }
        else if (currentEffect instanceof CubePhotoEffectOption) {
            CubePhotoEffectOption item = new CubePhotoEffectOption(R.drawable.ic_wave);
            item.flipped = true;

            // The layer list is replaced, and the reversed flag set, only when picture paths were
            // loaded; otherwise the new item keeps its default layers.
            if (selectedImagePaths != null) {
                List<String> imageList = Arrays.asList(selectedImagePaths);
                ArrayList<String> layerList = item.layers;
                layerList.clear();
                layerList.addAll(imageList);
                item.reversed = true;
            }

            float scale = 1.0f;
            if (sizeSelection == 0) {
                scale = 0.8f;
            } else if (sizeSelection == 1) {
                scale = 1.0f;
            } else if (sizeSelection == 2) {
                scale = 1.2f;
            }
            item.intensity = scale;

            this.surfaceView.setEffect(item);
            this.glSurfaceView.setEffect(item);
        }
    }

    /**
     * Returns null without showing anything when the activity is finishing or destroyed, so
     * callers may pass a null dialog to their tasks.
     */
    public final AlertDialog createLoadingDialog() {
        if (isFinishing() || isDestroyed()) {
            return null;
        }
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, R.style.LiveEffectLoadingDialog);
        dialogBuilder.setView(R.layout.live_loading_layout);
        AlertDialog alertDialog = dialogBuilder.setCancelable(false).create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The width is half the shorter screen side, for example 540 px on a 1080x2400
            // display. A height of -2 is WRAP_CONTENT.
            attributes.width = (int) (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.5d);
            attributes.height = -2;
            window.setAttributes(attributes);
        }
        // Any exception from show is swallowed, so the dialog is returned even if it never
        // appeared.
        try {
            alertDialog.show();
        } catch (Exception e) {
        }
        // The corner size is applied to the builder's background drawable after the dialog has
        // been shown.
        Drawable background = dialogBuilder.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setCornerSize(getResources().getDimension(R.dimen.card_round_corner));
        }
        return alertDialog;
    }

    /**
     * Does not call super, so the default back handling that would finish the activity is skipped
     * here; the screen closes through the buttons.
     */
    @Override
    public final void onBackPressed() {
        // no-op
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Done shows the loading dialog and queues DialogTask in mode 0. Cancel only finishes,
        // without running that task.
        if (id == R.id.done) {
            AlertDialog dialog = createLoadingDialog();
            AsyncHelper.mainThread(new DialogTask(this, dialog, 0));
        } else if (id == R.id.cancel) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is turned on before the content view is set.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_picture_effect_setting);
        ConfigFlags.applySystemBarAppearance(getWindow().getDecorView(), true);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        effectName = getIntent().getStringExtra("extra_picture_effect_name");
        presetMode = 2;
        // The defaults match the extras set by start: one screen and home page index 0.
        screenCount = getIntent().getIntExtra("extra_screen_number", 1);
        homePageIndex = getIntent().getIntExtra("extra_home_page_index", 0);
        // This effect is used for the initial preview and decides which branch updateEffectView
        // takes.
        currentEffect = Checks.createEffect(effectName);

        File extFilesDir = getExternalFilesDir(null);
        // Without external storage only a toast is shown. The option lists, adapters, picker
        // launcher and picture paths then stay null, while the view setup below still runs.
        if (extFilesDir == null) {
            Toast.makeText(this, "SD card not ready", Toast.LENGTH_SHORT).show();
        } else {
            effectDirPath = extFilesDir.getPath() + File.separator + effectName;
            File f = new File(effectDirPath);
            if (!f.exists()) {
                f.mkdirs();
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Every preference key ends with the effect name, so each effect keeps its own
            // settings.
            pictureNumber = prefs.getInt("pref_picture_effect_picture_number_" + effectName, 0);
            screenSelection = EffectConfig.getScreenSelection(this, effectName);
            edgeSelection = prefs.getInt("pref_picture_effect_edge_" + effectName, 0);
            sizeSelection = EffectConfig.getSizeSelection(this, effectName);

            ArrayList<Integer> shapeList = new ArrayList<>();
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Shapes are stored as a ";"-separated string, for example "11;0;1" becomes [11, 0,
            // 1], and parts that fail to parse are skipped. If the key holds an int, getString
            // throws and the catch reads it as a single int, falling back to [0].
            try {
                String defaultShape = "0";
                // cube_photo defaults to shapes 11, 0 and 1; every other effect defaults to shape
                // 0.
                if (TextUtils.equals(effectName, "cube_photo")) {
                    defaultShape = "11;0;1";
                }
                String shapeString = sharedPrefs.getString("pref_picture_effect_shape_" + effectName, defaultShape);
                String[] shapeArray = shapeString.split(";");
                for (int i = 0; i < shapeArray.length; i++) {
                    try {
                        shapeList.add(Integer.parseInt(shapeArray[i]));
                    } catch (Exception e2) {
                    }
                }
            } catch (Exception e3) {
                try {
                    int shapeValue = sharedPrefs.getInt("pref_picture_effect_shape_" + effectName, 0);
                    shapeList.add(shapeValue);
                } catch (Exception e4) {
                    shapeList.add(0);
                }
            }
            shapeSelections = shapeList;

            if (TextUtils.equals(effectName, "picture_disc")) {
                // On a 1080 px wide screen this gives 540 for picture_disc, 270 for picture_paper
                // and picture_bubbles, 216 for pendulums and 712 for cube_photo.
                shapeSize = (int) (screenWidth * 0.5f);
            } else if (TextUtils.equals(effectName, "picture_paper")) {
                shapeSize = (int) (screenWidth * 0.25f);
            } else if (TextUtils.equals(effectName, "picture_bubbles")) {
                shapeSize = (int) (screenWidth * 0.25f);
            } else if (TextUtils.equals(effectName, "pendulums")) {
                shapeSize = (int) (screenWidth * 0.2f);
            } else if (TextUtils.equals(effectName, "cube_photo")) {
                shapeSize = (int) (screenWidth * 0.66f);
                // cube_photo always keeps at least the square shape, key 11, selected.
                if (ListUtil.isEmpty(shapeSelections)) {
                    shapeSelections.add(11);
                }
            }

            moreOptions = new ArrayList<>();
            // Picture limit: 3 by default, 12 for cube_photo and 5 for pendulums. It becomes the
            // key of the single "more" item and the picker's maximum selection.
            int maxPictures = 3;
            if (TextUtils.equals(effectName, "cube_photo")) {
                maxPictures = 12;
            }
            if (TextUtils.equals(effectName, "pendulums")) {
                maxPictures = 5;
            }
            OptionItem moreItem = new OptionItem(
                    R.drawable.ic_picture_cube_select,
                    getResources().getString(R.string.more_string),
                    "" + maxPictures
            );
            moreOptions.add(moreItem);
            // registerForActivityResult has to be called before the activity is started, which is
            // why the launcher is created here in onCreate.
            pickImagesLauncher = registerForActivityResult(
                    new ActivityResultContracts.PickMultipleVisualMedia(maxPictures),
                    new PictureEffectLoadCallback(this, maxPictures)
            );

            // The first entry is "-2" for all screens, followed by one entry per screen, where the
            // home page uses "-1" instead of its index. With three screens and home index 1, the
            // keys are "-2", "0", "-1", "2" and the numbered labels are 1-based.
            screenOptions = new ArrayList<>();
            OptionItem allScreenItem = new OptionItem(
                    R.drawable.ic_screen_all,
                    getResources().getString(R.string.picture_effect_all_screen),
                    "-2"
            );
            screenOptions.add(allScreenItem);
            for (int i = 0; i < screenCount; i++) {
                OptionItem item;
                if (i == homePageIndex) {
                    item = new OptionItem(
                            R.drawable.ic_screen_home,
                            getResources().getString(R.string.picture_effect_home_screen),
                            "-1"
                    );
                } else {
                    String label = getResources().getString(R.string.picture_effect_screen, i + 1);
                    item = new OptionItem();
                    item.iconRes = R.drawable.ic_screen_n;
                    item.label = label;
                    item.key = "" + i;
                    item.showIndex = true;
                    item.indexText = "" + (i + 1);
                }
                screenOptions.add(item);
            }

            // Keys "0" to "2" match the size indices that updateEffectView maps to scales.
            sizeOptions = new ArrayList<>();
            OptionItem smallSizeItem = new OptionItem(
                    R.drawable.ic_size_small,
                    getResources().getString(R.string.picture_effect_size_small),
                    "0"
            );
            sizeOptions.add(smallSizeItem);
            OptionItem mediumSizeItem = new OptionItem(
                    R.drawable.ic_size_medium,
                    getResources().getString(R.string.picture_effect_size_medium),
                    "1"
            );
            sizeOptions.add(mediumSizeItem);
            OptionItem largeSizeItem = new OptionItem(
                    R.drawable.ic_size_large,
                    getResources().getString(R.string.picture_effect_size_large),
                    "2"
            );
            sizeOptions.add(largeSizeItem);

            // Fills the static cache so edgeAdapter below gets a non-null list.
            loadEdgeOptions(this);

            shapeOptions = new ArrayList<>();
            // The square shape, key "11", is offered only to cube_photo and is placed first. Keys
            // "6" to "10" below have empty labels and show only an icon.
            if (TextUtils.equals(effectName, "cube_photo")) {
                OptionItem squareItem = new OptionItem(
                        R.drawable.ic_picture_mask_square,
                        getResources().getString(R.string.picture_effect_shape_square),
                        "11"
                );
                shapeOptions.add(squareItem);
            }
            OptionItem roundItem = new OptionItem(
                    R.drawable.ic_picture_mask_round,
                    getResources().getString(R.string.picture_effect_shape_round),
                    "0"
            );
            shapeOptions.add(roundItem);
            OptionItem heartItem = new OptionItem(
                    R.drawable.ic_picture_mask_heart,
                    getResources().getString(R.string.picture_effect_shape_heart),
                    "1"
            );
            shapeOptions.add(heartItem);
            OptionItem starItem = new OptionItem(
                    R.drawable.ic_picture_mask_star,
                    getResources().getString(R.string.picture_effect_shape_star),
                    "2"
            );
            shapeOptions.add(starItem);
            OptionItem quadItem = new OptionItem(
                    R.drawable.ic_picture_mask_quadrilateral,
                    getResources().getString(R.string.picture_effect_shape_quadrilateral),
                    "3"
            );
            shapeOptions.add(quadItem);
            OptionItem eggItem = new OptionItem(
                    R.drawable.ic_picture_mask_egg,
                    getResources().getString(R.string.picture_effect_shape_egg),
                    "4"
            );
            shapeOptions.add(eggItem);
            OptionItem appleItem = new OptionItem(
                    R.drawable.ic_picture_mask_apple,
                    getResources().getString(R.string.picture_effect_shape_apple),
                    "5"
            );
            shapeOptions.add(appleItem);
            OptionItem item6 = new OptionItem(R.drawable.ic_picture_mask_6, "", "6");
            shapeOptions.add(item6);
            OptionItem item7 = new OptionItem(R.drawable.ic_picture_mask_7, "", "7");
            shapeOptions.add(item7);
            OptionItem item8 = new OptionItem(R.drawable.ic_picture_mask_8, "", "8");
            shapeOptions.add(item8);
            OptionItem item9 = new OptionItem(R.drawable.ic_picture_mask_9, "", "9");
            shapeOptions.add(item9);
            OptionItem item10 = new OptionItem(R.drawable.ic_picture_mask_10, "", "10");
            shapeOptions.add(item10);

            // Each single-choice adapter takes its selected key as the string form of the stored
            // int, and its listener object holds this activity together with a mode number.
            pictureCountAdapter = new OptionAdapter("" + pictureNumber, moreOptions);
            pictureCountAdapter.listener = new PickerCallback(this, 0);
            screenAdapter = new OptionAdapter("" + screenSelection, screenOptions);
            screenAdapter.listener = new ValueChangeListener(this, 0);
            edgeAdapter = new OptionAdapter("" + edgeSelection, edgeOptionCache);
            edgeAdapter.listener = new ModeDispatcher((Object) this, 16);
            sizeAdapter = new OptionAdapter("" + sizeSelection, sizeOptions);
            sizeAdapter.listener = new ValueChangeListener(this, 1);
            // Unlike the others, the shape adapter tracks several selections by sharing the
            // shapeSelections list instead of one key.
            OptionAdapter multiSelectAdapter = new OptionAdapter();
            new ArrayList<>();
            multiSelectAdapter.items = shapeOptions;
            multiSelectAdapter.selections = shapeSelections;
            shapeAdapter = multiSelectAdapter;
            multiSelectAdapter.listener = new PickerCallback(this, 1);

            loadedImages = new ArrayList<>();
            thumbnailList = new ArrayList<>();
            String[] paths = EffectConfig.getOriginalPicturePaths(this, effectName);
            // loadedImages was just assigned, so the else branch always runs and the load task
            // fills that same list.
            ArrayList<Bitmap> bitmapList = loadedImages;
            if (bitmapList == null) {
                bitmapList = new ArrayList<>();
            } else {
                bitmapList.clear();
            }
            imagePaths = new ArrayList<>();

            AlertDialog loadingDialog = createLoadingDialog();
            // The loading dialog is created first and passed into the task together with the saved
            // original paths. The effect's picture paths are read right after the task is queued.
            AsyncHelper.mainThread(new LoadMediaTask(this, paths, bitmapList, loadingDialog, 2));
            selectedImagePaths = EffectConfig.getEffectPicturePaths(this, this.effectName);
        }

        glSurfaceView = findViewById(R.id.glsurface_view);
        surfaceView = findViewById(R.id.surface_view);
        // Both views first get the unconfigured effect, and updateEffectView then replaces it with
        // one built from the loaded settings.
        glSurfaceView.setEffect(this.currentEffect);
        surfaceView.setEffect(this.currentEffect);

        updateEffectView();

        sizeContainer = findViewById(R.id.size_container);
        edgeContainer = findViewById(R.id.edge_container);
        shapeContainer = findViewById(R.id.shape_container);
        shapeStrokeView = findViewById(R.id.display_shape_stroke);
        styleRecycler = findViewById(R.id.recyclerview_style);
        screenRecycler = findViewById(R.id.recyclerview_screen);
        edgeRecycler = findViewById(R.id.recyclerview_edge);
        sizeRecycler = findViewById(R.id.recyclerview_size);
        shapeRecycler = findViewById(R.id.recyclerview_shape);
        shapeStrokeRecycler = findViewById(R.id.recyclerview_shape_stroke);

        // The option grids use four columns.
        styleRecycler.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        styleRecycler.setAdapter(pictureCountAdapter);
        screenRecycler.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        screenRecycler.setAdapter(screenAdapter);

        // picture_disc shows only the edge grid. The four effects below show size and shape
        // instead. Any other name gets only the style and screen grids.
        if (TextUtils.equals(effectName, "picture_disc")) {
            sizeContainer.setVisibility(View.GONE);
            shapeContainer.setVisibility(View.GONE);
            edgeRecycler.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
            edgeRecycler.setAdapter(edgeAdapter);
        } else if (TextUtils.equals(effectName, "picture_paper")
                || TextUtils.equals(effectName, "picture_bubbles")
                || TextUtils.equals(effectName, "pendulums")
                || TextUtils.equals(effectName, "cube_photo")) {
            edgeContainer.setVisibility(View.GONE);
            sizeRecycler.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
            sizeRecycler.setAdapter(sizeAdapter);
            shapeRecycler.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
            shapeRecycler.setAdapter(shapeAdapter);

            // For cube_photo the shape section and stroke view are removed from their shared
            // parent and re-added at positions 3 and 4, so they sit next to each other.
            if (TextUtils.equals(effectName, "cube_photo")) {
                shapeStrokeView.setVisibility(View.VISIBLE);
                ViewParent parent = shapeStrokeView.getParent();
                ViewGroup container = (ViewGroup) parent;
                container.removeView(shapeContainer);
                container.removeView(shapeStrokeView);
                container.addView(shapeContainer, 3);
                container.addView(shapeStrokeView, 4);

                // Fixed stroke palette. The first fourteen entries pass one color with a leading
                // int argument, 0 for thirteen of them and 3 for the last. Thirteen two-color
                // gradients with stops 0 and 1 follow, and a final entry uses 4. The 28 entries
                // fill four rows of the seven-column grid below.
                GradientColors color1 = new GradientColors(0, new int[]{-16777216});
                gradientList.add(color1);
                GradientColors color2 = new GradientColors(0, new int[]{-35139});
                gradientList.add(color2);
                GradientColors color3 = new GradientColors(0, new int[]{-12301855});
                gradientList.add(color3);
                GradientColors color4 = new GradientColors(0, new int[]{-9209601});
                gradientList.add(color4);
                GradientColors color5 = new GradientColors(0, new int[]{-9510588});
                gradientList.add(color5);
                GradientColors color6 = new GradientColors(0, new int[]{-9192961});
                gradientList.add(color6);
                GradientColors color7 = new GradientColors(0, new int[]{-596166});
                gradientList.add(color7);
                GradientColors color8 = new GradientColors(0, new int[]{-37009});
                gradientList.add(color8);
                GradientColors color9 = new GradientColors(0, new int[]{-2014397});
                gradientList.add(color9);
                GradientColors color10 = new GradientColors(0, new int[]{-9959231});
                gradientList.add(color10);
                GradientColors color11 = new GradientColors(0, new int[]{-16722204});
                gradientList.add(color11);
                GradientColors color12 = new GradientColors(0, new int[]{-3815995});
                gradientList.add(color12);
                GradientColors color13 = new GradientColors(0, new int[]{-2105089});
                gradientList.add(color13);
                GradientColors color14 = new GradientColors(3, new int[]{-2105089});
                gradientList.add(color14);
                GradientColors gradient1 = new GradientColors(new int[]{-40338, -16783}, new float[]{0.0f, 1.0f});
                gradientList.add(gradient1);
                GradientColors gradient2 = new GradientColors(new int[]{-1128029, -1088865}, new float[]{0.0f, 1.0f});
                gradientList.add(gradient2);
                GradientColors gradient3 = new GradientColors(new int[]{-4500111, -997707}, new float[]{0.0f, 1.0f});
                gradientList.add(gradient3);
                GradientColors gradient4 = new GradientColors(new int[]{-4418106, -8534836}, new float[]{0.0f, 1.0f});
                gradientList.add(gradient4);
                GradientColors gradient5 = new GradientColors(new int[]{-5064258, -13680558}, new float[]{0.0f, 1.0f});
                gradientList.add(gradient5);
                GradientColors gradient6 = new GradientColors(new int[]{-10383128, -5783576}, new float[]{0.0f, 1.0f});
                gradientList.add(gradient6);
                GradientColors gradient7 = new GradientColors(new int[]{-11689272, -9981329}, new float[]{0.0f, 1.0f});
                gradientList.add(gradient7);
                GradientColors gradient8 = new GradientColors(new int[]{-2507082, -16609631}, new float[]{0.0f, 1.0f});
                gradientList.add(gradient8);
                GradientColors gradient9 = new GradientColors(new int[]{-9963052, -27308}, new float[]{0.0f, 1.0f});
                gradientList.add(gradient9);
                GradientColors gradient10 = new GradientColors(new int[]{-15872604, -3998508}, new float[]{0.0f, 1.0f});
                gradientList.add(gradient10);
                GradientColors gradient11 = new GradientColors(new int[]{-15182758, -920907}, new float[]{0.0f, 1.0f});
                gradientList.add(gradient11);
                GradientColors gradient12 = new GradientColors(new int[]{-457985, -16720930}, new float[]{0.0f, 1.0f});
                gradientList.add(gradient12);
                GradientColors gradient13 = new GradientColors(new int[]{-25954, -596155}, new float[]{0.0f, 1.0f});
                gradientList.add(gradient13);
                GradientColors gradient14 = new GradientColors(4, new int[]{-2105089});
                gradientList.add(gradient14);
                shapeStrokeRecycler.setLayoutManager(new GridLayoutManager(this, 7, RecyclerView.VERTICAL, false));
                shapeStrokeRecycler.setAdapter(new ColorAdapter(this));
                shapeStrokeRecycler.addItemDecoration(new SpacingDecoration(this));
            }
        }
        doneButton = findViewById(R.id.done);
        cancelButton = findViewById(R.id.cancel);
        doneButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * The null checks allow cleanup when a view was never found. Clearing the effect and listener
     * removes the view's references to them.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        LiveEffectSurfaceView sv = surfaceView;
        if (sv != null) {
            sv.release();
            sv.effect = null;
            sv.listener = null;
        }
        LiveEffectGLSurfaceView glsv = glSurfaceView;
        if (glsv != null) {
            glsv.release();
        }
    }

    @Override
    public final void onPause() {
        // Both views are paused before super.onPause and resumed after super.onResume, so they
        // stop before the activity pauses and start after it resumes.
        surfaceView.pause();
        glSurfaceView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        surfaceView.resume();
        glSurfaceView.onResume();
    }
}
