package unnamed;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lib.liveeffect.PictureEffectSettingActivity;

/**
 * The picture effect's picture option (kind 0): its key is the number of pictures to pick, and the
 * photo picker opens for them. Its shape option list (kind 1): the shapes picked (already in the
 * activity's shapeSelections) are applied to the pictures.
 */
public final class PickerCallback implements ValueListener {
    public final PictureEffectSettingActivity activity;
    public final int kind;

    public PickerCallback(PictureEffectSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onValueSubmitted(String text) {
        if (kind == 0) {
            activity.pictureNumber = Integer.parseInt(text);
            activity.pickImagesLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        } else {
            activity.startLoading();
        }
        return true;
    }
}
