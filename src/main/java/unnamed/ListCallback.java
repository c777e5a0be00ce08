package unnamed;

import java.util.List;

/**
 * Told when a list of options has been fetched, or why fetching failed.
 */
public interface ListCallback {
    void onOptionsChanged(List options);

    void onError(Throwable error);
}
