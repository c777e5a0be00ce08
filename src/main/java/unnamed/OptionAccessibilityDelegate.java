/*
 * Accessibility delegate for an option grid's RecyclerView that keeps the section binder it
 * serves. All accessibility behaviour comes from RecyclerViewAccessibilityDelegate.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

/**
 * Accessibility of an option grid.
 */
public final class OptionAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
    public final ColorSectionBinder binder;

    public OptionAccessibilityDelegate(ColorSectionBinder binder, RecyclerView recyclerView) {
        super(recyclerView);
        this.binder = binder;
    }
}
