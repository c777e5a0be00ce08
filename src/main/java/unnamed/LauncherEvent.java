package unnamed;

import android.content.Intent;

/**
 * An event for the launcher posted in this process instead of broadcast: the intent carries the
 * action and extras the launcher's receivers read.
 */
public final class LauncherEvent {
    public final Intent intent;

    public LauncherEvent(Intent intent) {
        this.intent = intent;
    }
}
