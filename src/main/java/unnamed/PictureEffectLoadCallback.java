/*
 * Serves two unrelated callbacks, and what owner and limit mean depends on which is invoked. As an
 * activity-result callback, owner is a PictureEffectSettingActivity and limit caps how many picked
 * image Uris are decoded; the activity's image, thumbnail and format lists are rebuilt under the
 * lock on pendingImages, then its picture-count option and effect view are refreshed. As an
 * accessibility command, owner is a SideSheetBehavior and limit is the state it is set to.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.lib.liveeffect.PictureEffectSettingActivity;

import java.util.ArrayList;
import java.util.List;

public final class PictureEffectLoadCallback implements ActivityResultCallback, AccessibilityViewCommand {
    public final Object owner;
    /**
     * Image cap in one role, sheet state in the other.
     */
    public final int limit;

    public PictureEffectLoadCallback(Object pictureEffectSettingActivity, int i) {
        this.owner = pictureEffectSettingActivity;
        this.limit = i;
    }

    @Override
    public void onActivityResult(Object obj) {
        PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity) this.owner;
        int pictureNumber = this.limit;
        List<Uri> picuList = (List<Uri>) obj;
        Bitmap temp;
        // With a null result nothing is cleared or reloaded.
        if (picuList != null) {
            // The three lists are cleared and refilled while holding this monitor; the inner
            // synchronized on the same object is reentrant and does not block.
            synchronized (pictureEffectSettingActivity.pendingImages) {
                pictureEffectSettingActivity.loadedImages.clear();
                pictureEffectSettingActivity.thumbnailList.clear();
                pictureEffectSettingActivity.imagePaths.clear();
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                // Stops at the cap or the end of the list: limit 3 with 5 picked Uris decodes only
                // the first 3.
                for (int picuCount = 0; picuCount < pictureNumber && picuCount < picuList.size(); picuCount++) {
                    Uri uri = (Uri) picuList.get(picuCount);
                    temp = null;
                    // Reset per image, so only a JPEG source gets JPEG and every other type keeps
                    // PNG.
                    compressFormat = Bitmap.CompressFormat.PNG;
                    try {
                        // An exception while opening or decoding is swallowed; a Uri that yields
                        // no bitmap adds nothing to any list.
                        ParcelFileDescriptor parcelFileDescriptor = ((PictureEffectSettingActivity) pictureEffectSettingActivity).getContentResolver().openFileDescriptor(uri, "r");
                        if (parcelFileDescriptor != null) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            temp = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);
                            parcelFileDescriptor.close();
                            String mimeType = ((PictureEffectSettingActivity) pictureEffectSettingActivity).getContentResolver().getType(uri);
                            if (TextUtils.equals(mimeType, "image/jpeg")) {
                                compressFormat = Bitmap.CompressFormat.JPEG;
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    if (temp != null) {
                        // For "picture_disc" the stored image is a circle cropped from a bitmap
                        // resized to shapeSize, its format is always PNG, and no thumbnail is
                        // added; other effects keep the full bitmap and add a resized thumbnail.
                        boolean textEqual = TextUtils.equals(pictureEffectSettingActivity.effectName, "picture_disc");
                        synchronized (pictureEffectSettingActivity.pendingImages) {
                            if (textEqual) {
                                pictureEffectSettingActivity.loadedImages.add(BitmapUtil.toCircleBitmap(BitmapUtil.resizeBitmap(temp, pictureEffectSettingActivity.shapeSize)));
                                pictureEffectSettingActivity.imagePaths.add(Bitmap.CompressFormat.PNG);
                            } else {
                                pictureEffectSettingActivity.loadedImages.add(temp);
                                pictureEffectSettingActivity.imagePaths.add(compressFormat);
                                pictureEffectSettingActivity.thumbnailList.add(BitmapUtil.resizeBitmap(temp, pictureEffectSettingActivity.shapeSize));
                            }
                        }
                    }
                }
            }
            OptionAdapter optionAdapter = pictureEffectSettingActivity.pictureCountAdapter;
            // The selected value is compared as text, so pictureNumber 4 becomes "4"; the adapter
            // is only notified when that text changes.
            String str = new StringBuilder().append(pictureEffectSettingActivity.pictureNumber).append("").toString();
            if (!TextUtils.equals(optionAdapter.selectedValue, str)) {
                optionAdapter.selectedValue = str;
                optionAdapter.notifyDataSetChanged();
            }
            // Loading starts before the effect view is updated, after all lists are filled.
            pictureEffectSettingActivity.startLoading();
            pictureEffectSettingActivity.updateEffectView();
            return;
        }
        ArrayList edges = PictureEffectSettingActivity.edgeOptionCache;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) owner;
        // Here limit is used as the side sheet state; the command always reports success.
        sideSheetBehavior.setState(limit);
        return true;
    }
}
