package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * An app as the kid zone lists it: its label, package and icon, and whether it is chosen.
 */
public class AppInfo {
    public String label;
    public String packageName;
    public Drawable icon;
    public boolean selected;

    public AppInfo() {
    }

    /** The app behind a launcher activity. */
    public AppInfo(Context context, ResolveInfo resolveInfo) {
        PackageManager pm = context.getPackageManager();
        label = resolveInfo.loadLabel(pm).toString();
        packageName = resolveInfo.activityInfo.packageName;
        icon = resolveInfo.loadIcon(pm);
    }
}
