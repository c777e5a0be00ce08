/*
 * Passes both loaded and updated lists to ThemeListLoader.deliver for its host, and ignores
 * errors.
 */
package unnamed;

import com.lib.request.Request;

import java.util.ArrayList;

public final class RequestCallbackAdapter implements Request.Callback {
    public final ThemeListLoader host;

    public RequestCallbackAdapter(ThemeListLoader host) {
        this.host = host;
    }

    @Override
    public final void onLoaded(ArrayList arraylist) {
        // size() throws on a null list before deliver is reached.
        arraylist.size();
        ThemeListLoader.deliver(host, arraylist);
    }

    @Override
    public final void onError(String s) {
        s.getClass();
    }

    @Override
    public final void onUpdated(ArrayList arraylist) {
        arraylist.size();
        ThemeListLoader.deliver(host, arraylist);
    }
}
