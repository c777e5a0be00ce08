package unnamed;

import com.zenroro.kidzone.KidZoneActivity;
import com.zenroro.launcher.setting.SettingsActivity;

/**
 * What the kid zone does once its unlock pattern is drawn. Kind 1 opens the launcher settings (the
 * menu's settings entry); kind 2 unlocks the zone and starts the timer (a tap on the start overlay).
 */
public final class SetupAction implements UnlockCallback {
    public final int kind;
    public final KidZoneActivity activity;

    public SetupAction(KidZoneActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 1:
                SettingsActivity.startLauncherSetting(activity, "SETTINGS_FRAGMENT");
                break;
            default:
                activity.locked = false;
                activity.onClick(activity.backgroundImageView);
                break;
        }
    }

    @Override
    public void onCancel() {
    }
}
