package com.zenroro.launcher.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.FolderInfo;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.LauncherModel;
import com.zenroro.launcher.ShortcutInfo;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.model.ModelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppsSelectActivityTest {

    @Test
    public void pickerPutsTheCheckedAppsInTheFolder() {
        Context context = RuntimeEnvironment.getApplication();
        installApp(context, new ComponentName("com.example.mail", "com.example.mail.Main"));
        installApp(context, new ComponentName("com.example.notes", "com.example.notes.Main"));
        installApp(context, new ComponentName("com.example.maps", "com.example.maps.Main"));
        LauncherModel model = LauncherAppState.getInstance(context).getModel();
        model.startLoader();
        idle();

        // A folder on the home screen that holds the mail app.
        ModelWriter writer = model.getWriter();
        FolderInfo folder = new FolderInfo();
        folder.title = "Work";
        writer.addOrMoveItemInDatabase(folder, ItemInfo.CONTAINER_DESKTOP, 0, 0, 0);
        idle();
        ShortcutInfo mail = new ShortcutInfo(appOf(model, "com.example.mail"));
        writer.addOrMoveItemInDatabase(mail, folder.id, 0, 0, 0);
        idle();

        AppsSelectActivity picker = Robolectric.buildActivity(AppsSelectActivity.class,
                new Intent().putExtra(AppsSelectActivity.EXTRA_FOLDER_ID, folder.id)).setup().get();
        idle();
        TextView title = picker.findViewById(R.id.apps_select_title);
        int all = model.mBgAllAppsList.data.size();
        assertEquals(picker.getString(R.string.apps_select_title, 1, all), title.getText().toString());

        // The folder's app comes first, checked; the user checks notes and OKs.
        SimpleAllAppsView appsView = picker.findViewById(R.id.simple_all_apps_view);
        SimpleCellLayout page = (SimpleCellLayout) appsView.getChildAt(0);
        assertTrue(page.isChecked(page.getChildAt(0)));
        for (int i = 0; i < page.getChildCount(); i++) {
            if ("com.example.notes".equals(((AppInfo) page.getChildAt(i).getTag()).componentName.getPackageName())) {
                page.getChildAt(i).performClick();
            }
        }
        assertEquals(picker.getString(R.string.apps_select_title, 2, all), title.getText().toString());
        picker.findViewById(R.id.apps_select_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();

        assertTrue(picker.isFinishing());
        ArrayList<String> packages = new ArrayList<>();
        for (ShortcutInfo info : folder.contents) {
            packages.add(info.getTargetComponent().getPackageName());
        }
        assertEquals(2, packages.size());
        assertTrue(packages.contains("com.example.mail"));
        assertTrue(packages.contains("com.example.notes"));
    }

    private static void idle() {
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AppInfo appOf(LauncherModel model, String packageName) {
        for (AppInfo app : model.mBgAllAppsList.data) {
            if (app.componentName.getPackageName().equals(packageName)) {
                return app;
            }
        }
        throw new AssertionError(packageName);
    }

    private static void installApp(Context context, ComponentName cn) {
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }
}
