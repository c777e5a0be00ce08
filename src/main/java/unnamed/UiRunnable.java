package unnamed;

import com.zenroro.launcher.IconCache;
import com.zenroro.launcher.welcomeguide.ThemeChooseView;

import java.util.ArrayList;

/**
 * Work posted to the UI thread. Kind 8: the theme chooser (target) shows the dock shortcuts
 * (payload) with the icons of the icon cache (extra) in its preview.
 */
public final class UiRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;
    public final Object extra;

    public UiRunnable(Object target, int kind, Object payload, Object extra) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ThemeChooseView.refreshPreviewShortcuts((ThemeChooseView) target, (ArrayList) payload, (IconCache) extra);
        }
    }
}
