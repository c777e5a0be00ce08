package unnamed;

import android.graphics.Path;

/**
 * Gives an icon shape as path data and as a Path.
 */
public interface PathProvider {
    String asPathString();

    Path getPath();
}
