package unnamed;

import android.os.Process;
import android.os.UserHandle;

/**
 * A user profile, the current user's when an app gives none.
 */
public final class UserHandleWrapper {
    private final UserHandle user;

    public UserHandleWrapper(UserHandle user) {
        this.user = user;
    }

    public static UserHandleWrapper current() {
        return new UserHandleWrapper(Process.myUserHandle());
    }

    public static UserHandleWrapper myUserHandle() {
        return current();
    }

    public UserHandle getUser() {
        return user;
    }
}
