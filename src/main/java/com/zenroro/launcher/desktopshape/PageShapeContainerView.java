/*
 * Shows a grid of page-shape choices, lets the user preview one on the current workspace page, and
 * can later undo every preview. onFinishInflate builds one of four fixed PageShapeItem lists,
 * chosen by launcher flags, then measures one item against the screen to pick the grid's span
 * count, direction and item size. A click passes the item's number and style to the current page's
 * GalaxyPage through updateLovePath. Before that, it stores the page's prior state in
 * mPreviewSelectItems, keyed by page index. resetPreviewItem walks the workspace pages, applies
 * each stored style again where the page has changed, and then empties the map.
 */
package com.zenroro.launcher.desktopshape;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.BaseActivity;
import com.zenroro.launcher.CellLayout;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.Workspace;
import com.zenroro.launcher.galaxy.GalaxyPage;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.util.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import unnamed.Logger2;
import unnamed.PreviewResettable;

public class PageShapeContainerView extends RecyclerView implements PreviewResettable {

    /**
     * Snapshot of each previewed page's state before its first preview, keyed by the workspace
     * child index that was current when the item was clicked. onClick fills it and
     * resetPreviewItem reads it and then empties it.
     */
    private final HashMap<Integer, ResetPageInfo> mPreviewSelectItems = new HashMap<>();

    /**
     * Row count of the horizontal grid. It stays 2 unless all items fit within two screen widths,
     * in which case it becomes the number of measured items that fit across the screen, or 1 in
     * landscape.
     */
    private int spanCount = 2;

    /**
     * Measured width of one item. It is forced onto every bound item only while preSizeHeight is
     * above zero.
     */
    private int preSizeWidth;

    /**
     * Row height used only in the portrait case where all items fit. Zero means the binder keeps
     * the inflated layout size.
     */
    private int preSizeHeight;

    /**
     * Item list built in onFinishInflate. The adapter, the click handler and the reset all index
     * into it by position.
     */
    private ArrayList<PageShapeItem> mShapeItems;

    private Adapter mAdapter;

    public PageShapeContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageShapeContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        // The list is built here, after inflation, because it needs resources and the launcher.
        // The adapter reads the list, so the list must exist before setAdapter.
        super.onFinishInflate();
        mShapeItems = new ArrayList<>();
        Resources resources = getResources();
        // Exactly one of the four lists is built. Each starts with the "none" entry at index 0,
        // and later code treats position 0 specially by passing false as updateLovePath's third
        // argument. Style keys are unique within each list, although some titles repeat.
        if (Utilities.IS_LOVE_LAUNCHER){
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.icon_shape_none),
                    R.drawable.ic_none,
                    8,
                    "none"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_love_arrow),
                    R.drawable.path_preview_love_arrow,
                    0,
                    "love_arrow"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_simple),
                    R.drawable.path_preview_love_simple,
                    8,
                    "simple"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_love_rainbow),
                    R.drawable.path_preview_love_rainbow,
                    8,
                    "love_rainbow"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_love),
                    R.drawable.path_preview_love_lux,
                    8,
                    "lux"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_love_planet),
                    R.drawable.path_preview_love_planet,
                    3,
                    "love_planet"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_color),
                    R.drawable.path_preview_love_color,
                    8,
                    "color"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_love_stamp),
                    R.drawable.path_preview_love_stamp,
                    0,
                    "love_stamp"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_business),
                    R.drawable.path_preview_love_biz,
                    8,
                    "biz"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_glitter_pink),
                    R.drawable.path_preview_love_1,
                    8,
                    "love_1"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_ice_blue),
                    R.drawable.path_preview_love_2,
                    8,
                    "love_2"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_christmas),
                    R.drawable.path_preview_love_4,
                    8,
                    "love_4"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_paint),
                    R.drawable.path_preview_love_5,
                    11,
                    "love_5"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_heart),
                    R.drawable.path_preview_love_3,
                    8,
                    "love_3"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_neo_love),
                    R.drawable.path_preview_love_6,
                    10,
                    "love_6"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_line),
                    R.drawable.path_preview_love_7,
                    9,
                    "love_7"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_star_bright),
                    R.drawable.path_preview_love_8,
                    8,
                    "love_8"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_star_bright),
                    R.drawable.path_preview_love_9,
                    8,
                    "love_9"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_star_bright),
                    R.drawable.path_preview_love_10,
                    8,
                    "love_10"));

            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_star_bright),
                    R.drawable.path_preview_love_11,
                    8,
                    "love_11"));
        }else if (Utilities.IS_ARIES_LAUNCHER){
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.icon_shape_none),
                    R.drawable.ic_none,
                    8,
                    "none"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_chunv),
                    R.drawable.theme_xz_chunv_pre_low,
                    8,
                    "chunv"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_circle),
                    R.drawable.theme_path_preview_circle,
                    8,
                    "circle"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_tiancheng),
                    R.drawable.theme_xz_tiancheng_pre_low,
                    8,
                    "tiancheng"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_baiyang),
                    R.drawable.theme_xz_baiyang_pre_low,
                    8,
                    "baiyang"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_tianxie),
                    R.drawable.theme_xz_tianxie_pre_low,
                    8,
                    "tianxie"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_jinniu),
                    R.drawable.theme_xz_jinniu_pre_low,
                    8,
                    "jinniu"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_sheshou),
                    R.drawable.theme_xz_sheshou_pre_low,
                    11,
                    "sheshou"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_shuangzi),
                    R.drawable.theme_xz_shuangzi_pre_low,
                    8,
                    "shuangzi"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_mojie),
                    R.drawable.theme_xz_mojie_pre_low,
                    10,
                    "mojie"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_juxie),
                    R.drawable.theme_xz_juxie_pre_low,
                    8,
                    "juxie"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_shuiping),
                    R.drawable.theme_xz_shuiping_pre_low,
                    9,
                    "shuiping"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_shizi),
                    R.drawable.theme_xz_shizi_pre_low,
                    8,
                    "shizi"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_shuangyu),
                    R.drawable.theme_xz_shuangyu_pre_low,
                    9,
                    "shuangyu"));
        }else if (Utilities.IS_13_LAUNCHER) {
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.icon_shape_none),
                    R.drawable.ic_none,
                    8,
                    "none"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_galaxy_colorful_15),
                    R.drawable.theme_path_preview_colorful15,
                    10,
                    "colorful15"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_galaxy_beauty_15),
                    R.drawable.theme_path_preview_beauty15,
                    11,
                    "beauty15"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_galaxy_lines_15),
                    R.drawable.theme_path_preview_lines15,
                    10,
                    "lines15"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_galaxy_transistor_15),
                    R.drawable.theme_path_preview_transistor_15,
                    7,
                    "transistor15"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_android_15),
                    R.drawable.theme_path_preview_android_15,
                    0,
                    "android_15"));
        }else{
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.icon_shape_none),
                    R.drawable.ic_none,
                    8,
                    "none"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_all_seeing),
                    R.drawable.theme_path_preview_all_seeing,
                    6,
                    "all_seeing"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_star_chipping),
                    R.drawable.theme_path_preview_star_chipping,
                    9,
                    "star_chipping"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.path_shape_tesseract),
                    R.drawable.theme_path_preview_tesseract,
                    6,
                    "tesseract"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_baiyang),
                    R.drawable.theme_path_preview_baiyang,
                    0,
                    "baiyang"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_circle),
                    R.drawable.theme_path_preview_circle,
                    8,
                    "circle"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_jinniu),
                    R.drawable.theme_path_preview_jinniu,
                    0,
                    "jinniu"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_default_2),
                    R.drawable.theme_path_preview_circle1,
                    0,
                    "circle_two"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_shuangzi),
                    R.drawable.theme_path_preview_shuangzi,
                    0,
                    "shuangzi"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_default_3),
                    R.drawable.theme_path_preview_circle2,
                    0,
                    "circle_three"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_juxie),
                    R.drawable.theme_path_preview_juxie,
                    0,
                    "juxie"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_galaxy_moon),
                    R.drawable.theme_path_preview_moon,
                    0,
                    "moon"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_shizi),
                    R.drawable.theme_path_preview_shizi,
                    0,
                    "shizi"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_chunv),
                    R.drawable.theme_path_preview_chunv,
                    0,
                    "chunv"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_tiancheng),
                    R.drawable.theme_path_preview_tiancheng,
                    0,
                    "tiancheng"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_tianxie),
                    R.drawable.theme_path_preview_tianxie,
                    0,
                    "tianxie"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_sheshou),
                    R.drawable.theme_path_preview_sheshou,
                    0,
                    "sheshou"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_mojie),
                    R.drawable.theme_path_preview_mojie,
                    0,
                    "mojie"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_shuiping),
                    R.drawable.theme_path_preview_shuiping,
                    0,
                    "shuiping"));
            mShapeItems.add(new PageShapeItem(
                    resources.getString(R.string.theme_xz_shuangyu),
                    R.drawable.theme_path_preview_shuangyu,
                    0,
                    "shuangyu"));
        }

        // The adapter is attached before the sizing logic runs, because the sizing step inflates a
        // holder from it.
        Context context = getContext();
        mAdapter = new Adapter(context);
        BaseActivity launcher = Launcher.getLauncher(getContext());
        setAdapter(mAdapter);
        boolean verticalBarLayout = launcher.mDeviceProfile.isVerticalBarLayout();
        // With the vertical bar layout, a fixed five-column vertical grid is used and measuring is
        // skipped. preSizeHeight stays 0, so bound items keep their inflated size.
        if (verticalBarLayout){
            setLayoutManager(
                    new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
            return;
        }
        // This two-row horizontal manager is temporary. It is always replaced by the manager set
        // at the end of this method.
        setLayoutManager(
                new GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, false));
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // measure one item to find out how many fit on the screen
        Adapter.ViewHolder myViewHolder = mAdapter.onCreateViewHolder(this, 0);
        View itemView = myViewHolder.itemView;
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // AT_MOST with the full screen size lets the item report its natural width, capped at the
        // screen.
        itemView.measure(MeasureSpec.makeMeasureSpec(widthPixels, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(heightPixels, MeasureSpec.AT_MOST));
        // 0 is GridLayoutManager.HORIZONTAL and 1 is VERTICAL. The grid stays horizontal unless
        // the portrait branch below switches it.
        int orientation = 0;
        preSizeWidth = itemView.getMeasuredWidth();
        // Example: 6 items each 200 px wide on a 1080 px screen gives 1200 < 2160, so spanCount
        // becomes 1080 / 200 = 5. With 20 items, 4000 is not under 2160, so the two-row horizontal
        // grid is kept.
        if (mShapeItems.size() * preSizeWidth < widthPixels * 2){
            spanCount = widthPixels / preSizeWidth;
            if (!launcher.mDeviceProfile.isLandscape){
                // Two rows share the overview pane below its title. For example, an effect height
                // of 900 and a title height of 100 give (900 - 100) / 2 = 400 px per row.
                preSizeHeight = (launcher.mDeviceProfile.getOverViewEffectHeight() - resources.getDimensionPixelSize(R.dimen.overview_pane_title_height)) / 2;
                orientation = 1;
                // Reorders the first seven entries. Items a0..a6 become a0, a2, a4, a6, a1, a5,
                // a3. Index 0 is never touched, so "none" stays at position 0.
                if (mShapeItems.size() > 6){
                    Collections.swap(mShapeItems, 1, 2);
                    Collections.swap(mShapeItems, 2, 4);
                    Collections.swap(mShapeItems, 3, 6);
                }
            }else {
                // In landscape, the items become one horizontal row with their natural size,
                // because a zero height makes the binder skip resizing.
                preSizeWidth = 0;
                preSizeHeight = 0;
                spanCount = 1;
            }
        }
        // Applies the final span count and direction chosen above.
        setLayoutManager(
                new GridLayoutManager(context, spanCount, orientation, false));
    }

    @Override
    public final boolean resetPreviewItem() {
        // mAdapter is set only in onFinishInflate. Before inflation there is nothing to restore,
        // so the map is just cleared and true is returned.
        if (mAdapter != null){
            return mAdapter.resetPreviewItem();
        }
        mPreviewSelectItems.clear();
        return true;
    }

    /**
     * Binds mShapeItems to item views and handles their clicks. It is also the click listener set
     * on every holder's item view.
     */
    final class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> implements OnClickListener {

        private final Context mContext;
        private final Launcher mLauncher;

        public Adapter(Context context) {
            this.mContext = context;
            // The launcher is looked up once here. Both onClick and resetPreviewItem use it to
            // reach the workspace.
            this.mLauncher = Launcher.getLauncher(context);
        }

        @Override
        public final int getItemCount() {
            return mShapeItems.size();
        }

        @Override
        public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Width and height are forced only in the portrait fit case, where preSizeHeight was
            // computed. Otherwise the inflated layout params are left alone.
            if (preSizeHeight > 0){
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.height = preSizeHeight;
                layoutParams.width = preSizeWidth;
            }
            holder.ivItem.setImageResource(mShapeItems.get(position).iconId);
            holder.tvItem.setText(mShapeItems.get(position).shapeTitle);
            // The adapter position is stored as a tag so that the shared click listener can find
            // which entry was tapped.
            holder.item.setTag(position);
        }

        @NonNull
        @Override
        public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_shape_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public final void onClick(View v) {
            // Only taps on the fl_item view act. Its tag was set in onBindViewHolder.
            if (v.getId() == R.id.fl_item){
                int position = (int) v.getTag();
                PageShapeItem pageShapeItem = mShapeItems.get(position);
                Launcher launcher = mLauncher;
                Workspace workspace = launcher.getWorkspace();
                if (workspace != null) {
                    int currentPage = workspace.getCurrentPage();
                    // The page is found by the workspace's current page index. This same index is
                    // the key into mPreviewSelectItems.
                    CellLayout cellLayout = ((CellLayout) workspace.getChildAt(currentPage));
                    GalaxyPage galaxyPage = cellLayout.getGalaxyPage();
                    if (galaxyPage != null) {
                        String currNormalThemeStyle = galaxyPage.getThemeStyle();
                        // remember the page's original shape on its first preview
                        ResetPageInfo resetPageInfo = mPreviewSelectItems.get(currentPage);
                        if (resetPageInfo == null){
                            ResetPageInfo info = new ResetPageInfo();
                            // Besides the style, the screen id and star count are kept, because
                            // resetPreviewItem uses them to choose a circle style when the
                            // original style was "none".
                            info.screenId = galaxyPage.getScreenId();
                            info.themeStyle = currNormalThemeStyle;
                            info.allStarSize = galaxyPage.allStar.size();
                            mPreviewSelectItems.put(currentPage, info);
                        }
                        // The third argument is false only for position 0, the "none" entry.
                        galaxyPage.updateLovePath(pageShapeItem.itemNum, pageShapeItem.themeStyle, position != 0);
                        // For users that AppUtil.isPrimeUser does not report as prime, a preview
                        // sets the shared Logger2.primeFeatureUsed flag.
                        if (!AppUtil.isPrimeUser(launcher)){
                            Logger2.primeFeatureUsed = true;
                        }
                    }
                }
            }
        }

        /** Puts back the shape each previewed page had before the preview. */
        public boolean resetPreviewItem() {
            // Pages are visited by workspace child index, the same key onClick used, so a stored
            // snapshot is matched to the page at that index now.
            Launcher launcher = mLauncher;
            ViewGroup workspace = launcher.getWorkspace();
            boolean changed = false;
            if (workspace != null){
                for (int i = 0; i < workspace.getChildCount(); i++) {
                    ResetPageInfo resetPageInfo = mPreviewSelectItems.get(i);
                    if (resetPageInfo != null) {
                        // Children that are not CellLayouts, or that have no GalaxyPage, are
                        // skipped. Their snapshots are still dropped by the clear below.
                        if (workspace.getChildAt(i) instanceof CellLayout && ((CellLayout) workspace.getChildAt(i)).getGalaxyPage() != null){
                            GalaxyPage galaxyPage = ((CellLayout) workspace.getChildAt(i)).getGalaxyPage();
                            // A page is left as it is when it now shows "none" or already shows
                            // its stored style. Only a page whose current style differs from a
                            // non-matching original is restored.
                            if (!TextUtils.equals("none", galaxyPage.getThemeStyle()) && !TextUtils.equals(galaxyPage.getThemeStyle(), resetPageInfo.themeStyle) ){
                                try{
                                    // The stored style is looked up in the list to get its item
                                    // number. Because style keys are unique within a list, at most
                                    // one entry matches. If the stored style is not in the list,
                                    // the page is not restored.
                                    for (int k = 0; k < mShapeItems.size(); k++) {
                                        PageShapeItem pageShapeItem = mShapeItems.get(k);
                                        ResetPageInfo pageInfo = mPreviewSelectItems.get(i);
                                        if (TextUtils.equals(pageShapeItem.themeStyle, pageInfo.themeStyle)) {
                                            // With the new-style flag, pages with screen id 0, 1
                                            // or 2 that were originally "none" but had stars get a
                                            // circle style instead of "none".
                                            if (Utilities.IS_NEW_STYLE_LAUNCHER && pageInfo.screenId < 3) {
                                                // Example: screen id 0 stored as "none" with 5 stars
                                                // gives "circle". With 4 stars the test fails, so
                                                // the "none" entry itself is applied.
                                                if (TextUtils.equals(pageInfo.themeStyle, "none") && pageInfo.screenId == 0 && pageInfo.allStarSize > 4) {
                                                    galaxyPage.updateLovePath(0,
                                                            "circle", true);
                                                } else if (TextUtils.equals(pageInfo.themeStyle, "none") && pageInfo.screenId == 1 && pageInfo.allStarSize > 0) {
                                                    galaxyPage.updateLovePath(0,
                                                            "circle_two", true);
                                                } else if (TextUtils.equals(pageInfo.themeStyle, "none") && pageInfo.screenId == 2 && pageInfo.allStarSize > 0) {
                                                    galaxyPage.updateLovePath(0,
                                                            "circle_three", true);
                                                } else {
                                                    galaxyPage.updateLovePath(pageShapeItem.itemNum, pageShapeItem.themeStyle, k != 0);
                                                }
                                            } else {
                                                // Without the new-style flag, only the Aries build
                                                // gets the "circle" fallback, and only for screen id
                                                // 0 with more than 4 stars.
                                                if (Utilities.IS_ARIES_LAUNCHER && TextUtils.equals(pageInfo.themeStyle, "none") && pageInfo.screenId == 0 && pageInfo.allStarSize > 4) {
                                                    galaxyPage.updateLovePath(0,
                                                            "circle", true);
                                                } else {
                                                    galaxyPage.updateLovePath(pageShapeItem.itemNum, pageShapeItem.themeStyle, k != 0);
                                                }
                                            }
                                            // Any matched page counts as changed, even when a
                                            // circle fallback was applied instead of the stored
                                            // style.
                                            changed = true;
                                        }
                                    }
                                } catch (Exception e) {
                                    // skip this page and go on with the next one
                                }
                            }
                        }
                    }
                }
            }
            // The map is emptied whether or not anything was restored, so the next preview on each
            // page records a fresh snapshot.
            mPreviewSelectItems.clear();
            return changed;
        }

        /**
         * Holds the icon, title and clickable item views of one grid cell.
         */
        final class ViewHolder extends RecyclerView.ViewHolder{
            private final ImageView ivItem;
            private final TextView tvItem;
            private final View item;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                this.ivItem = itemView.findViewById(R.id.iv_item);
                this.item = itemView.findViewById(R.id.fl_item);
                this.tvItem = itemView.findViewById(R.id.tv_item);
                // Every holder shares the enclosing adapter as its click listener, and the
                // listener tells the cells apart by the position tag.
                item.setOnClickListener(Adapter.this);
            }
        }
    }
}
