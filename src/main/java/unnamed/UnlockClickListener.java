package unnamed;

import com.zenroro.kidzone.KidZoneActivity;

/**
 * The stop button of a locked kid zone, once the unlock pattern is drawn: the timer stops, app
 * launches are no longer allowed, the start overlay comes back and the stop button goes.
 */
public final class UnlockClickListener implements UnlockCallback {
    public final int kind;
    public final KidZoneActivity activity;

    public UnlockClickListener(KidZoneActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.locked = false;
        activity.handler.removeCallbacksAndMessages(null);
        KidZoneActivity.launchAllowed = false;
        activity.backgroundText.setVisibility(0);
        activity.backgroundImageView.setVisibility(0);
        activity.controlButton.setVisibility(8);
    }

    @Override
    public void onCancel() {
    }
}
