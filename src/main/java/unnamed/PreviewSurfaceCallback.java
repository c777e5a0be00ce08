/*
 * Drives a launcher preview drawn into a SurfaceView. Each instance picks a random callbackId,
 * registers for the workspace_update_immediately broadcast, and when a new surface appears shows
 * the spinner and queues a preview request tagged with that id on IconDecoratorUris's executor.
 * replyAndRelease answers a held Message through its replyTo messenger and drops this instance's
 * entry from the static surfaceCallbacks map. attachPreview and showSpinner edit the views around
 * the surface.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Message;
import android.os.RemoteException;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.zenroro.launcher.heart.R;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    /**
     * Static and shared by all instances, keyed by the boxed callbackId.
     */
    public static final HashMap surfaceCallbacks = new HashMap();
    public final AtomicBoolean isSurfaceReady;
    public final PreviewReceiver broadcastReceiver;
    public final IconDecoratorUris previewHelper;
    public int callbackId;
    public final SurfaceView surfaceView;
    public Surface surface;
    public long lastCreatedTime;
    public boolean hasPending;
    public Message pendingMessage;

    public PreviewSurfaceCallback(SurfaceView surfaceView, Context context) {
        this.isSurfaceReady = new AtomicBoolean(false);
        this.callbackId = 0;
        this.broadcastReceiver = new PreviewReceiver(this, 11);
        this.lastCreatedTime = -1L;
        this.surfaceView = surfaceView;
        // Places the surface above its window so the preview is drawn on top.
        this.surfaceView.setZOrderOnTop(true);
        Object executor = IconDecoratorUris.executor;
        context.getString(R.string.grid_control_metadata_name);
        this.previewHelper = new IconDecoratorUris(context);
        // Drawn from 0 to Integer.MAX_VALUE - 1; two instances can still draw the same id.
        this.callbackId = (new Random()).nextInt(Integer.MAX_VALUE);

        try {
            // Flag 4 is ContextCompat.RECEIVER_NOT_EXPORTED; a failed registration is only
            // printed, and the instance then gets no broadcast updates.
            ContextCompat.registerReceiver(context, this.broadcastReceiver, new IntentFilter("workspace_update_immediately"), 4);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void replyAndRelease() {
        // With a message held, it is replied to and always dropped, and hasPending clears only
        // when the send succeeded; with none held but a ready surface, hasPending records that a
        // reply is owed.
        if (this.pendingMessage != null) {
            try {
                this.pendingMessage.replyTo.send(this.pendingMessage);
                this.hasPending = false;
            } catch (RemoteException ignored) {
            } finally {
                this.pendingMessage = null;
            }
        } else if (this.isSurfaceReady.get()) {
            this.hasPending = true;
        }

        // Boxed so the key matches the Integer keys stored in the map.
        Integer key = this.callbackId;
        surfaceCallbacks.remove(key);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        IconDecoratorUris previewHelper = this.previewHelper;
        if (previewHelper.decorator != null) {
            // Repeat callbacks for the same Surface object do nothing.
            if (this.surface != holder.getSurface()) {
                // The new surface is stored even when the debounce below returns early.
                this.surface = holder.getSurface();
                long now = System.currentTimeMillis();
                // Calls within 800 ms of the last accepted one are dropped: after one accepted at
                // 1,000 ms, a new surface at 1,500 ms is skipped (500 < 800), one at 1,900 ms goes
                // ahead. lastCreatedTime starts at -1, so the first always passes.
                if (now - this.lastCreatedTime < 800L) {
                    return;
                }

                this.lastCreatedTime = now;
                if (this.surface != null) {
                    this.showSpinner(true);
                    this.isSurfaceReady.set(true);
                    ImageLoadTask task = new ImageLoadTask(this, 17);
                    SurfaceView view = this.surfaceView;
                    // With no display, no request is sent, yet the spinner stays shown and
                    // isSurfaceReady stays true.
                    if (view.getDisplay() != null) {
                        BaseBundle bundle = PreviewBundleFactory.create(view);
                        bundle.putInt("callback_id", this.callbackId);
                        IconDecoratorUris.executor.submit(new PreviewRequestTask(previewHelper, 3, bundle, task));
                    }
                }
            }
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void attachPreview(View view) {
        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            // A view can have only one parent, so it is detached before being added again.
            ViewGroup oldParent = (ViewGroup) view.getParent();
            if (oldParent != null) {
                oldParent.removeView(view);
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight());
            ViewGroup parentGroup = (ViewGroup) surfaceView.getParent();
            View workspace = parentGroup.findViewById(R.id.theme_preview_workspace);
            if (workspace != null) {
                // Any earlier workspace view beside the surface is removed, so previews replace
                // each other rather than stacking.
                parentGroup.removeView(workspace);
            }

            parentGroup.addView(view, params);
        }

    }

    public void showSpinner(boolean show) {
        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            ViewGroup viewGroup = (ViewGroup) surfaceView.getParent();
            if (!(viewGroup.findViewById(R.id.wallpaper_preview_spinner) instanceof ContentLoadingProgressBar)) {
                // The spinner may sit one level up, in the grandparent; if neither level holds it,
                // nothing changes.
                viewGroup = (ViewGroup) viewGroup.getParent();
            }

            if (viewGroup.findViewById(R.id.wallpaper_preview_spinner) instanceof ContentLoadingProgressBar) {
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) viewGroup.findViewById(R.id.wallpaper_preview_spinner);
                progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) {
                    progressBar.show();
                } else {
                    progressBar.hide();
                }
            }
        }

    }
}
