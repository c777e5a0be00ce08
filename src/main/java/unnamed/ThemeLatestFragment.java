package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The store's page of the latest themes. State 0 shows its progress view while the list loads,
 * state 1 the list.
 */
public class ThemeLatestFragment extends Fragment implements LoadingPage {
    /** The list this page shows, once made. */
    public com.welrovan.theme.store.ThemeLatestView latestView;

    public int state;

    @Override
    public void showState(int state) {
        this.state = state;
        View root = getView();
        if (root != null) {
            View progress = root.findViewById(android.R.id.progress);
            if (progress != null) {
                progress.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
