/*
 * Builds a vertical screen holding the wallpaper recommendation section, whose clicks go to a
 * ClickDispatcher bound to this fragment. showSection stores the section and selection in the
 * fragment's arguments and swaps the fragment into the activity's content view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.wallpaper.picker.WallpaperRecommendSectionView;

/**
 * The customization screen: its sections, among them the wallpaper recommendations whose click
 * opens the recommendation sheet.
 */
public class CustomizationFragment extends Fragment {
    /**
     * Set again on each onCreateView, so it points at the section view of the current view
     * hierarchy.
     */
    public WallpaperRecommendSectionView wallpaperRecommendSectionView;

    /** Opens the customization screen on the given section with the given item selected. */
    public static void showSection(FragmentManager fragmentManager, int section, int selection) {
        CustomizationFragment fragment = new CustomizationFragment();
        Bundle args = new Bundle();
        // The keys "section" and "selection" are what a reader of these arguments must look up.
        args.putInt("section", section);
        args.putInt("selection", selection);
        fragment.setArguments(args);
        // replace drops whatever fragment fills the content view, and addToBackStack lets Back
        // bring it back.
        fragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        wallpaperRecommendSectionView = new WallpaperRecommendSectionView(inflater.getContext());
        // Kind 3 is the dispatcher case for this section's click.
        wallpaperRecommendSectionView.setOnClickListener(new ClickDispatcher(this, 3));
        root.addView(wallpaperRecommendSectionView);
        return root;
    }
}
