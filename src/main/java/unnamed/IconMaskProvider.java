package unnamed;

import android.content.Context;

/**
 * The launcher's customisation provider as the icon mask section reaches it: the context to ask
 * through and the provider's uris.
 */
public final class IconMaskProvider {
    public final Context context;
    public final IconDecoratorUris uris;

    public IconMaskProvider(Context context) {
        this.context = context;
        this.uris = new IconDecoratorUris(context);
    }
}
