package unnamed;

/**
 * Told the option picked in an option grid; kind 1: the icon pack section takes it as its choice.
 */
public final class OptionSelectedListener {
    public final Object target;
    public final Object binder;
    public final int kind;

    public OptionSelectedListener(Object target, Object binder, int kind) {
        this.target = target;
        this.binder = binder;
        this.kind = kind;
    }

    public void onOptionSelected(Object option) {
        switch (kind) {
            default: {
                IconPackSectionController controller = (IconPackSectionController) target;
                controller.selectedOptions.clear();
                controller.selectedOptions.add(option);
                controller.viewModel.getSelectionChanged().setValue(Boolean.TRUE);
                controller.onSelectionChanged();
                break;
            }
        }
    }
}
