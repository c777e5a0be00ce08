/*
 * Packs a kind code and two operands, so one object can serve either as a BackListener or as a
 * critical section for the transport runtime's synchronization guard. As a critical section,
 * execute picks an Uploader step by kind and runs it through LibraryLambda, with first as the
 * Uploader and second as its argument. As a back listener, kind 0 schedules a shortcut-binding
 * task on a launcher and any other kind applies a wallpaper URL.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.wallpaperchange.fragment.WallpaperChangeFragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class DeferredAction implements BackListener, SynchronizationGuard.CriticalSection {

    /**
     * Chooses the branch in both execute and back, and so fixes which types first and second must
     * have.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public Object execute() {
        switch (kind) {
            case 1:
                return uploaderLambda((Uploader) first, "lambda$logAndUpdateState$2", TransportContext.class, second);
            case 2:
                return uploaderLambda((Uploader) first, "lambda$logAndUpdateState$5", Iterable.class, second);
            // Every kind other than 1 or 2 lands here, so second must then be a HashMap or the
            // cast throws ClassCastException.
            default:
                return uploaderLambda((Uploader) first, "lambda$logAndUpdateState$7", java.util.Map.class, (HashMap) second);
        }
    }

    // The served transport-runtime keeps these Uploader steps as its own private lambdas.
    private static Object uploaderLambda(Uploader uploader, String name, Class<?> type, Object arg) {
        return LibraryLambda.call(Uploader.class, name, new Class<?>[]{type}, uploader, arg);
    }

    @Override
    public void back(String resultCode) {
        switch (kind) {
            case 0:
                Launcher launcher = (Launcher) first;
                ArrayList list = (ArrayList) second;
                // When the screen is already bound, the task is posted to the UI thread now;
                // otherwise it is stored in mScreenRunnable instead of running.
                if (launcher.mScreenBinded) {
                    launcher.runOnUiThread(new UiTask(2, launcher, list));
                } else {
                    launcher.mScreenRunnable = new UiTask(2, launcher, list);
                }
                // The flag is written on both paths, right after the task is posted or stored.
                PrefsHelper.getInstance(launcher).putBoolean(PrefsHelper.getPrefsName(launcher), "key_already_bind_shortcut", true);
                break;
            default:
                WallpaperChangeFragment.applyWallpaperUrl((WallpaperChangeFragment) first, (Context) second, resultCode);
        }
    }
}
