package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Asks the launcher's customisation provider for a preview (kind 3: the "get_preview" call with
 * the request bundle) off the UI thread, then hands the answer, or null when the provider fails,
 * to the callback on the UI thread.
 */
public final class PreviewRequestTask implements Runnable {
    public final IconDecoratorUris uris;
    public final int kind;
    public final BaseBundle request;
    public final ImageLoadTask callback;
    private Bundle result;
    private boolean answered;

    public PreviewRequestTask(IconDecoratorUris uris, int kind, BaseBundle request, ImageLoadTask callback) {
        this.uris = uris;
        this.kind = kind;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (answered) {
            callback.onActivityResult(result);
            return;
        }
        try {
            result = uris.context.getContentResolver().call(uris.baseUri, "get_preview", null, (Bundle) request);
        } catch (Exception e) {
            result = null;
        }
        answered = true;
        new Handler(Looper.getMainLooper()).post(this);
    }
}
