package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.TabView;

/**
 * A page of the store as a fragment: its view is containerLayout, holding the page's tab view;
 * setupContent fills it once the view is made.
 */
public abstract class BaseFragment2 extends Fragment {
    public FrameLayout containerLayout;

    public abstract TabView createTabView();

    public abstract void setupContent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containerLayout = new FrameLayout(getContext());
        containerLayout.addView(createTabView());
        return containerLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupContent();
    }
}
