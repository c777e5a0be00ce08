package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorPickCallback;

/**
 * Shows a new custom colour selection: the section now bound redraws its options, and so does
 * the one bound before it, whose selection was replaced. Kind 1 is the custom colour picker's.
 */
public final class DelayedBindTask implements Runnable {
    public final ColorPickCallback callback;
    public final int kind;
    public final ColorSectionBinder binder;
    public final ColorSectionBinder previousBinder;

    public DelayedBindTask(ColorPickCallback callback, int kind, ColorSectionBinder binder, ColorSectionBinder previousBinder) {
        this.callback = callback;
        this.kind = kind;
        this.binder = binder;
        this.previousBinder = previousBinder;
    }

    @Override
    public void run() {
        refresh(binder);
        if (previousBinder != binder) {
            refresh(previousBinder);
        }
    }

    private static void refresh(ColorSectionBinder sectionBinder) {
        if (sectionBinder == null) {
            return;
        }
        RecyclerView.Adapter adapter = sectionBinder.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
