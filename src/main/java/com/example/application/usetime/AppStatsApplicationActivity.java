package com.example.application.usetime;

import android.app.Activity;
import android.os.Bundle;

import com.zenroro.launcher.heart.R;

/**
 * The app stats screen that the toolbox opens.
 */
public class AppStatsApplicationActivity extends Activity {
    /** How the stats screen was last opened; the permission dialog reads it. */
    public static int launchState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_stats);
    }
}
