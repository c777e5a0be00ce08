package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The icon pack page; its choose button (ClickDispatcher2 kind 12) opens the pack picker.
 */
public final class IconPackFragment extends Fragment {
}
