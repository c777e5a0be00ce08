/*
 * Gives a preview row its app icon as a coroutine block: it uses the bitmap the app already
 * carries or builds one from its activity icon, stores it in the fragment's cache and the preview
 * state, then sets it on the row from the view's thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;

import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads one app's icon for the preview grid off the main thread, keeps it in the fragment's cache
 * and shows it on the row if the row still shows that app.
 */
public final class IconLoadBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PreviewState state;
    public final IconPreviewFragment fragment;
    public final AppInfo2 appInfo;
    public final IconPreviewViewHolder holder;

    public IconLoadBlock(PreviewState state, IconPreviewFragment fragment, AppInfo2 appInfo,
            IconPreviewViewHolder holder, Continuation<? super Unit> completion) {
        this.state = state;
        this.fragment = fragment;
        this.appInfo = appInfo;
        this.holder = holder;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Context context = fragment.getContext();
        Bitmap bitmap = appInfo.iconBitmap;
        // A null context means the fragment is no longer attached, so no icon can be looked up and
        // the block ends below with nothing cached.
        if (bitmap == null && context != null) {
            try {
                bitmap = Utilities.createIconBitmap(context.getPackageManager().getActivityIcon(appInfo.componentName), context);
            } catch (PackageManager.NameNotFoundException e) {
                // The component no longer resolves to an activity, so nothing is cached or shown.
                return Unit.INSTANCE;
            }
        }
        if (bitmap == null) {
            return Unit.INSTANCE;
        }
        fragment.iconCache.put(appInfo, bitmap);
        state.bitmap = bitmap;
        final Bitmap icon = bitmap;
        final View root = holder.binding.getRoot();
        // The tag check compares by identity, so a row since rebound to another app keeps that
        // app's icon.
        root.post(() -> {
            if (root.getTag(R.id.tag_job) == appInfo) {
                holder.binding.icon.setImageBitmap(icon);
            }
        });
        return Unit.INSTANCE;
    }
}
