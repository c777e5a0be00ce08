/*
 * Selects a tab on the owning WallpaperStoreFragment when the completion callback fires: type 0
 * selects tab 1, and any other type selects tab 2.
 */
package unnamed;

public final class CompletionListener implements CompletionCallback {
    public final int type;
    public final WallpaperStoreFragment owner;

    public CompletionListener(WallpaperStoreFragment wallpaperStoreFragment, int type) {
        this.type = type;
        this.owner = wallpaperStoreFragment;
    }

    @Override 
    public final void onComplete() {
        int mode = this.type;
        WallpaperStoreFragment wallpaperStoreFragment = this.owner;
        switch (mode) {
            case 0:
                wallpaperStoreFragment.selectTab(1);
                return;
            // Every type except 0 takes this branch.
            default:
                wallpaperStoreFragment.selectTab(2);
                return;
        }
    }
}
