package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.UserHandle;

import com.zenroro.launcher.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A launcher app as the app picker lists it. allApps is the shared list the picker copies under
 * its lock.
 */
public class AppInfo2 {
    public static final ArrayList allApps = new ArrayList();

    public String title;
    public ComponentName componentName;
    public Intent intent;
    public UserHandle user;
    public Bitmap iconBitmap;

    /** The launcher's apps, as its model has loaded them, become the shared list. */
    public static void setAll(List<AppInfo> apps) {
        synchronized (allApps) {
            allApps.clear();
            for (AppInfo app : apps) {
                AppInfo2 info = new AppInfo2();
                info.title = String.valueOf(app.title);
                info.componentName = app.componentName;
                info.intent = app.intent;
                info.user = app.user;
                info.iconBitmap = app.iconBitmap;
                allApps.add(info);
            }
        }
    }
}
