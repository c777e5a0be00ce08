package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/**
 * The photo pickers that a crop screen registered in onCreate (kept in Registry.bindings under
 * the screen), and the listener of the launch in progress.
 */
public final class PickerHolder {
    public ActivityResultLauncher singlePicker;
    public ActivityResultLauncher multiplePicker;
    public BorderSelectListener resultListener;
}
