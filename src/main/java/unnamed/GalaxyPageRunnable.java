package unnamed;

import com.zenroro.launcher.galaxy.GalaxyPage;

/**
 * Work a galaxy page hands to another thread: type 0 saves the page's layout, type 1 runs the
 * star targets queued before the page was initialised.
 */
public final class GalaxyPageRunnable implements Runnable {
    public final GalaxyPage page;
    public final int type;

    public GalaxyPageRunnable(GalaxyPage page, int type) {
        this.page = page;
        this.type = type;
    }

    @Override
    public final void run() {
        if (this.type == 0) {
            GalaxyPage.updatePageReal(this.page);
        } else {
            GalaxyPage.runDelayRunnables(this.page);
        }
    }
}
