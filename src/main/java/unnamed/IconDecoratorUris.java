package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.zenroro.launcher.heart.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The launcher's customisation provider: its authority is the meta-data value, named
 * grid_control_metadata_name, of this app's home activity. decorator is null when the home
 * activity names none; then there is no provider to ask.
 */
public final class IconDecoratorUris {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context context;
    public final String decorator;
    public final Uri baseUri;

    public IconDecoratorUris(Context context) {
        this.context = context;
        this.decorator = authorityOf(context, context.getString(R.string.grid_control_metadata_name));
        this.baseUri = new Uri.Builder().scheme("content")
                .authority(decorator != null ? decorator : context.getPackageName()).build();
    }

    /** The provider's uri for one of its settings, e.g. "icon_shape_name". */
    public Uri getUri(String path) {
        return baseUri.buildUpon().appendPath(path).build();
    }

    /** The meta-data value of this app's home activity under the given name, or null. */
    public static String authorityOf(Context context, String metaDataName) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.GET_META_DATA);
        ActivityInfo activity = info == null ? null : info.activityInfo;
        Bundle metaData = activity == null ? null : activity.metaData;
        return metaData == null ? null : metaData.getString(metaDataName);
    }
}
