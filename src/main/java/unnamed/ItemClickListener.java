/*
 * Handles clicks for several screens, and kind, fixed at construction, picks the behaviour. Kind
 * 10 serves the photo crop screen: it either reopens the image picker or draws the panel into a
 * PNG in the app's files folder, stores that path as the widget's only item, broadcasts it inside
 * this app's package and closes the screen. Any other kind goes to the default branch. There, kind
 * 2 with no item closes the target activity, and any other click hands item and position to the
 * target, taken as an IconPackAdapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import com.midelor.photoframe.NewCropPhotoActivity;
import com.midelor.photoframe.util.MySurfaceView;
import com.zenroro.launcher.heart.R;
import java.io.File;
import java.io.FileOutputStream;

import android.view.View;
import android.widget.Toast;

import com.android.customization.model.iconpack.IconPack2Option;

/**
 * A click on a list item; kind 2: an icon pack tile, which its adapter selects.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * What the click acts on; its class depends on kind and branch: the crop activity for 10, an
     * Activity or an IconPackAdapter otherwise.
     */
    public final Object target;
    public final Object item;
    /**
     * The clicked item's position, passed on to selectOption; -1 when the item-less constructor is
     * used.
     */
    public final int position;
    public final int kind;

    public ItemClickListener(Object target, Object item, int position, int kind) {
        this.target = target;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    /** A click that needs no item; kind 2: the picker's cancel button, which leaves the picker; kind 10: the crop screen's buttons. */
    public ItemClickListener(Object target, int kind) {
        // The null item is what the default branch checks to tell the cancel button from a tile
        // click.
        this(target, null, -1, kind);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10:
                // The photo crop screen: change_photo opens the picker again; action saves the
                // photo as the panel shows it for the widget and tells the frame; every other
                // button (cancel) and a saved photo close the screen.
                NewCropPhotoActivity activity = (NewCropPhotoActivity) target;
                if (view.getId() == R.id.change_photo) {
                    activity.mPickImageLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                    break;
                }
                if (view.getId() == R.id.action) {
                    try {
                        MySurfaceView panel = activity.mSurfaceView;
                        // The bitmap takes the panel's current size, so the file holds what the
                        // panel shows at the click. A panel with width or height 0 makes
                        // createBitmap throw, and the catch below turns that into a toast.
                        activity.mCropBitmap = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
                        panel.draw(new Canvas(activity.mCropBitmap));
                        // The widget id and the current time in the name give each save its own
                        // file, e.g. rahmen_7_<millis>.png.
                        File file = new File(activity.getFilesDir(), "rahmen_" + activity.mWidgetId + "_" + System.currentTimeMillis() + ".png");
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            activity.mCropBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                        // With no widget info the file is still written and broadcast, but no slot
                        // is saved.
                        if (activity.mWidgetInfo != null) {
                            activity.mWidgetInfo.items.clear();
                            activity.mWidgetInfo.items.add(file.getPath());
                            activity.mWidgetManager.saveSlot(activity.mWidgetInfo);
                        }
                        Intent update = new Intent("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT");
                        update.putExtra("photo_file_path", file.getPath());
                        // Setting the package limits the broadcast to receivers in this app.
                        update.setPackage(activity.getPackageName());
                        activity.sendBroadcast(update);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Could not save the photo", Toast.LENGTH_SHORT).show();
                        // Returning here skips finish, so the screen stays open after a failed
                        // save.
                        return;
                    }
                }
                activity.finish();
                break;
            default:
                // Only kind 2 with a null item means the cancel button; any other click reaches
                // selectOption.
                if (kind == 2 && item == null) {
                    ((Activity) target).finish();
                    break;
                }
                ((IconPackAdapter) target).selectOption((IconPack2Option) item, position);
                break;
        }
    }
}
