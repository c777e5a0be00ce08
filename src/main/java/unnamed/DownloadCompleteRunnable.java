package unnamed;

import com.android.customization.model.iconpack.IconPack2Option;

/**
 * Runs on the main thread once an icon pack has downloaded: the downloaded option becomes the
 * selected one, at its position on the adapter's page.
 */
public final class DownloadCompleteRunnable implements Runnable {
    public final IconPackDownloadCallback callback;
    public final IconPackItem pack;
    public final IconPack2Option option;
    public final int position;

    public DownloadCompleteRunnable(IconPackDownloadCallback callback, IconPackItem pack, IconPack2Option option, int position) {
        this.callback = callback;
        this.pack = pack;
        this.option = option;
        this.position = position;
    }

    @Override
    public void run() {
        this.callback.adapter.selectOption(this.option, this.position);
    }
}
