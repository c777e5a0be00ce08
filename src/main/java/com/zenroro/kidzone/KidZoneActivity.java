/*
 * Full-screen kid zone: the child's allowed apps are listed, a tap on the background starts a
 * timed session, and on pause the activity pulls its task back to the front unless an allowed app
 * was just launched. Static flags shared with AppListView (launchAllowed, gameLaunched) and others
 * (timerVisible, refreshTimer, remainingTime) outlive the instance and are reset in onDestroy.
 * onCreate opens the app picker when no list is stored, onActivityResult saves the pick, and
 * onResume reloads it into AppListView and starts KidZoneService. Settings and leaving the zone
 * require the unlock pattern when one is set.
 */
package com.zenroro.kidzone;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageItemInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.midelor.ToolbarActivity;
import com.zenroro.kidzone.layout.KidTimerView;
import com.zenroro.launcher.ChoseAppsActivity;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;

import java.util.Objects;

import java.lang.reflect.Field;
import java.util.ArrayList;

import unnamed.ActionRunnable;
import unnamed.AppInfo;
import unnamed.BorderSelectListener;
import unnamed.ClickDispatcher2;
import unnamed.PrefsHelper;
import unnamed.SetupAction;
import unnamed.StateFlows;
import unnamed.ThemeUtils;
import unnamed.TimesUpReceiver;
import unnamed.TonalPalette;
import unnamed.UnlockCallback;
import unnamed.UnlockPatternView;

public class KidZoneActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Used both as the startActivityForResult code and as the bound_request_code extra;
     * onActivityResult saves only results carrying it.
     */
    private final int APP_PICKER_REQUEST_CODE = 0x46;

    // whether the timer has been started
    public static boolean launchAllowed;
    /**
     * Read only in onResume here: while false, the timer text shows the configured time rather
     * than a running count.
     */
    public static boolean timerVisible;
    /**
     * When true, onClick shows the unlock dialog instead of starting a session, and onResume keeps
     * the background hint hidden.
     */
    public boolean locked = false;
    public TextView backgroundText;
    public TextView backgroundImageView;
    public ImageView controlButton;
    /**
     * When set, the next onResume shows remainingTime on the timer and clears the flag.
     */
    public static boolean refreshTimer;

    public AppListView appList;
    public LinearLayout timeControllerLayout;
    public KidTimerView timerView;
    public static int remainingTime;
    /**
     * Created in onCreate, so it posts to the main thread; postTimerTask posts to it, and the
     * unlock branch of onOptionsItemSelected drops all its pending work.
     */
    public Handler handler;
    public TimesUpReceiver timesUpReceiver; // broadcast receiver
    public static boolean gameLaunched; // whether the unlimit app launched
    /**
     * Once onNewIntent sets it, onStart no longer starts KidZoneService for this instance.
     */
    public boolean newIntentReceived;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kidzoom_main_activity);
        handler = new Handler();
        controlButton = findViewById(R.id.controlButton);
        controlButton.setOnClickListener(new ClickDispatcher2(this, 7));

        timerView = findViewById(R.id.timer_text);
        PrefsHelper.init(LauncherApplication.mInstance);

        // register broadcast receiver
        IntentFilter filter = new IntentFilter("com.cool.kidszone.ACTION_TIMES_UP");
        // Registered as not exported, so other apps cannot deliver the times-up broadcast to it;
        // onDestroy unregisters it.
        timesUpReceiver = new TimesUpReceiver(this, 1);
        ContextCompat.registerReceiver(this, timesUpReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        appList = findViewById(R.id.applist);
        backgroundText = findViewById(R.id.backgroud_view);
        backgroundImageView = findViewById(R.id.backgroud_image);
        backgroundImageView.setOnClickListener(this);
        timeControllerLayout = findViewById(R.id.time_controller);
        // No app is allowed yet: the app picker asks which ones the child may use.
        if (getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getString("key_applist_selected", "").isEmpty()) {
            // An empty list is sent as the preselection, and the title and request code travel
            // along as extras.
            startActivityForResult(new Intent(this, ChoseAppsActivity.class)
                    .putParcelableArrayListExtra("bound_selected_apps", new ArrayList<ComponentName>())
                    .putExtra("bound_activity_title", getString(R.string.kidzone_title))
                    .putExtra("bound_request_code", APP_PICKER_REQUEST_CODE), APP_PICKER_REQUEST_CODE);
        }
        // Reflection sets ViewConfiguration's private sHasPermanentMenuKey to false, so the
        // framework treats the device as having no hardware menu key; any failure, such as the
        // field being absent, is only printed.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when context is not an activity, e.g. the application or a
     * service.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, KidZoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The listener is attached after show(), and it carries both the caller's callback and the
     * dialog.
     */
    public final void showUnlockDialog(UnlockCallback callback) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, ThemeUtils.getDialogTheme(this));
        UnlockPatternView unlockPatternView = new UnlockPatternView(this);
        builder.setView(unlockPatternView);
        AlertDialog dialog = builder.show();
        unlockPatternView.unlockListener = new TonalPalette(callback, 6, dialog, false);
    }

    public final void postTimerTask() {
        // Posting defers the ActionRunnable (code 13) to a later pass of the main loop instead of
        // running it inside the current click.
        handler.post(new ActionRunnable(this, 13));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful picker result is saved; on cancel the stored list stays empty, so
        // onResume keeps the time controller hidden and the next onCreate asks again.
        if (requestCode == APP_PICKER_REQUEST_CODE && resultCode == RESULT_OK) {
            String stringExtra = data.getStringExtra("intent_key_apps");
            // commit writes synchronously, and onActivityResult runs before onResume, so onResume
            // reads the new list.
            getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).edit().putString(
                    "key_applist_selected", stringExtra).commit();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backgroud_image) {
            // While locked, the pattern must be entered first and none of the session start below
            // runs.
            if (locked) {
                showUnlockDialog(new SetupAction(this, 2));
                return;
            }
            // Starting a session: the launcher is told time has begun, launchAllowed lets
            // AppListView open apps, and the timer task is posted.
            LauncherApplication.mInstance.sendBroadcast(new Intent("launcher.pie.launcher.kidszone.ACTION_TIME_BEGINE").setPackage("com.zenroro.launcher.heart"));
            launchAllowed = true;
            postTimerTask();
            locked = false;
            if (backgroundText.getVisibility() == View.VISIBLE) {
                backgroundText.setVisibility(View.GONE);
                backgroundImageView.setVisibility(View.GONE);
            }
            controlButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Objects.toString(menu);
        getMenuInflater().inflate(R.menu.kidzone_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Static flags outlive this instance, so they are reset here; otherwise a new
        // KidZoneActivity would start with launchAllowed or gameLaunched still true.
        if (timesUpReceiver != null) {
            unregisterReceiver(timesUpReceiver);
        }
        gameLaunched = false;
        timerVisible = false;
        launchAllowed = false;
        refreshTimer = false;
        locked = false;
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 84 is always consumed; key code 4 is consumed while pref_common_enable_kidzone
        // is true, which is also its default when unset; other keys go to the base class. E.g. i =
        // 4 with the preference false returns super's result.
        if (!(i == 84 || i == 4 &&
                PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
                        "pref_common_enable_kidzone", true))) {
            return super.onKeyDown(i, keyEvent);
        }
        return true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        newIntentReceived = true;
        super.onNewIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The pattern is read on each item click; an empty value means none is set.
        String str2 = LauncherApplication.mInstance.getSharedPreferences(
                LauncherApplication.mInstance.getPackageName() + "_preferences",
                Context.MODE_MULTI_PROCESS).getString("pref_common_change_unlock_pattern", "");
        int itemId = item.getItemId();
        // Settings item: ask for the pattern when one exists, otherwise open settings directly.
        if (itemId == R.id.setting) {
            if (!str2.isEmpty() && !str2.equals("")) {
                showUnlockDialog(new SetupAction(this, 1));
            } else {
                SettingsActivity.startLauncherSetting(this, "SETTINGS_FRAGMENT");
            }
        } else if (itemId == R.id.unlock) {
            // The unlock item with no pattern set leaves the zone at once: the service flag is
            // cleared, the service stopped, pending handler work dropped, the launcher notified
            // and the activity finished.
            if (!str2.isEmpty() && !str2.equals("")) {
                showUnlockDialog(new BorderSelectListener(this, 16));
            } else {
                KidZoneService.isRunning = false;
                Intent intent = new Intent(this, KidZoneService.class);
                intent.setPackage(getPackageName());
                try {
                    stopService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Passing null removes every pending callback and message, including any timer
                // task posted by postTimerTask.
                handler.removeCallbacksAndMessages(null);
                sendBroadcast(
                        new Intent("com.zenroro.launcher.ACTION_KIDZONE_FINISH")
                                .setPackage("com.zenroro.launcher.heart"));
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unless an allowed app was just launched, the kid zone task is moved back to the front;
        // since onResume clears gameLaunched, one launch exempts only one pause.
        if (!gameLaunched) {
            ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService("activity");
            if (activityManager != null) {
                activityManager.moveTaskToFront(getTaskId(), 0);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Until a session shows its own time, the stored config_time is shown, defaulting to
        // StateFlows.encodeTime(0, 30) when none is stored.
        if (!timerVisible) {
            timerView.setText(StateFlows.formatTime(getApplication().getSharedPreferences(
                    "Kids_Zone", Context.MODE_MULTI_PROCESS).getInt(
                    "config_time", StateFlows.encodeTime(0, 30))));
        }
        // With no app list stored, the time controller stays hidden until a list is saved.
        if (getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getString("key_applist_selected", "").equals("")) {
            timeControllerLayout.setVisibility(View.GONE);
        }
        // With a list and not locked, the background hint is shown again if no session has
        // started, and the time controller is made visible.
        if (!getSharedPreferences("Kids_Zone", Context.MODE_MULTI_PROCESS).getString("key_applist_selected", "").equals("") && !this.locked) {
            if (!launchAllowed) {
                backgroundText.setVisibility(View.VISIBLE);
                backgroundImageView.setVisibility(View.VISIBLE);
            }
            if (timeControllerLayout.getVisibility() == View.GONE) {
                timeControllerLayout.setVisibility(View.VISIBLE);
            }
        }
        // Rebuilds appList's data in place: existing lists are cleared rather than replaced, so
        // the adapter keeps the same items list.
        if (appList != null) {
            if (appList.items == null) {
                appList.items = new ArrayList<>();
            } else {
                appList.items.clear();
            }
            Context context = appList.context;
            // A null default means a missing key skips parsing; an empty string splits into one
            // empty entry, which is skipped.
            appList.selectedAppsPref = context.getSharedPreferences(
                    "Kids_Zone", Context.MODE_MULTI_PROCESS).getString(
                    "key_applist_selected", null);
            if (appList.selectedComponents != null) {
                appList.selectedComponents.clear();
            } else {
                appList.selectedComponents = new ArrayList<>();
            }
            String str = appList.selectedAppsPref;
            if (str != null) {
                // Entries are flattened ComponentNames separated by ';', e.g.
                // "a.b/a.b.Main;;c.d/.Main" gives two components, and the empty piece between the
                // doubled separators is skipped.
                String[] split = str.split(";");
                for (int i = 0; i < split.length; i++) {
                    if (!split[i].equals("")) {
                        ComponentName unflattenFromString = ComponentName.unflattenFromString(split[i]);
                        appList.selectedComponents.add(unflattenFromString);
                        String packageName = unflattenFromString.getPackageName();
                        AppInfo appInfo = null;
                        // Apps that can't be found or loaded throw here and are left out of items,
                        // while their ComponentName is already in selectedComponents.
                        try {
                            PackageItemInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
                            CharSequence loadLabel = applicationInfo.loadLabel(context.getPackageManager());
                            Drawable loadIcon = applicationInfo.loadIcon(context.getPackageManager());
                            // The label text becomes appInfo.label; packageName comes from the
                            // component.
                            String pkg = loadLabel.toString();
                            appInfo = new AppInfo();
                            appInfo.label = pkg;
                            appInfo.packageName = packageName;
                            appInfo.icon = loadIcon;
                            appInfo.selected =true;
                        } catch (Exception unused) {}
                        if (appInfo != null) {
                            appList.items.add(appInfo);
                        }
                    }
                }
            }
            // Needed because items was changed in place.
            appList.adapter.notifyDataSetChanged();
            // Each resume with an appList starts KidZoneService with extra_reload_unlimit_apps
            // set.
            auditKidZoneService();
        }
        // Coming back from a launched app clears the flag, so the next pause pulls the zone
        // forward again.
        if (gameLaunched) {
            gameLaunched = false;
        }
        // remainingTime is shown once per refreshTimer request, then the flag is cleared.
        if (refreshTimer) {
            timerView.setText(StateFlows.formatTime(remainingTime));
            refreshTimer = false;
        }
    }

    private void auditKidZoneService() {
        int state = KidZoneService.serviceState;
        Intent intent = new Intent(this, KidZoneService.class);
        intent.putExtra("extra_reload_unlimit_apps", true);
        intent.setPackage(getPackageName());
        try {
            // The flag is set before startService, so it stays true even if the start call throws,
            // which is only printed.
            KidZoneService.isRunning = true;
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // KidZoneService is started on every onStart until a new intent has arrived, with the flag
        // set first; start failures are ignored.
        if (!newIntentReceived) {
            int state = KidZoneService.serviceState;
            Intent intent = new Intent(this, KidZoneService.class);
            intent.setPackage(getPackageName());
            try {
                KidZoneService.isRunning = true;
                startService(intent);
            } catch (Exception e) {}
        }
    }
}
