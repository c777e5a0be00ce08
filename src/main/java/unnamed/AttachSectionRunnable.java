/*
 * Posted work that, when run, creates a section's view and adds it to a container.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Attaches a section's view to the host's section container. */
public final class AttachSectionRunnable implements Runnable {
    public final SectionPresenter presenter;
    public final ViewGroup container;

    /**
     * Only presenter and container are kept; host, anchor and target are accepted but ignored.
     */
    public AttachSectionRunnable(SectionHost host, View anchor, SectionPresenter presenter, View target, ViewGroup container) {
        this.presenter = presenter;
        this.container = container;
    }

    @Override
    public void run() {
        container.addView(presenter.createView(container.getContext()));
    }
}
