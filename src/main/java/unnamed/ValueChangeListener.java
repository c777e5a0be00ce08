package unnamed;

import com.lib.liveeffect.PictureEffectSettingActivity;

/**
 * The picture effect's screen (kind 0) or size (kind 1) option list: the picked option's key
 * becomes the activity's choice; a new size is shown in the preview at once.
 */
public final class ValueChangeListener implements ValueListener {
    public final PictureEffectSettingActivity activity;
    public final int kind;

    public ValueChangeListener(PictureEffectSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onValueSubmitted(String text) {
        if (kind == 0) {
            activity.screenSelection = Integer.parseInt(text);
        } else {
            activity.sizeSelection = Integer.parseInt(text);
            activity.updateEffectView();
        }
        return true;
    }
}
