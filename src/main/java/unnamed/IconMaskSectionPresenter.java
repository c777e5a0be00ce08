/*
 * Builds the icon-mask picker section. createView inflates the view and fills the option list,
 * which always starts with a default "none" entry. It then adds size choices when the
 * icon_mask_size_mode boolean resource is true and localized shape choices otherwise. It pages the
 * options through a ViewPager2 of columns by rows cells and adds one indicator dot per page.
 * scheduleAutoScroll debounces a delayed task on the section view, so it depends on createView
 * having run. The save, show, hide and release callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.picker.mask.IconMaskSectionView;
import com.android.wallpaper.picker.SectionView;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

public final class IconMaskSectionPresenter implements SectionPresenter {
    /**
     * Options in display order, filled by createView; entry 0 is always the default shape.
     */
    public final ArrayList options;
    /**
     * Together with rows this gives 2 by 4, so 8 options per page.
     */
    public final int columns;
    public final int rows;
    public ViewPager2 viewPager;

    /**
     * Picked options; scheduleAutoScroll posts its task only when this list is non-empty.
     */
    public final ArrayList selectedOptions;
    /**
     * Kept so that the next schedule can remove the previous task from the view before posting a
     * new one.
     */
    public TaskRunnable3 autoScrollTask;
    public IconMaskSectionView sectionView;
    public final BorderSelectListener pageChangeCallback;
    public final SectionListener listener;
    public ImageView previewImage;
    public final AppCompatActivity activity;
    public final IconPackViewModel settings;
    public final SectionDataSource dataSource;

    public IconMaskSectionPresenter(FragmentActivity activity, SectionListener listener,
                                    SectionDataSource dataSource, IconPackViewModel iconPackViewModel) {
        this.options = new ArrayList();
        this.columns = 2;
        this.rows = 4;
        this.selectedOptions = new ArrayList();
        this.activity = (AppCompatActivity) activity;
        this.listener = listener;
        this.dataSource = dataSource;
        this.settings = iconPackViewModel;
        this.pageChangeCallback = new BorderSelectListener(this, 13);
    }

    /**
     * Removes any pending task, then posts a fresh one 100 ms later if at least one option is
     * selected, so a burst of calls collapses into one run. It dereferences sectionView whenever a
     * task is pending or the selection is non-empty, so createView must have run first.
     */
    public static void scheduleAutoScroll(IconMaskSectionPresenter presenter) {
        TaskRunnable3 pendingTask = presenter.autoScrollTask;
        if (pendingTask != null) {
            presenter.sectionView.removeCallbacks(pendingTask);
        }
        if (presenter.selectedOptions.size() > 0) {
            presenter.autoScrollTask = new TaskRunnable3(presenter, 15);
            presenter.sectionView.postDelayed(presenter.autoScrollTask, 100L);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final SectionView createView(Context context) {
        // Inflated with no parent so the caller attaches it; the layout root must be an
        // IconMaskSectionView for the cast to pass.
        this.sectionView = (IconMaskSectionView) LayoutInflater.from(context).inflate(R.layout.icon_mask_section_view, (ViewGroup) null);
        Resources resources = context.getResources();
        this.options.add(new IconMaskOption("Default Shape", R.drawable.ic_color_none_empty, "none"));
        // Both branches add three options, so with the default entry the list holds 4.
        if (context.getResources().getBoolean(R.bool.icon_mask_size_mode)) {
            this.options.add(new IconMaskOption("Big", R.drawable.iconback_mask_big, "icon_back_colorful_mask"));
            this.options.add(new IconMaskOption("Medium", R.drawable.iconback_mask_medium, "icon_back_spirograph_mask"));
            this.options.add(new IconMaskOption("Small", R.drawable.iconback_mask_small, "iconback_bird_mask"));
        } else {
            this.options.add(new IconMaskOption(resources.getString(R.string.icon_shape_square), R.drawable.icon_back_colorful_mask, "icon_back_colorful_mask"));
            this.options.add(new IconMaskOption(resources.getString(R.string.icon_shape_round), R.drawable.iconback_bird_mask, "iconback_bird_mask"));
            this.options.add(new IconMaskOption(resources.getString(R.string.icon_shape_squircle), R.drawable.iconback_purecolor_mask, "iconback_purecolor_mask"));
        }
        IconMaskPagerAdapter pagerAdapter;
        this.viewPager = (ViewPager2) this.sectionView.findViewById(R.id.icon_mask_rv);
        pagerAdapter = new IconMaskPagerAdapter(this, context);
        this.viewPager.setAdapter(pagerAdapter);
        // One page holds columns * rows options; a partly filled last page counts too
        int size = this.options.size() / (this.columns * this.rows);
        // Worked case: 4 options on 8-cell pages give 4 / 8 = 0 plus 1 for the remainder of 4, so
        // one page and one indicator dot.
        if (this.options.size() % (this.rows * this.columns) > 0) {
            size++;
        }
        LinearLayout linearLayout = (LinearLayout) this.sectionView.findViewById(R.id.indicator);
        int dimension = (int) context.getResources().getDimension(R.dimen.preview_indicator_width);
        int dimension2 = (int) context.getResources().getDimension(R.dimen.preview_indicator_height);
        // Each dot is sized from the indicator dimensions and tinted with the primary color.
        for (int page = 0; page < size; page++) {
            ImageView imageView = new ImageView(context);
            linearLayout.addView(imageView, new ViewGroup.LayoutParams(dimension, dimension2));
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        }
        // The callback is handed the row of dots and is registered after the dots exist.
        this.viewPager.registerOnPageChangeCallback(new PageIndicatorCallback(linearLayout));
        return sectionView;
    }
}
