package unnamed;

import com.android.customization.model.color.ColorSectionController;

/**
 * Hands a result worked out on a worker thread to its callback on the main thread. Kind 3: the
 * icon back name an IconDecoratorLoader read (null when none) goes to the callback's back().
 * Kinds 1 and 7: a TaggedDispatcher's colour section (1) or paged section (7) hears that the
 * change was applied; the paged section's controls are enabled by the active flag.
 */
public final class ResultRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object callback;
    public final Object result;

    public ResultRunnable(Object owner, int kind, Object callback, Object result) {
        this.owner = owner;
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    public ResultRunnable(Object owner, boolean active, int kind) {
        this(owner, kind, null, active);
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((CallbackDispatcher) callback).back((String) result);
        } else if (kind == 1) {
            ((ColorSectionController) ((SectionHolder) ((TaggedDispatcher) owner).target).controller).applyCallback.onSuccess();
        } else if (kind == 7) {
            PagerState pagerState = (PagerState) ((TaggedDispatcher) owner).target;
            pagerState.sectionView.controller().setEnabled((Boolean) result);
            ((ResultCallback) pagerState.callback).onSuccess();
        }
    }
}
