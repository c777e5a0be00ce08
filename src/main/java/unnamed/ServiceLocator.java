/*
 * Lazily creates and caches one instance per getter. Each getter is synchronized on the locator,
 * so concurrent first calls build a single object.
 */
package unnamed;

import android.content.Context;

/**
 * A service locator that provides instances of different stores
 */
public final class ServiceLocator {

    public static String baseUrl = "https://res.assets.example/launcher/";
    public PrimaryStore primaryStore;
    public CacheStore cacheStore;
    public TaggedDispatcher imageStore;
    public DataStore dataStore;
    public ThemeManager networkStore;
    public ColorPrefs memoryCache;
    public EmptyState bitmapPool;
    public ColorPrefs overlayLoader;
    public EmptyState overlayCache;

    public synchronized PrimaryStore getPrimaryStore() {
        if (primaryStore == null) {
            primaryStore = new PrimaryStore();
        }
        return primaryStore;
    }

    public synchronized ColorPrefs getOverlayLoader(Context context) {
        if (overlayLoader == null) {
            // Keeps the application context, not the caller's, and once the loader is built, later
            // context arguments are ignored.
            overlayLoader = new ColorPrefs(context.getApplicationContext(), 1);
        }
        return overlayLoader;
    }

    public synchronized TaggedDispatcher getImageStore(Context context) {
        if (imageStore == null) {
            // Creation is delegated to TaggedDispatcher.getInstance, and the result is cached here
            // as well.
            imageStore = TaggedDispatcher.getInstance(context);
        }
        return imageStore;
    }

}
