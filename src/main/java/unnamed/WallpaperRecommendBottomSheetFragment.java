/*
 * A bottom sheet whose content is a single TextView showing the recommendation title. onCreateView
 * does not read sectionView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenroro.launcher.heart.R;

/**
 * The bottom sheet listing the recommended wallpapers of a recommendation section.
 */
public class WallpaperRecommendBottomSheetFragment extends BottomSheetDialogFragment {
    public WallpaperRecommendSectionView sectionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built from the inflater's context, so it takes the sheet's theme.
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.wallpaper_recommend_title);
        return title;
    }
}
