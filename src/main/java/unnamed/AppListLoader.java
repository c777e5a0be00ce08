/*
 * Lists the launchable activities of installed apps by asking the package manager for every
 * activity that matches a MAIN/LAUNCHER intent, and wraps each match in an AppInfo; a separate
 * synchronized method hands out a copy of the cached apps list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class AppListLoader extends AsyncAppLoader {
    public Context context;
    public PackageManager packageManager;
    public ArrayList apps;

    @Override
    public List loadApps(UserHandleWrapper user) {
        Intent mainIntent = new Intent("android.intent.action.MAIN", (Uri) null);
        mainIntent.addCategory("android.intent.category.LAUNCHER");
        mainIntent.setPackage((String) null);
        List<ResolveInfo> apps = this.packageManager.queryIntentActivities(mainIntent, 0);
        ArrayList ais = new ArrayList(apps.size());
        for (ResolveInfo ri : apps) {
            ais.add(new AppInfo(this.context, ri));
        }
        return ais;
    }

    /**
     * The copy is made under this object's lock, so the caller gets a snapshot that later changes
     * to the apps field do not reach.
     */
    public synchronized ArrayList copyApps() {
        return new ArrayList(this.apps);
    }
}
