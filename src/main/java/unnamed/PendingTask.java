package unnamed;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;

import java.util.ArrayList;

/**
 * Binds the given items to the launcher's screen through the model (kind 2), then clears the
 * pending bind.
 */
public final class PendingTask implements Runnable {
    public final int kind;
    public final Launcher launcher;
    public final ArrayList list;

    public PendingTask(int kind, Launcher launcher, ArrayList list) {
        this.kind = kind;
        this.launcher = launcher;
        this.list = list;
    }

    @Override
    public void run() {
        LauncherAppState.getInstance(launcher).getModel().bindAddedItems(list);
        launcher.mScreenRunnable = null;
    }
}
