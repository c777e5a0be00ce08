package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A page of a settings screen; it finishes its screen once its change is applied.
 */
public class HostFragment extends Fragment {
}
