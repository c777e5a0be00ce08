/*
 * Sets up a crop screen from a mask bitmap and a background frame bitmap. Both come from the first
 * usable source in the intent: file paths, then resource ids, then a frame type resolved through
 * resource arrays or the theme table in rahemnThemeToImageRes. If no mask decodes, the activity
 * ends. Otherwise the mask goes to the MaskView, the three buttons share one click listener, and
 * showSelectedPhoto gives the first selected Uri to the surface view. It also records that
 * selection on the loaded widget entry. A photo picker launcher is registered on every creation
 * and opened at once when extra_change_photo is set.
 */
package com.midelor.photoframe;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.gallery.imageselector.view.MaskView;
import com.midelor.photoframe.util.MySurfaceView;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.CallbackDispatcher;
import unnamed.EmptyState;
import unnamed.ItemClickListener;
import unnamed.ListUtil;
import unnamed.ModeDispatcher;
import unnamed.PhotoSettings;
import unnamed.PhotoFrameEntry;
import unnamed.ToastHelper;

public class NewCropPhotoActivity extends AppCompatActivity {
    public static final int DEFAULT_ZERO = 0;
    public Uri mImageUri;
    public PhotoSettings mPhotoSettings;
    public MaskView mMaskView;
    public MySurfaceView mSurfaceView;
    public Bitmap mMaskBitmap;
    public ModeDispatcher mWidgetManager;
    public PhotoFrameEntry mWidgetInfo;
    public int mWidgetId;
    public ArrayList<String> mSelectImages;
    public ArrayList<Uri> mSelectImagesUri;
    public String mBackFile = "";
    public String mMaskFile = "";
    public int mBackResId = 0;
    public int mMaskResId = 0;
    public int mFrameIndex;
    public Bitmap mFrameBitmap, mBackBitmap, mCropBitmap, mPreviewBitmap;
    public ActivityResultLauncher<PickVisualMediaRequest> mPickImageLauncher;
    public int mPhotoIndex;
    public int mMaskResource;
    /**
     * One listener instance serves every clickable view wired in onCreate, so it is created with
     * the activity rather than per view.
     */
    public final ItemClickListener mClickListener = new ItemClickListener(this, 10);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lib_rahmen_crop_photo);
        mPhotoSettings = PhotoSettings.getInstance(this);

        Intent intent = getIntent();
        mSelectImages = intent.getStringArrayListExtra("is_select_images");
        mSelectImagesUri = intent.getParcelableArrayListExtra("is_select_images_uri");
        // Either path becomes null when its extra is absent, replacing the empty-string default;
        // the branches below test them with TextUtils.isEmpty, which treats null and "" alike.
        mBackFile = intent.getStringExtra("back_file");
        mMaskFile = intent.getStringExtra("mask_file");
        mBackResId = intent.getIntExtra("back_res_id", 0);
        mMaskResId = intent.getIntExtra("mask_res_id", 0);
        ArrayList<Bitmap> mImagesBitmap = new ArrayList<>();
        ImageView rahmenView = findViewById(R.id.rahmen);
        Objects.toString(mSelectImagesUri);
        // First source: explicit file paths. This branch never loads a widget entry, so
        // mWidgetInfo stays null and showSelectedPhoto records nothing for it.
        if (!TextUtils.isEmpty(mMaskFile)) {
            try {
                // decodeFile returns null for a missing or undecodable file rather than throwing,
                // so the null check below is what actually catches a bad path.
                mMaskBitmap = BitmapFactory.decodeFile(mMaskFile);
            } catch (Exception e) {
                // ignore
            }
            // A mask is required for the crop view; without one the activity closes before any
            // view is wired or the picker is registered.
            if (mMaskBitmap == null) {
                finish();
                return;
            }
            // The background is optional here; when the path is empty the frame image view keeps
            // whatever its layout gives it.
            if (!TextUtils.isEmpty(mBackFile)) {
                try {
                    mBackBitmap = BitmapFactory.decodeFile(mBackFile);
                    rahmenView.setImageBitmap(mBackBitmap);
                } catch (Exception e) {
                    // ignore
                }
            }
        } else if (mMaskResId != 0) {
            // Second source, reached only when mask_file is empty: a mask resource id.
            mMaskBitmap = BitmapFactory.decodeResource(getResources(), mMaskResId);
            if (mMaskBitmap == null) {
                finish();
                return;
            }
            // With no background id, mBackBitmap stays null and the next line clears the frame
            // image view.
            if (mBackResId != 0) {
                mBackBitmap = BitmapFactory.decodeResource(getResources(), mBackResId);
            }
            rahmenView.setImageBitmap(mBackBitmap);
            // Unlike the file branch, this branch loads the widget slot so the chosen photo can be
            // stored on it later.
            mWidgetId = intent.getIntExtra("widget_id", 0);
            mWidgetManager = new ModeDispatcher(this, 15);
            mWidgetInfo = mWidgetManager.loadSlot(mWidgetId);

        } else {
            // Third source: a frame type name plus optional theme and photo-slot indexes.
            String frameType = intent.getStringExtra("type_frame");
            if (!TextUtils.isEmpty(frameType)) {
                if (frameType.startsWith("Frame")) {
                    try {
                        // For example "Frame7" becomes 7; a name such as "FrameX" leaves
                        // mFrameIndex at its previous value.
                        mFrameIndex = Integer.parseInt(frameType.replace("Frame", ""));
                    } catch (NumberFormatException e) {
                        // ignore
                    }
                }
            }

            String f2Frame = intent.getStringExtra("f2_photo");
            mPhotoIndex = intent.getIntExtra("which_photo", 0);
            int themeFrame = intent.getIntExtra("theme_frame", -1);
            mWidgetId = intent.getIntExtra("widget_id", 0);
            mWidgetManager = new ModeDispatcher(this, 15);
            mWidgetInfo = mWidgetManager.loadSlot(mWidgetId);
            // Without a stored widget entry and without a frame type there is nothing to look
            // resources up by, so the activity ends.
            if (mWidgetInfo == null && TextUtils.isEmpty(frameType)) {
                finish();
                return;
            }
            // For an existing widget, the frame name saved on its entry replaces the one passed in
            // the intent.
            if (mWidgetId != 0 && mWidgetInfo != null) {
                frameType = mWidgetInfo.fileName;
            }
            int[] resIds;
            // A theme index of 0 or more selects the themed table; the default of -1 falls through
            // to the plain resource arrays.
            if (themeFrame > -1) {
                int which = mPhotoIndex;
                int index;
                try {
                    // "Frame3" parses to 3 and becomes table row 2 after the minus one below. Any
                    // name that is not "Frame" plus digits falls back to 15, which is row 14.
                    index = Integer.parseInt(frameType.replace("Frame", ""));
                } catch (NumberFormatException e) {
                    index = 15;
                }

                //X-Panel (1 anh)
                if (frameType.equals("X_Panel4")) {
                    // "X_Panel4" first fails to parse and gets 15, then is forced to 18, giving
                    // row 17, the last row of both tables.
                    index = 18;
                }

                // The tables are zero-based while frame numbers start at 1, hence the minus one.
                resIds = rahemnThemeToImageRes(index - 1, themeFrame, which);
            } else {
                // Backgrounds, masks and names live in three parallel resource arrays matched by
                // position, so all three must keep the same order.
                TypedArray colors = getResources().obtainTypedArray(R.array.photo_frame_bg);
                int[] bgImages = new int[colors.length()];
                for (int i = 0; i < colors.length(); ++i) {
                    // getResourceId yields 0 for an entry that is not a resource reference.
                    bgImages[i] = colors.getResourceId(i, 0);
                }
                // A TypedArray must be recycled after use before the variable is reused for the
                // mask array.
                colors.recycle();
                int[] maskImages;
                colors = getResources().obtainTypedArray(R.array.photo_frame_mask);
                maskImages = new int[colors.length()];
                for (int i = 0; i < colors.length(); ++i) {
                    maskImages[i] = colors.getResourceId(i, 0);
                }
                colors.recycle();
                String[] frameNames = getResources().getStringArray(R.array.photo_frame_value);
                resIds = new int[2];
                // The first name equal to the frame type picks the background and mask at the same
                // position; with no match both ids stay 0.
                for (int i = 0; i < frameNames.length; ++i) {
                    String frameName = frameNames[i];
                    if (TextUtils.equals(frameType, frameName)) {
                        resIds[0] = bgImages[i];
                        resIds[1] = maskImages[i];
                        break;
                    }
                }
            }
            // Element 0 is the background, element 1 the mask, in both lookup paths.
            int backResource = resIds[0];
            mMaskResource = resIds[1];
            mMaskBitmap = BitmapFactory.decodeResource(getResources(), mMaskResource);
            // Only the mask is checked; a background id of 0 or an undecodable one just leaves the
            // frame image empty.
            if (mMaskBitmap == null) {
                finish();
                return;
            }
            mBackBitmap = BitmapFactory.decodeResource(getResources(), backResource);
            rahmenView.setImageBitmap(mBackBitmap);
        }

        mMaskView = findViewById(R.id.mask_view);
        mSurfaceView = findViewById(R.id.rahmen_panel);
        rahmenView.getTop();
        // The mask view re-measures and redraws so it takes the size and content of the new mask.
        mMaskView.setMaskBitmap(mMaskBitmap);
        mMaskView.requestLayout();
        mMaskView.invalidate();

        TextView textView = findViewById(R.id.action);
        textView.setOnClickListener(mClickListener);
        TextView cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(mClickListener);
        findViewById(R.id.change_photo).setOnClickListener(mClickListener);
        // This must run after mMaskBitmap, mSurfaceView and mWidgetInfo are set, since
        // showSelectedPhoto reads all three.
        showSelectedPhoto(mSelectImages, mSelectImagesUri);
        mSurfaceView.setDrawingCacheEnabled(true);
        mSurfaceView.drawer = new EmptyState(29);

        // Activity result launchers must be registered before the activity reaches STARTED, so
        // this happens in onCreate on every creation. The callback receives the picked Uri, or
        // null if the picker is cancelled.
        mPickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new CallbackDispatcher(this, 10));
        // Opens the image-only system picker straight away when the caller asked to change the
        // photo.
        if (intent.getBooleanExtra("extra_change_photo", false)) {
            mPickImageLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        }
    }

    /**
     * Returns the frame and mask drawables for a themed frame; the index is the frame number minus one.
     */
    private static int[] rahemnThemeToImageRes(int index, int themeFrame, int which) {
        int[] resIds = new int[2];
        // Each row is a frame number minus one; columns are chosen by themeFrame or by the photo
        // slot, as selected below. Both tables must keep the same row count, 18 here. A 0 entry
        // means no background resource.
        int[][] frames = {{R.drawable.photo_frame_1_1, R.drawable.photo_frame_1_2,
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
                {0, R.drawable.photo_frame_13_1, 0}, {R.drawable.photo_frame_13_1, R.drawable.photo_frame_13_1},
                {0, 0}, {R.drawable.photo_frame_mask_15_1}, {0}, {0, 0, 0, 0}, {0}};
        // Rows can differ in length from the frame table. Row 11, for example, has seven masks
        // picked by photo slot but only three frames picked by theme.
        int[][] masks = {{R.drawable.photo_frame_mask_1_1, R.drawable.photo_frame_mask_1_2,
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
                {R.drawable.photo_frame_mask_15_1}, {R.drawable.photo_frame_mask_16_1},
                {R.drawable.photo_frame_mask_17_1, R.drawable.photo_frame_mask_17_1,
                R.drawable.photo_frame_mask_17_1, R.drawable.photo_frame_mask_18_1,
                R.drawable.photo_frame_mask_18_2, R.drawable.photo_frame_mask_19_1,
                R.drawable.photo_frame_mask_19_2, R.drawable.photo_frame_mask_20_1,
                R.drawable.photo_frame_mask_20_1, R.drawable.photo_frame_mask_20_1},
                {R.drawable.xpanel_photo_mask}};
        // Row 11 takes its frame by theme and its mask by photo slot. A column beyond the row
        // length throws ArrayIndexOutOfBoundsException.
        if (index == 11) {
            resIds[0] = frames[index][themeFrame];
            resIds[1] = masks[index][which];
        } else if (index == 12) {
            resIds[0] = frames[11][themeFrame];
            resIds[1] = masks[11][which];
        } else if (index == 13) {
            resIds[0] = frames[11][themeFrame];
            resIds[1] = masks[11][which];
        } else if (index == 14) {
            // Row 14 has a single entry in each table, so the theme and slot are ignored.
            resIds[0] = frames[index][0];
            resIds[1] = masks[index][0];
        } else if (index == 16) {
            resIds[0] = frames[16][themeFrame];
            resIds[1] = masks[16][which];
        } else {
            resIds[0] = frames[index][themeFrame];
            resIds[1] = masks[index][themeFrame];
        }
        return resIds;
    }

    /**
     * Only the first Uri is used. If the list is empty or null, mImageUri keeps its previous
     * value, which is null on the first call from onCreate.
     */
    public final void showSelectedPhoto(ArrayList<String> images, ArrayList<Uri> uris) {
        if (ListUtil.isNotEmpty(uris)) {
            mImageUri = uris.get(0);
        }

        Objects.toString(mImageUri);
        // mMaskBitmap must already be non-null here; onCreate only reaches this call after its
        // null checks.
        int width = mMaskBitmap.getWidth();
        int height = mMaskBitmap.getHeight();
        // A failing Uri shows a short toast and finishes. finish() does not return from this
        // method, so the widget entry below is still updated.
        try {
            mSurfaceView.setPhotoUri(mImageUri);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.makeText(this, "Something error happen", Toast.LENGTH_SHORT).show();
            finish();
        }
        // mWidgetInfo is set only by the resource-id and frame-type paths. The first image path
        // and the Uri are copied onto that in-memory entry.
        if (mWidgetInfo != null) {
            //lưu lại image
            if (ListUtil.isNotEmpty(images)) {
                mWidgetInfo.sourceFile = images.get(0);
            }
            mWidgetInfo.uri = mImageUri;
        }
    }
}
