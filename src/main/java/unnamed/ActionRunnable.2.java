package unnamed;

/**
 * Type 0 reports DEFAULT_EVENT. Every other type refreshes the owner.
 */
public final class ActionRunnable implements Runnable {
    public final AppOpenManager owner;
    public final int type;

    public ActionRunnable(AppOpenManager appOpenManager, int i) {
        this.type = i;
        this.owner = appOpenManager;
    }

    @Override
    public final void run() {
        int i = this.type;
        AppOpenManager appOpenManager = this.owner;
        switch (i) {
            case 0:
                appOpenManager.report(Analytics.DEFAULT_EVENT);
                return;
            default:
                appOpenManager.refresh();
                return;
        }
    }
}
