package unnamed;

import android.graphics.Point;

/**
 * Told a new size (x: width, y: height).
 */
public interface SizeCallback {
    void onSizeChanged(Point size);
}
