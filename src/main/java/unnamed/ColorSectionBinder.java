/*
 * Sets up a RecyclerView of options as a paged grid. bind installs an accessibility delegate, an
 * OptionAdapter and a page snap helper, then picks a PageGridLayoutManager whose row count depends
 * on how many options there are. It also sets the list's height from the tile width and the type
 * of the first option. Finally it measures the list and turns off over-scroll when the list fits
 * the container or screen width. The constructor only stores the view and the options, so adapter
 * stays null until bind runs.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.PageGridLayoutManager;
import com.zenroro.launcher.heart.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ColorSectionBinder {

    /**
     * Set to 2 by the constructor and never changed afterwards.
     */
    public final int columns;
    public final List options;
    public final RecyclerView recyclerView;
    /**
     * Null until bind creates it from this binder and the manager passed to bind.
     */
    public OptionAdapter adapter;
    public final HashSet selectedKeys = new HashSet();
    public ArrayList sectionOne = new ArrayList();
    public ArrayList sectionTwo = new ArrayList();

    public ColorSectionBinder(RecyclerView recyclerView, List options) {
        this.recyclerView = recyclerView;
        this.options = options;
        this.columns = 2;

        TypedValue value = new TypedValue();
        // Reads a dimension resource as a TypedValue; the final true asks the call to resolve
        // resource references.
        recyclerView.getResources().getValue(R.dimen.linear_layout_horizontal_display_options_max, value, true);
        value.getFloat();
    }

    public final void bind(OptionManager binder) {
        RecyclerView rv = recyclerView;
        rv.setAccessibilityDelegateCompat(new OptionAccessibilityDelegate(this, rv));
        adapter = new OptionAdapter(this, binder);
        Resources res = rv.getContext().getResources();

        Objects.toString(rv);Objects.toString(rv.getOnFlingListener());
        // The PageSnapHelper is attached only when no fling listener is already set.
        // SnapHelper.attachToRecyclerView throws IllegalStateException if one exists, so a second
        // bind on the same view would fail without this check.
        if (rv.getOnFlingListener() == null) {
            PageSnapHelper snapHelper = new PageSnapHelper();
            snapHelper.attachToRecyclerView(rv);
        }

        // Multi-row paging is used only when the options overflow one page. With 2 rows and 4
        // columns, 9 options get a 2x4 manager with third argument 1, while 8 or fewer get a
        // single 1x4 row with 0.
        if (options.size() > res.getInteger(R.integer.color_section_row_line) * res.getInteger(R.integer.options_grid_num_columns)) {
            int rowLine = res.getInteger(R.integer.color_section_row_line);
            int columns = res.getInteger(R.integer.options_grid_num_columns);
            PageGridLayoutManager pageGridLayoutManager = new PageGridLayoutManager(rowLine, columns, 1);
            rv.setLayoutManager(pageGridLayoutManager);
        } else {
            int columns = res.getInteger(R.integer.options_grid_num_columns);
            PageGridLayoutManager pageGridLayoutManager = new PageGridLayoutManager(1, columns, 0);
            rv.setLayoutManager(pageGridLayoutManager);
        }

        // Height depends on the first option's type; an empty list takes the last branch. Icon
        // packs get two tile widths. Colors with custom loading get each row as the tile plus
        // 24dp: a 100px tile, density 2 and 2 rows give (100 + 48) * 2 = 296px. Anything else gets
        // the tile width times the row count.
        if (!options.isEmpty() && (options.get(0) instanceof IconPackAdapter)) {
            int width = res.getDimensionPixelSize(R.dimen.option_tile_width);
            rv.getLayoutParams().height = 2 * width;
        } else if (!options.isEmpty() && (options.get(0) instanceof ColorOption) && res.getBoolean(R.bool.load_custom_color)) {
            ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
            int width = res.getDimensionPixelSize(R.dimen.option_tile_width);
            int space = (int) (24.0F * Resources.getSystem().getDisplayMetrics().density);
            int lineCount = res.getInteger(R.integer.color_section_row_line);
            int height = (width + space) * lineCount;
            layoutParams.height = height;
        } else {
            ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
            int width = res.getDimensionPixelSize(R.dimen.option_tile_width);
            int lineCount = res.getInteger(R.integer.color_section_row_line);
            int height = width * lineCount;
            layoutParams.height = height;
        }

        rv.setAdapter(adapter);
        // A MeasureSpec of 0 is UNSPECIFIED, so the list measures at its content size for the
        // width comparison below.
        rv.measure(0, 0);

        int screenWidth = res.getDimensionPixelSize(R.dimen.options_container_width);
        // A container width resource of 0 falls back to the default display's full pixel width.
        if (screenWidth == 0) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            WindowManager wm = rv.getContext().getSystemService(WindowManager.class);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(displaymetrics);
            screenWidth = displaymetrics.widthPixels;
        }

        int rvWidth = rv.getMeasuredWidth();
        int mHalfIconSize = res.getDimensionPixelOffset(R.dimen.option_tile_width);
        // When the available width is at least the list's measured width, every item fits, so
        // over-scroll effects are turned off.
        if (screenWidth - rvWidth >= 0) {
            rv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
    }

}
