/*
 * Hosts the effect settings screen: a back button, a horizontally scrolling tab strip and a
 * ViewPager driven by CustomPageAdapter. onFinishInflate looks up the tabs, flags some with a
 * prime icon and the live tab with a new badge, registers the tabs with the adapter and attaches
 * it, so it must run before the page methods are used. Scrolling pages keeps the tab strip aligned
 * with the current tab, and selecting a page resets the workspace's effect preview. When
 * SINGE_TAB_MODE_SUPPORT is set, setCurrentPage switches between the four-tab pager and a single
 * edge or photo effect page.
 */
package com.zenroro.launcher.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAnimUtils;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.Workspace;
import com.zenroro.launcher.badge.NewTextDrawable;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.util.UIUtils;

import unnamed.PrefsHelper;
import unnamed.WorkspaceTask;

public class EffectContainerView extends FrameLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    public static final boolean IS_VERTICAL_LAYOUT = Utilities.IS_3D_EFFECT_LAUNCHER;

    /**
     * When set, the edge and photo tabs are not pager pages; setCurrentPage shows them one at a
     * time through the adapter's single-tab mode.
     */
    public static final boolean SINGE_TAB_MODE_SUPPORT = Utilities.IS_13_LAUNCHER;

    public EffectContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final Launcher mLauncher;

    public EffectContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Resolved once from the Context; onClick and onPageSelected use it to reach the workspace
        // and overview panel.
        mLauncher = Launcher.getLauncher(context);
    }

    private HorizontalScrollView mScrollView;
    private ViewGroup mTabContainer;
    private TextView mShapeTab;
    private TextView mEffectTab;
    private TextView mEdgeTab;
    private TextView mMagicFingerTab;
    private TextView mPhotoTab;

    private ViewPager mViewpager;
    private CustomPageAdapter mPageAdapter;
    private TextView mLiveTab;

    /**
     * Appends a space and puts the prime flag drawable over it, sized to the text's
     * ascent-to-descent height so it sits in line; for example ascent -30 and descent 8 give a 38
     * px square. Center alignment is used when Utilities.ATLEAST_Q is set, bottom alignment
     * otherwise.
     */
    private void addPrimeTip(TextView view) {
        SpannableString builder = new SpannableString(view.getText() + " ");
        Drawable tag = getResources().getDrawable(R.drawable.effect_prime_flag);
        Paint.FontMetrics fontMetrics = view.getPaint().getFontMetrics();
        int size = (int) (fontMetrics.descent - fontMetrics.ascent);
        tag.setBounds(0, 0, size, size);
        ImageSpan icon = new ImageSpan(tag, Utilities.ATLEAST_Q ? DynamicDrawableSpan.ALIGN_CENTER : DynamicDrawableSpan.ALIGN_BOTTOM);
        builder.setSpan(icon, builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(builder);
    }

    /**
     * Returns 0 before onFinishInflate has found the pager.
     */
    public final int getCurrentPage() {
        if (mViewpager != null) {
            return mViewpager.getCurrentItem();
        }
        return 0;
    }

    public final void notifyLiveEffectChanged() {
        if (mPageAdapter != null) {
            mPageAdapter.notifyLiveEffectChanged(getContext());
        }
    }

    @Override
    public final void onClick(View view) {
        // Back either returns to the workspace through the launcher or cross-fades this view out
        // and the overview panel in over 200 ms, hiding this view once the fade is done.
        if (view.getId() == R.id.iv_back) {
            if (mLauncher.mShowWorkspaceFromEffectView) {
                mLauncher.showWorkspace(true);
            } else {
                AnimatorSet animatorSet = LauncherAnimUtils.createAnimatorSet();

                ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f);
                hideAnimator.setDuration(200);
                hideAnimator.setInterpolator(new DecelerateInterpolator(2));

                ViewGroup overviewPanel = mLauncher.getOverviewPanel();

                ObjectAnimator showWorkspace = ObjectAnimator.ofFloat(overviewPanel, View.ALPHA, 0f, 1f);
                showWorkspace.setDuration(200);
                showWorkspace.setInterpolator(new DecelerateInterpolator(2));

                animatorSet.play(hideAnimator);
                animatorSet.play(showWorkspace);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The panel is made visible at alpha 0 so the fade-in is seen from its
                        // first frame.
                        overviewPanel.setAlpha(0f);
                        overviewPanel.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE is set only after the fade ends so the fade-out stays visible.
                        EffectContainerView.this.setVisibility(GONE);
                    }
                });
                animatorSet.start();
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.iv_back).setOnClickListener(this);
        mScrollView = findViewById(R.id.effect_tab_scroll_view);
        mTabContainer = findViewById(R.id.tab_container);
        mShapeTab = findViewById(R.id.tab0);
        mMagicFingerTab = findViewById(R.id.tab1);
        mEffectTab = findViewById(R.id.tab2);
        mLiveTab = findViewById(R.id.tab3);
        mEdgeTab = findViewById(R.id.tab4);
        mPhotoTab = findViewById(R.id.tab5);

        // Edge and photo tabs stay hidden until setCurrentPage asks for one of them.
        if (SINGE_TAB_MODE_SUPPORT) {
            mEdgeTab.setVisibility(GONE);
            mPhotoTab.setVisibility(GONE);
        }
        // Until the stored live effect version is 3, the live tab shows a new badge;
        // onPageSelected clears it and writes the preference when that tab is opened.
        int liveEffectVersion = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_live_effect_version", -1);
        if (liveEffectVersion != 3) {
            Drawable drawable = new NewTextDrawable(getContext());
            Rect rect = new Rect();
            int width = UIUtils.dip2px(getContext(), 30);
            int height = UIUtils.dip2px(getContext(), 15);
            // The badge is 30 by 15 dp, raised by a quarter of its width; at a density where that
            // is 30 by 15 px, it spans y from -7 to 8.
            int offset = -width / 4;
            rect.set(0, offset, width, offset + height);
            drawable.setBounds(rect);
            mLiveTab.setCompoundDrawables(null, null, drawable, null);
        }

        addPrimeTip(mShapeTab);
        addPrimeTip(mMagicFingerTab);
        addPrimeTip(mEffectTab);
        addPrimeTip(mLiveTab);

        mViewpager = findViewById(R.id.viewPager);
        mPageAdapter = new CustomPageAdapter(mViewpager);
        // Tabs are added in page order so each tab's index tag matches its page; edge and photo
        // tabs join the pager only without single-tab mode.
        mPageAdapter.addTagView(mShapeTab);
        mPageAdapter.addTagView(mMagicFingerTab);
        mPageAdapter.addTagView(mEffectTab);
        mPageAdapter.addTagView(mLiveTab);
        if (!SINGE_TAB_MODE_SUPPORT) {
            mPageAdapter.addTagView(mEdgeTab);
            mPageAdapter.addTagView(mPhotoTab);
        }
        // The adapter is set after all tabs are added so its first count includes them.
        mViewpager.setAdapter(mPageAdapter);
        mViewpager.setCurrentItem(0);
        mViewpager.addOnPageChangeListener(this);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * The last scroll offset applied to the tab strip, so scrollTo runs only when the offset
     * changes.
     */
    private int lastScrollX = 0;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolls the strip so that the current tab's left edge, plus the swipe fraction of its
        // width, sits at the left; for example a tab at left 200 with width 120 and offset 0.5
        // scrolls to 260.
        if (mTabContainer.getChildAt(position) != null) {
            int offset = (int) (positionOffset * mTabContainer.getChildAt(position).getWidth());
            int scrollX = mTabContainer.getChildAt(position).getLeft() + offset;
            if (scrollX != lastScrollX) {
                lastScrollX = scrollX;
                mScrollView.scrollTo(scrollX, 0);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        Workspace workspace = mLauncher.getWorkspace();

        // Position 2 holds the tab2 page: the workspace effect is reset, the workspace is scrolled
        // by one pixel and a WorkspaceTask is posted with 11. Other pages only reset the effect
        // and redraw.
        if (position == 2) {
            if (workspace != null) {
                workspace.resetEffect(false);
                workspace.scrollBy(1, 0);
                post(new WorkspaceTask(workspace, 11));
            }
        } else {
            if (position == 3) {
                // The badge is the right compound drawable, so while it is still set the live tab
                // has not yet been opened.
                if (mLiveTab.getCompoundDrawables()[2] != null) {
                    Context context = getContext();
                    PrefsHelper.getInstance(context).putInt(3, PrefsHelper.getVersion(context), "pref_live_effect_version");
                    mLiveTab.setCompoundDrawables(null, null, null, null);
                }
            }

            if (workspace != null) {
                workspace.resetEffect(false);
                workspace.invalidate();
            }
        }

    }

    /**
     * Returns false before the adapter exists; otherwise returns whether any page reset its
     * preview.
     */
    public final boolean resetPreviewItem() {
        if (mPageAdapter != null) {
            return mPageAdapter.resetPreviewItem();
        }
        return false;
    }

    /**
     * With single-tab mode, pages 0 to 3 restore the four-tab pager, 4 and 5 show only the edge or
     * photo tab on a single page, and other values do nothing. Without it, the page is selected
     * only if it is in range.
     */
    public final void setCurrentPage(int page) {
        if (SINGE_TAB_MODE_SUPPORT) {
            if (page <= 3) {
                mShapeTab.setVisibility(VISIBLE);
                mMagicFingerTab.setVisibility(VISIBLE);
                mEffectTab.setVisibility(VISIBLE);
                mLiveTab.setVisibility(VISIBLE);
                mEdgeTab.setVisibility(GONE);
                mPhotoTab.setVisibility(GONE);

                // Clearing single mode does not refresh the pager, so notifyDataSetChanged follows
                // to restore the tab count before the range check.
                mPageAdapter.changToSingleMode(-1);
                mPageAdapter.notifyDataSetChanged();
                if (page < mPageAdapter.getCount()) {
                    mViewpager.setCurrentItem(page);
                }
            } else if (page == 4) {
                mShapeTab.setVisibility(GONE);
                mMagicFingerTab.setVisibility(GONE);
                mEffectTab.setVisibility(GONE);
                mLiveTab.setVisibility(GONE);
                mEdgeTab.setVisibility(VISIBLE);
                mPhotoTab.setVisibility(GONE);

                // The pager moves to item 0 before the switch, since single-tab mode has only one
                // page.
                mViewpager.setCurrentItem(0);
                mPageAdapter.changToSingleMode(1);
            } else if (page == 5) {
                mShapeTab.setVisibility(GONE);
                mMagicFingerTab.setVisibility(GONE);
                mEffectTab.setVisibility(GONE);
                mLiveTab.setVisibility(GONE);
                mEdgeTab.setVisibility(GONE);
                mPhotoTab.setVisibility(VISIBLE);

                mViewpager.setCurrentItem(0);
                mPageAdapter.changToSingleMode(2);
            }
        } else if (page < mPageAdapter.getCount()) {
            mViewpager.setCurrentItem(page);
        }
    }
}
