/*
 * Lists every launchable app with its foreground time over the last day, most used first, and
 * passes the apps with some use to the ring view. onResume first checks usage access and, without
 * it, shows a dialog and stops. Otherwise it queries the usage stats, keys the launcher's apps by
 * package, sorts them by time in use and builds the list rows and the ring data in one pass. The
 * work runs on each resume, so returning from the usage access screen reloads the stats.
 */
package com.example.application.usetime;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.text.format.DateUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.application.usetime.View.AnnularView;
import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.DialogClickHandler;

/**
 * The app stats screen that the toolbox opens: the installed apps with their time in use over the
 * last day, from the platform's usage statistics, most used first, and the ring of the used ones.
 * Without usage access it asks for it (DialogClickHandler kind 0 opens the helper screen).
 */
public class AppStatsApplicationActivity extends Activity {
    /** How the stats screen was last opened; the permission dialog reads it. */
    public static int launchState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_stats);
        setContentView(R.layout.app_stats_activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // Any mode other than allowed, including the default mode, counts as no access. The dialog
        // comes back on every resume until access is granted.
        if (appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName()) != AppOpsManager.MODE_ALLOWED) {
            new AlertDialog.Builder(this).setTitle(R.string.app_stats).setMessage(R.string.app_stats_usage_access)
                    .setPositiveButton(R.string.ok, new DialogClickHandler(this, 0))
                    .setNegativeButton(R.string.cancel, null).show();
            return;
        }
        long now = System.currentTimeMillis();
        // The window is the last 24 hours, and the stats are merged into one entry per package.
        Map<String, UsageStats> stats = ((UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE))
                .queryAndAggregateUsageStats(now - DateUtils.DAY_IN_MILLIS, now);
        // Keyed by package, so launchable apps sharing a package give one row under the last title
        // read; the map keeps the load order.
        Map<String, String> apps = new LinkedHashMap<>();
        for (AppInfo app : LauncherModel.loadLaunchableApps(this)) {
            apps.put(app.componentName.getPackageName(), String.valueOf(app.title));
        }
        List<String> packages = new ArrayList<>(apps.keySet());
        // Comparing b to a sorts by descending time; the sort is stable, so apps with equal time,
        // such as all unused ones, keep their load order.
        Collections.sort(packages, (a, b) -> Long.compare(use(stats, b), use(stats, a)));
        List<String> rows = new ArrayList<>();
        List<String> used = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        for (String pkg : packages) {
            // Milliseconds become seconds for formatElapsedTime; 3725000 ms gives 3725 s, shown as
            // 1:02:05.
            rows.add(apps.get(pkg) + "  " + DateUtils.formatElapsedTime(use(stats, pkg) / 1000));
            // Only apps with time above zero reach the ring, and used and times stay parallel, in
            // the same descending order as the rows.
            if (use(stats, pkg) > 0) {
                used.add(pkg);
                times.add(use(stats, pkg));
            }
        }
        ((ListView) findViewById(R.id.app_stats_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        ((AnnularView) findViewById(R.id.app_stats_ring)).setUsage(used, times);
    }

    /**
     * A package with no stats counts as 0, so it sorts last and stays out of the ring.
     */
    private static long use(Map<String, UsageStats> stats, String pkg) {
        UsageStats usage = stats.get(pkg);
        return usage == null ? 0 : usage.getTotalTimeInForeground();
    }
}
