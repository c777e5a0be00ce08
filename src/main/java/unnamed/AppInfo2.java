package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.UserHandle;

import java.util.ArrayList;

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
}
