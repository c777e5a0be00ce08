/*
 * Shows a frame with a cut-out and lets the user place a chosen photo behind it, for a widget slot
 * or for a custom mask file. onCreate works in one of two modes: with a "maskFile" extra it
 * decodes that file (and an optional "back_file" front image) directly; otherwise it turns a frame
 * name into a front drawable and a mask drawable, either through parallel resource arrays or
 * through a themed table. It then shows them in the frame ImageView and MaskView. The chosen
 * photo, from intent extras, onActivityResult or a picker launcher, always passes through
 * applySelectedPhoto into the panel view and the saved widget entry. Picker launchers are stored
 * per activity in Registry.bindings between onCreate and onDestroy.
 */
package com.midelor.photoframe;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.view.MaskView;
import com.midelor.photoframe.util.MySurfaceView;
import com.zenroro.launcher.heart.R;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BorderSelectListener;
import unnamed.ClickDispatcher3;
import unnamed.ConfigFlags;
import unnamed.FrameConstants;
import unnamed.FrameHelper;
import unnamed.ListUtil;
import unnamed.ModeDispatcher;
import unnamed.PanelDrawer;
import unnamed.PhotoFrameEntry;
import unnamed.PickerHolder;
import unnamed.Registry;
import unnamed.TaggedDispatcher;

public class CropPhotoActivity extends AppCompatActivity implements Registry {
    /**
     * Default for the int extras "which_photo" and "widget_id" when they are absent.
     */
    public static final int initialState = 0;
    public Bitmap backgroundBitmap;
    public Bitmap photoBitmap;
    public FrameHelper frameHelper;
    /**
     * Overwritten in onCreate by getStringExtra, so it is null when the extra is missing;
     * TextUtils.isEmpty treats null and "" alike.
     */
    public String backFile = "";
    public String maskFile = "";
    public int widgetId;
    public int maskResId;
    public ArrayList selectedPaths;
    public ArrayList selectedUris;
    public Uri photoUri;
    public Bitmap maskBitmap;
    public Bitmap resultBitmap;
    public MySurfaceView panelView;
    /**
     * Saved entry for widgetId; stays null in mask-file mode and when loadSlot finds no slot, so
     * every write to it is guarded.
     */
    public PhotoFrameEntry widgetConfig;
    public ModeDispatcher configLoader;
    public String frameName = "";
    /**
     * Photo slot index from "which_photo"; only used as a mask column by the themed lookup for
     * some rows.
     */
    public int photoIndex;
    public MaskView maskView;
    public int frameResId;
    public int frameNumber;
    /**
     * A single listener instance is set on the done, cancel and change-photo buttons.
     */
    public final ClickDispatcher3 clickListener = new ClickDispatcher3( this, 4);
    public ArrayList pendingItems;

    /**
     * Reads the drawable ids of photo_frame_bg and photo_frame_mask into arrays (a missing id
     * becomes 0), finds frameName's position in the photo_frame_value strings, and returns {front,
     * mask} from that same position, or {0, 0} when the name is not listed; the three arrays must
     * stay parallel and equally long, because the found index is used directly in both id arrays.
     */
    public static int[] resolveFrameResources(Context ctx, String frameName) {
        TypedArray bgArray = ctx.getResources().obtainTypedArray(R.array.photo_frame_bg);
        int[] bgResList = new int[bgArray.length()];
        for (int i = 0; i < bgResList.length; i++) {
            bgResList[i] = bgArray.getResourceId(i, 0);
        }
        bgArray.recycle();

        TypedArray resArray = ctx.getResources().obtainTypedArray(R.array.photo_frame_mask);
        int[] photoResList = new int[resArray.length()];
        for (int i = 0; i < photoResList.length; i++) {
            photoResList[i] = resArray.getResourceId(i, 0);
        }
        resArray.recycle();

        String[] frameNames = ctx.getResources().getStringArray(R.array.photo_frame_value);
        int index = -1;
        for (int i = 0; i < frameNames.length; i++) {
            if (TextUtils.equals(frameName, frameNames[i])) {
                index = i;
                break;
            }
        }
        return index != -1 ? new int[]{ bgResList[index], photoResList[index] } :  new int[]{ 0, 0 };
    }

    /**
     * Turns a frame name into {front drawable, mask drawable} from two tables whose rows are frame
     * number minus one; the branch chosen by row decides whether a column comes from themeIndex,
     * photoIndex, a product of both or a fixed 0, and an index beyond a row's length throws
     * ArrayIndexOutOfBoundsException, so callers must keep both indexes within the row sizes.
     */
    private static int[] resolveThemedFrameResources(String frameName, int photoIndex, int themeIndex) {
        // Fallback when the text after removing "Frame" is not a number: a name such as "Heart"
        // keeps 15, which becomes row 14 and takes column 0 of both tables.
        int frameNo = 15;
        try {
            frameNo = Integer.parseInt(frameName.replace("Frame", ""));
        } catch (NumberFormatException e) {}
        // "X_Panel4" becomes 18, so row 17 is used with themeIndex for both columns (front 0, mask
        // photo_frame_mask_21_1).
        if (frameName.equals("X_Panel4")) {
            frameNo = 18;
        }
        int[] resource = new int[2];
        // Twenty-four rows; a 0 entry means the row has no front drawable for that column.
        int[][] frontTable = {
                {R.drawable.photo_frame_1_1, R.drawable.photo_frame_1_2,
                        R.drawable.photo_frame_heart_front, R.drawable.photo_frame_rectangle_front,
                        R.drawable.photo_frame_2_2, R.drawable.photo_frame_2_1, R.drawable.photo_frame_2_4,
                        R.drawable.photo_frame_2_3, R.drawable.photo_frame_3_3, R.drawable.photo_frame_3_2,
                        R.drawable.photo_frame_3_1, R.drawable.photo_frame_4_1, R.drawable.photo_frame_4_2,
                        R.drawable.photo_frame_5_1, R.drawable.photo_frame_5_2, R.drawable.photo_frame_5_3,
                        R.drawable.photo_frame_5_4},
                {R.drawable.photo_frame_2_2, R.drawable.photo_frame_2_1, R.drawable.photo_frame_2_4,
                        R.drawable.photo_frame_2_3},
                {R.drawable.photo_frame_3_3, R.drawable.photo_frame_3_2, R.drawable.photo_frame_3_1},
                {R.drawable.photo_frame_4_1, R.drawable.photo_frame_4_2},
                {R.drawable.photo_frame_5_1, R.drawable.photo_frame_5_2, R.drawable.photo_frame_5_3},
                {R.drawable.photo_frame_6_1, R.drawable.photo_frame_6_2, R.drawable.photo_frame_7_1,
                        R.drawable.photo_frame_7_2, R.drawable.photo_frame_8_1, R.drawable.photo_frame_8_2,
                        R.drawable.photo_frame_8_3, R.drawable.photo_frame_8_4, R.drawable.photo_frame_9_1,
                        R.drawable.photo_frame_9_2, R.drawable.photo_frame_9_3, R.drawable.photo_frame_10_1,
                        R.drawable.photo_frame_10_2, R.drawable.photo_frame_10_3},
                {R.drawable.photo_frame_7_1, R.drawable.photo_frame_7_2, R.drawable.photo_frame_7_3},
                {R.drawable.photo_frame_8_1, R.drawable.photo_frame_8_2, R.drawable.photo_frame_8_3,
                        R.drawable.photo_frame_8_4},
                {R.drawable.photo_frame_9_1, R.drawable.photo_frame_9_2, R.drawable.photo_frame_9_3},
                {R.drawable.photo_frame_10_1, R.drawable.photo_frame_10_2, R.drawable.photo_frame_10_3},
                {R.drawable.photo_frame_11_1, R.drawable.photo_frame_11_2, R.drawable.photo_frame_11_3,
                        R.drawable.photo_frame_11_4, R.drawable.photo_frame_11_5, R.drawable.photo_frame_11_6},
                {0, R.drawable.photo_frame_13_1, 0},
                {R.drawable.photo_frame_13_1, R.drawable.photo_frame_13_1},
                {0, 0},
                {R.drawable.photo_frame_mask_15_1},
                {0},
                {0, 0, 0, 0},
                {0},
                {0},
                {0},
                {0, 0, 0, 0},
                {0},
                {0},
                {0}};
        // Also twenty-four rows, kept aligned with frontTable so the same row index picks the
        // matching frame in both.
        int[][] maskTable = {
                {R.drawable.photo_frame_mask_1_1, R.drawable.photo_frame_mask_1_2,
                        R.drawable.photo_frame_heart_mask, R.drawable.photo_frame_rectangle_mask,
                        R.drawable.photo_frame_mask_2_2, R.drawable.photo_frame_mask_2_1,
                        R.drawable.photo_frame_mask_2_4, R.drawable.photo_frame_mask_2_3,
                        R.drawable.photo_frame_mask_3_3, R.drawable.photo_frame_mask_3_2,
                        R.drawable.photo_frame_mask_3_1, R.drawable.photo_frame_mask_4_1,
                        R.drawable.photo_frame_mask_4_2, R.drawable.photo_frame_mask_5_1,
                        R.drawable.photo_frame_mask_5_2, R.drawable.photo_frame_mask_5_3,
                        R.drawable.photo_frame_mask_5_4, R.drawable.photo_frame_mask_6_1,
                        R.drawable.photo_frame_mask_6_2},
                {R.drawable.photo_frame_mask_2_2, R.drawable.photo_frame_mask_2_1,
                        R.drawable.photo_frame_mask_2_4, R.drawable.photo_frame_mask_2_3},
                {R.drawable.photo_frame_mask_3_3, R.drawable.photo_frame_mask_3_2,
                        R.drawable.photo_frame_mask_3_1},
                {R.drawable.photo_frame_mask_4_1, R.drawable.photo_frame_mask_4_2},
                {R.drawable.photo_frame_mask_5_1, R.drawable.photo_frame_mask_5_2,
                        R.drawable.photo_frame_mask_5_3},
                {R.drawable.photo_frame_mask_6_1, R.drawable.photo_frame_mask_6_2,
                        R.drawable.photo_frame_mask_7_1, R.drawable.photo_frame_mask_7_2,
                        R.drawable.photo_frame_mask_8_1, R.drawable.photo_frame_mask_8_2,
                        R.drawable.photo_frame_mask_8_3, R.drawable.photo_frame_mask_8_4,
                        R.drawable.photo_frame_mask_9_1, R.drawable.photo_frame_mask_9_2,
                        R.drawable.photo_frame_mask_9_3, R.drawable.photo_frame_mask_10_1,
                        R.drawable.photo_frame_mask_10_2, R.drawable.photo_frame_mask_10_3},
                {R.drawable.photo_frame_mask_7_1, R.drawable.photo_frame_mask_7_2,
                        R.drawable.photo_frame_mask_7_3},
                {R.drawable.photo_frame_mask_8_1, R.drawable.photo_frame_mask_8_2,
                        R.drawable.photo_frame_mask_8_3, R.drawable.photo_frame_mask_8_4},
                {R.drawable.photo_frame_mask_9_1, R.drawable.photo_frame_mask_9_2,
                        R.drawable.photo_frame_mask_9_3},
                {R.drawable.photo_frame_mask_10_1, R.drawable.photo_frame_mask_10_2,
                        R.drawable.photo_frame_mask_10_3},
                {R.drawable.photo_frame_mask_11_1, R.drawable.photo_frame_mask_11_2,
                        R.drawable.photo_frame_mask_11_3, R.drawable.photo_frame_mask_11_4,
                        R.drawable.photo_frame_mask_11_5, R.drawable.photo_frame_mask_11_6},
                {R.drawable.photo_frame_mask_12_1, R.drawable.photo_frame_mask_12_2,
                        R.drawable.photo_frame_mask_12_3, R.drawable.photo_frame_mask_12_4,
                        R.drawable.photo_frame_mask_13_1, R.drawable.photo_frame_mask_14_1,
                        R.drawable.photo_frame_mask_14_2},
                {R.drawable.photo_frame_mask_13_1, R.drawable.photo_frame_mask_13_1},
                {R.drawable.photo_frame_mask_14_1, R.drawable.photo_frame_mask_14_2},
                {R.drawable.photo_frame_mask_15_1},
                {R.drawable.photo_frame_mask_16_1},
                {R.drawable.photo_frame_mask_17_1, R.drawable.photo_frame_mask_17_1,
                        R.drawable.photo_frame_mask_17_1, R.drawable.photo_frame_mask_18_1,
                        R.drawable.photo_frame_mask_18_2, R.drawable.photo_frame_mask_19_1,
                        R.drawable.photo_frame_mask_19_2, R.drawable.photo_frame_mask_20_1,
                        R.drawable.photo_frame_mask_20_1, R.drawable.photo_frame_mask_20_1},
                {R.drawable.photo_frame_mask_21_1},
                {R.drawable.photo_frame_mask_21_1},
                {R.drawable.photo_frame_mask_21_1},
                {R.drawable.photo_frame_mask_21_1, R.drawable.photo_frame_mask_21_1,
                        R.drawable.photo_frame_mask_21_2, R.drawable.photo_frame_mask_21_1,
                        R.drawable.photo_frame_mask_21_1, R.drawable.photo_frame_mask_21_1,
                        R.drawable.photo_frame_mask_21_1, R.drawable.photo_frame_mask_21_3,
                        R.drawable.photo_frame_mask_21_1, R.drawable.photo_frame_mask_21_1,
                        R.drawable.photo_frame_mask_21_1, R.drawable.photo_frame_mask_21_4,
                        R.drawable.photo_frame_mask_21_1, R.drawable.photo_frame_mask_21_1,
                        R.drawable.photo_frame_mask_21_1, R.drawable.photo_frame_mask_21_5},
                {R.drawable.photo_frame_mask_22_1},
                {R.drawable.photo_frame_mask_15_1},
                {R.drawable.xpanel_photo_mask}};
        // frame numbers start at 1, table rows at 0
        frameNo--;
        // Frames 12, 13 and 14 (rows 11 to 13) all read row 11, front by theme and mask by photo;
        // theme 1 with photo 4 gives photo_frame_13_1 and photo_frame_mask_13_1.
        if (frameNo == 11) {
            resource[0] = frontTable[frameNo][themeIndex];
            resource[1] = maskTable[frameNo][photoIndex];
        } else if (frameNo == 12) {
            resource[0] = frontTable[11][themeIndex];
            resource[1] = maskTable[11][photoIndex];
        } else if (frameNo == 13) {
            resource[0] = frontTable[11][themeIndex];
            resource[1] = maskTable[11][photoIndex];
        } else if (frameNo != 14 && frameNo != 21) {
            // Row 16 (Frame17) has four fronts but ten masks, so the mask comes from photoIndex
            // instead of the theme.
            if (frameNo == 16) {
                resource[0] = frontTable[16][themeIndex];
                resource[1] = maskTable[16][photoIndex];
            } else if (frameNo == 20) {
                resource[0] = frontTable[20][themeIndex];
                // Row 20 holds four masks per theme, so the mask index is themeIndex * 4 +
                // photoIndex. For example, theme 1 and photo 3 give index 7, which is
                // photo_frame_mask_21_3.
                resource[1] = maskTable[20][themeIndex * 4 + photoIndex];
            } else {
                // Every other row uses themeIndex for both and ignores photoIndex; "Frame3" with
                // theme 2 gives photo_frame_3_1 and photo_frame_mask_3_1.
                resource[0] = frontTable[frameNo][themeIndex];
                resource[1] = maskTable[frameNo][themeIndex];
            }
        } else {
            // Rows 14 and 21 hold one entry each, so column 0 is used whatever the indexes are.
            resource[0] = frontTable[frameNo][0];
            resource[1] = maskTable[frameNo][0];
        }
        return resource;
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of sourceBitmap with the source drawn into
     * containerRect and then the mask's opaque areas erased; sourceBitmap is recycled on this
     * path, so callers must drop it and keep only the result. With a null source, a null mask or a
     * recycled mask, the source comes back unchanged and is not recycled.
     */
    public static Bitmap applyMaskToBitmap(Bitmap sourceBitmap, Bitmap maskBitmap, Rect containerRect) {
        if (sourceBitmap != null && maskBitmap != null && !maskBitmap.isRecycled()) {
            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();

            Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            Paint paint = new Paint();

            int imageW = maskBitmap.getWidth();
            int imageH = maskBitmap.getHeight();

            // The whole source is scaled into containerRect, so any part of the result outside
            // that rect stays transparent.
            Rect srcRect = new Rect(0, 0, width, height);

            canvas.drawBitmap(sourceBitmap, srcRect, containerRect, paint);
            // The mask is stretched over the full result, whatever its own size; a 100x100 mask
            // over a 400x300 result is scaled 4x horizontally and 3x vertically.
            srcRect = new Rect(0, 0, imageW, imageH);
            Rect dstRect = new Rect(0, 0, width, height);

            resultBitmap.setHasAlpha(true);
            // DST_OUT keeps the existing pixels times (1 minus mask alpha): opaque mask pixels
            // erase the photo, transparent ones keep it.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(maskBitmap, srcRect, dstRect, paint);

            if (!sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
            }

            return resultBitmap;
        } else {
            return sourceBitmap;
        }
    }

    /**
     * 230419 is the request code used by the ImageSelectorActivity fallback in launchPhotoPicker,
     * and -1 is RESULT_OK; cancelled or other results leave the current photo as it is.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 230419 && resultCode == -1) {
            ArrayList selectedPaths = intent.getStringArrayListExtra("select_result");
            ArrayList selectedUris = intent.getParcelableArrayListExtra("select_result_uri");
            applySelectedPhoto(selectedPaths, selectedUris);
        }
    }

    /**
     * The uri list is checked after the path list, so when both hold items the first uri wins;
     * e.g. a path and a uri both present leave photoUri as the uri. With both lists empty or null,
     * photoUri keeps its previous value.
     */
    public final void applySelectedPhoto(ArrayList selectedPaths, ArrayList selectedUris) {
        if (ListUtil.isNotEmpty(selectedPaths)) {
            photoUri = Uri.fromFile(new File((String)selectedPaths.get(0)));
        }

        if (ListUtil.isNotEmpty(selectedUris)) {
            photoUri = (Uri)selectedUris.get(0);
        }


        Objects.toString(photoUri);
        MySurfaceView surfaceView = panelView;
        photoBitmap.getWidth();
        photoBitmap.getHeight();
        surfaceView.getClass();

        // panelView must already be set; onCreate looks it up before its own call to this method.
        panelView.setPhotoUri(photoUri);
        if (widgetConfig != null) {
            // sourceFile is set to null when the photo came only as a uri, so the entry never
            // keeps a path from an earlier photo.
            widgetConfig.sourceFile = ListUtil.isNotEmpty(selectedPaths) ? (String) selectedPaths.get(0) : null;
            widgetConfig.uri = photoUri;
        }

    }

    /**
     * Launchers are registered before setContentView because registerForActivityResult has to run
     * before the activity starts. The holder is stored first, so if registration throws it remains
     * in Registry.bindings with a null launcher and the error is swallowed.
     */
    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        EdgeToEdge.enable(this);

        try {
            PickerHolder pickerHolder = new PickerHolder();
            Registry.bindings.put(this, pickerHolder);
            pickerHolder.singlePicker = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ModeDispatcher((Object)this, 2));
            if (ConfigFlags.photoPickerAvailable) {
                // The multi-select launcher (up to 30 items) exists only when the platform picker
                // flag is set.
                pickerHolder.multiplePicker =
                    registerForActivityResult(
                            new ActivityResultContracts.PickMultipleVisualMedia(30),
                            new TaggedDispatcher((Object)this, 1));
            }
        } catch (Exception ignored) {}

        setContentView(R.layout.lib_rahmen_crop_photo);

        frameHelper = FrameHelper.create(this);
        Intent intent = getIntent();
        int frameMode = FrameConstants.frameMode;
        int frameType = -1;
        // Photos chosen before this screen opened; they are applied at the end of onCreate.
        selectedPaths = intent.getStringArrayListExtra("is_select_images");
        selectedUris = intent.getParcelableArrayListExtra("is_select_images_uri");
        // SelectPhotoHideActivity hands the picked photo on as the intent's data.
        if (selectedUris == null && intent.getData() != null) {
            selectedUris = new ArrayList(java.util.Collections.singletonList(intent.getData()));
        }
        backFile = intent.getStringExtra("back_file");
        maskFile = intent.getStringExtra("maskFile");

        pendingItems = new ArrayList();
        // A non-empty "maskFile" selects the custom-mask mode; otherwise the frame is resolved
        // from "type_frame", the saved widget entry and "theme_frame".
        if (!TextUtils.isEmpty(maskFile)) {
            // In this mode photoBitmap holds the decoded mask file, and a file that cannot be
            // decoded ends the activity before any view is wired.
            photoBitmap = BitmapFactory.decodeFile(maskFile);
            if (photoBitmap == null) {
                finish();
                return;
            }

            if (!TextUtils.isEmpty(backFile)) {
                ((ImageView)findViewById(R.id.rahmen)).setImageBitmap(BitmapFactory.decodeFile(backFile));
            }
        } else {
            Objects.toString(selectedUris);
            String typeFrame = intent.getStringExtra("type_frame");
            // A "Frame" name with a non-numeric suffix leaves frameNumber as it is.
            if (!TextUtils.isEmpty(typeFrame) && typeFrame.startsWith("Frame")) {
                try {
                    frameNumber = Integer.parseInt(typeFrame.replace("Frame", ""));
                } catch (NumberFormatException e) {}
            }

            intent.getStringExtra("f2_photo");
            photoIndex = intent.getIntExtra("which_photo", initialState);
            // -1 (absent) selects the resource-array lookup; any theme of 0 or more selects the
            // themed table.
            frameType = intent.getIntExtra("theme_frame", -1);
            widgetId = intent.getIntExtra("widget_id", initialState);
            configLoader = new ModeDispatcher(this, 15);
            // With no "widget_id" extra this loads slot 0.
            widgetConfig = configLoader.loadSlot(widgetId);
            Objects.toString(widgetConfig);
            // Neither a saved entry nor a frame name leaves nothing to show, so the activity
            // closes.
            if (widgetConfig == null && TextUtils.isEmpty(typeFrame)) {
                finish();
                return;
            }

            String frameNameActual = typeFrame;
            // An existing widget keeps its saved frame, unless one was chosen for it (the frame
            // list), which it keeps once the photo is saved.
            if (widgetId != 0 && TextUtils.isEmpty(typeFrame)) {
                // The check above guarantees widgetConfig is non-null here, because typeFrame is
                // empty.
                frameNameActual = widgetConfig.fileName;
            } else if (widgetConfig != null) {
                widgetConfig.fileName = typeFrame;
            }

            frameName = frameNameActual;
            int[] resource;
            if (frameType > -1) {
                resource = resolveThemedFrameResources(frameNameActual, photoIndex, frameType);
            } else {
                resource = resolveFrameResources(this, frameNameActual);
            }

            frameResId = resource[0];
            maskResId = resource[1];
            // photoBitmap holds the mask drawable in this mode too; when it cannot be decoded the
            // activity closes.
            photoBitmap = BitmapFactory.decodeResource(getResources(), maskResId);
            if (photoBitmap == null) {
                finish();
                return;
            }

            ImageView imageView = (ImageView) findViewById(R.id.rahmen);
            imageView.setImageResource(frameResId);
            maskView = (MaskView) findViewById(R.id.mask_view);
            imageView.getTop();
            // The mask goes to MaskView, followed by a relayout and redraw so the new mask is
            // measured and shown.
            maskView.setMaskBitmap(photoBitmap);
            maskView.requestLayout();
            maskView.invalidate();
        }

        // Looked up after both modes so the applySelectedPhoto call below always has the panel.
        panelView = (MySurfaceView) findViewById(R.id.rahmen_panel);

        TextView doneBtn = (TextView) findViewById(R.id.action);
        doneBtn.setOnClickListener(clickListener);

        TextView cancelBtn = (TextView) findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(clickListener);

        View changeBtn = findViewById(R.id.change_photo);
        changeBtn.setOnClickListener(clickListener);

        // Applies photos handed in by the intent; with none, photoUri stays null and that null is
        // passed to the panel.
        applySelectedPhoto(selectedPaths, selectedUris);
        panelView.setDrawingCacheEnabled(true);
        panelView.drawer = new PanelDrawer(18);
        // "extra_change_photo" opens the picker at once, after the views are wired.
        if (intent.getBooleanExtra("extra_change_photo", false)) {
            launchPhotoPicker();
        }

    }

    /**
     * The platform picker when it is available and onCreate registered a launcher for this
     * activity (the listener is stored only when a launch actually happens); otherwise the
     * gallery's image selector, whose pictures come back through onActivityResult (230419).
     */
    public final void launchPhotoPicker() {
        BorderSelectListener listener = new BorderSelectListener(this, 7);
        PickerHolder holder = (PickerHolder) Registry.bindings.get(this);
        // With the flag set but no holder for this activity, the gallery selector is used instead.
        if (ConfigFlags.photoPickerAvailable && holder != null) {

            ActivityResultLauncher launcher = holder.singlePicker;
            // A holder whose launcher failed to register is null here, and then nothing is
            // launched.
            if (launcher != null) {
                PickVisualMediaRequest.Builder builder = new PickVisualMediaRequest.Builder();
                builder.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                launcher.launch(builder.build());
                holder.resultListener = listener;
            }
        } else {
            startActivityForResult(new Intent(this, ImageSelectorActivity.class), 230419);
        }
    }

    /**
     * Unregisters both launchers and removes this activity's entry, so Registry.bindings does not
     * keep a reference to the destroyed activity; any exception is ignored so destruction
     * completes.
     */
    @Override
    public final void onDestroy() {

        super.onDestroy();

        try {
            HashMap bindings = Registry.bindings;
            PickerHolder holder = (PickerHolder) bindings.get(this);
            if (holder != null) {
                ActivityResultLauncher singleLauncher = holder.singlePicker;
                if (singleLauncher != null) {
                    singleLauncher.unregister();
                }

                ActivityResultLauncher multipleLauncher = holder.multiplePicker;
                if (multipleLauncher != null) {
                    multipleLauncher.unregister();
                }

                // Removed only after both launchers are unregistered, because the holder is the
                // only reference to them.
                bindings.remove(this);
            }
        } catch (Exception ignored) {
        }

    }
}
