package unnamed;

import android.os.Bundle;
import android.view.SurfaceView;

/**
 * The request for a launcher preview rendered into a SurfaceView: the view's host token, display
 * and size.
 */
public final class PreviewBundleFactory {
    private PreviewBundleFactory() {
    }

    public static Bundle create(SurfaceView view) {
        Bundle bundle = new Bundle();
        bundle.putBinder("host_token", view.getHostToken());
        bundle.putInt("display_id", view.getDisplay().getDisplayId());
        bundle.putInt("width", view.getWidth());
        bundle.putInt("height", view.getHeight());
        return bundle;
    }
}
