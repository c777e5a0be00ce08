package com.zenroro.launcher.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.TextClock;

import unnamed.ClickDispatcher2;
import unnamed.TaskRunnable3;

/**
 * A clock on the home screen: a tap opens the alarms; it shows the time again each time the home
 * screen shows.
 */
public class ClockView extends TextClock {
    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickDispatcher2(this, 2));
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            post(new TaskRunnable3(this, 6));
        }
    }

    /** A posted refresh: the clock shows the time again (re-setting its zone re-reads the time). */
    public static void runPostedTask(ClockView clock) {
        clock.setTimeZone(clock.getTimeZone());
    }

    /** A tap on the clock opens the phone's alarms. */
    public static void handleClick(ClockView clock, android.view.View view) {
        Intent intent = new Intent(android.provider.AlarmClock.ACTION_SHOW_ALARMS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            clock.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no alarm clock app on this device
        }
    }
}
