package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenroro.kidzone.KidZoneActivity;

/**
 * The kid zone hears that the play time is up: the timer stops, the zone locks (the pattern is then
 * needed to start again or to stop) and apps can no longer be launched from the grid.
 */
public final class TimesUpReceiver extends BroadcastReceiver {
    public final int kind;
    public final KidZoneActivity activity;

    public TimesUpReceiver(KidZoneActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handler.removeCallbacksAndMessages(null);
        KidZoneActivity.launchAllowed = false;
        KidZoneActivity.remainingTime = 0;
        activity.locked = true;
        activity.timerView.setText(StateFlows.formatTime(0));
        activity.backgroundText.setVisibility(View.VISIBLE);
        activity.backgroundImageView.setVisibility(View.VISIBLE);
        activity.controlButton.setVisibility(View.GONE);
    }
}
