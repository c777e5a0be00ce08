package unnamed;

import com.material.widget.Switch;

/**
 * Told when a {@link Switch} changes its checked state.
 */
public interface SwitchCheckedListener {
    void onCheckedChanged(Switch view, boolean isChecked);
}
