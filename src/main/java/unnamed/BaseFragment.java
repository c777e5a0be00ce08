package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * A fragment that is shown as a dialog and dismisses itself once a choice is made.
 */
public abstract class BaseFragment extends DialogFragment {
}
