package unnamed;

import android.util.Log;

/**
 * Takes the icon pack list that Request fetched for the icon pack section: the manager reads it
 * and hands the packs to the section's listener, or, when the fetch or the reading failed, hands
 * over the packs it already knows.
 */
public final class IconPackOptionsCallback {
    public final IconPackManager manager;
    public final BorderSelectListener listener;

    public IconPackOptionsCallback(IconPackManager manager, BorderSelectListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public void onResult(String json) {
        try {
            manager.parseIconPacks(json, listener);
        } catch (Exception e) {
            Log.e("IconPackManager", "Error parsing icon pack list", e);
            manager.onLoadFailed(listener);
        }
    }

    public void onFailure(Exception e) {
        Log.e("IconPackManager", "Icon pack list request failed", e);
        manager.onLoadFailed(listener);
    }
}
