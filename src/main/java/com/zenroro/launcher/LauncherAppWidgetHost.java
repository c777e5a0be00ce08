package com.zenroro.launcher;

import android.appwidget.AppWidgetHost;
import android.content.Context;

/**
 * The launcher's host of the app widgets placed on the home screen.
 */
public class LauncherAppWidgetHost extends AppWidgetHost {

    public LauncherAppWidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    /** The posted start: the host begins receiving its widgets' updates. */
    public static void runPostedTask(LauncherAppWidgetHost host) {
        host.startListening();
    }
}
