package com.zenroro.launcher.allapps;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.views.RulerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import unnamed.ClickDispatcher;
import unnamed.LetterIndexer;
import unnamed.TaskRunnable3;

/**
 * The app drawer.
 */
public class AllAppsContainerView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {
    /** The drawer is in select mode: its icons show select marks. */
    public boolean mIsSelectMode;
    /** The apps selected in select mode; their icons show the selected mark. */
    public final HashSet<ComponentName> mSelectedApps = new HashSet<>();
    /** Shown in select mode: leaves it. */
    private View mSelectDone;
    /** The drawer pages sideways (horizontal style) instead of scrolling down. */
    public static boolean mIsHorizontalDrawer;
    /** The drawer's apps. */
    public final AlphabeticalAppsList mApps = new AlphabeticalAppsList();
    /** The horizontal drawer's paged view; null while the drawer has none. */
    public com.zenroro.launcher.allapps.horizontal.AppsCustomizePagedView mAppsCustomizePagedView;

    /** The five pulsing bars shown until the installed apps are loaded. */
    private ImageView mLoadingIndicator;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts in the paged drawer and its page indicator, on the drawer background of the settings;
     * the loading bars run until setApps.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.all_apps_container, this);
        mAppsCustomizePagedView = findViewById(R.id.apps_customize_pane_content);
        mAppsCustomizePagedView.setup(Launcher.getLauncher(getContext()));
        mAppsCustomizePagedView.setParentView(findViewById(R.id.apps_customize_pane));
        findViewById(R.id.apps_customize_pane).setBackgroundColor(pl.droidsonroids.gif.SettingData.getDrawerBgColor(getContext()));
        mAppsCustomizePagedView.setOnIconLongClickListener(this);
        mAppsCustomizePagedView.setOnClickPageIndicatorListener(this);
        mLoadingIndicator = findViewById(R.id.apps_loading_indicator);
        LineScaleIndicator indicator = new LineScaleIndicator();
        mLoadingIndicator.setImageDrawable(indicator);
        mLoadingIndicator.setVisibility(View.VISIBLE);
        indicator.start();
        mSelectDone = findViewById(R.id.apps_select_done);
        mSelectDone.setOnClickListener(new ClickDispatcher(this, 1));
        post(new TaskRunnable3(this, 2));
    }

    /** The installed apps are loaded: the drawer pages through them and the loading bars stop. */
    public void setApps(ArrayList<AppInfo> apps) {
        mApps.setApps(apps);
        mAppsCustomizePagedView.setApps(new ArrayList<>(apps));
        ((LineScaleIndicator) mLoadingIndicator.getDrawable()).stop();
        mLoadingIndicator.setVisibility(View.GONE);
    }

    /** A tap on the drawer's done button leaves select mode: the selection is cleared, the marks go. */
    public static void onViewClicked(AllAppsContainerView view) {
        view.mIsSelectMode = false;
        view.mSelectedApps.clear();
        view.mSelectDone.setVisibility(View.GONE);
        showSelection(view, view.mSelectedApps);
    }

    /** A long press on an entry of the drawer puts the drawer in select mode. */
    @Override
    public boolean onLongClick(View v) {
        mIsSelectMode = true;
        mSelectDone.setVisibility(View.VISIBLE);
        showSelection(this, mSelectedApps);
        return true;
    }

    /** Each icon shows whether its app is selected, and is drawn again with its mark. */
    private static void showSelection(ViewGroup parent, Set<ComponentName> selected) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getTag() instanceof ItemInfo) {
                child.setSelected(selected.contains(((ItemInfo) child.getTag()).getTargetComponent()));
                child.invalidate();
            } else if (child instanceof ViewGroup) {
                showSelection((ViewGroup) child, selected);
            }
        }
    }

    /** The drawer's letter ruler, or null when the drawer shows none. */
    public RulerView getRulerView() {
        return findRuler(this);
    }

    private static RulerView findRuler(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RulerView) {
                return (RulerView) child;
            }
            if (child instanceof ViewGroup) {
                RulerView ruler = findRuler((ViewGroup) child);
                if (ruler != null) {
                    return ruler;
                }
            }
        }
        return null;
    }

    /** A tap on the horizontal drawer's page indicator shows or hides the letter ruler. */
    public void onClickPageIndicator() {
        RulerView ruler = getRulerView();
        if (ruler != null) {
            ruler.setVisibility(ruler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /** A tap on the drawer's select-mode bar leaves select mode. */
    public static void handleClick(AllAppsContainerView view) {
        onViewClicked(view);
    }

    /** A tap on an entry of the drawer starts its app; in select mode it selects or unselects the app. */
    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof ItemInfo)) {
            return;
        }
        ComponentName app = ((ItemInfo) v.getTag()).getTargetComponent();
        if (!mIsSelectMode) {
            Launcher.getLauncher(getContext()).startAppShortcutOrInfoActivity(v);
        } else if (!mSelectedApps.remove(app)) {
            mSelectedApps.add(app);
        }
        v.setSelected(mSelectedApps.contains(app));
    }

    /**
     * A letter touched on the ruler (null: let go): the drawer pages to the first app of the letter,
     * in the order of its pages, and shows the letter big meanwhile.
     */
    public void onRulerLetter(String letter) {
        if (mRulerToastView != null) {
            mRulerToastView.setText(letter);
            mRulerToastView.setVisibility(letter == null ? View.GONE : View.VISIBLE);
        }
        if (letter == null) {
            return;
        }
        ArrayList<AppInfo> apps = new ArrayList<>(mApps.getApps());
        Collections.sort(apps, new AppInfoComparator(getContext()).getAppNameComparator());
        for (int i = 0; i < apps.size(); i++) {
            if (RulerView.indexOf(LetterIndexer.getInstance().getIndexLetter(apps.get(i).title)) == RulerView.indexOf(letter)) {
                mAppsCustomizePagedView.jumpToPositionForLetterInApps(mApps.getPredictedApps().size() + i);
                return;
            }
        }
    }

    /** The big letter shown in the middle while the letter ruler is dragged; hidden until then. */
    public TextView mRulerToastView;

    public void initRulerToastView() {
        if (mRulerToastView == null) {
            mRulerToastView = new TextView(getContext());
            mRulerToastView.setVisibility(View.GONE);
            addView(mRulerToastView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /** The notification badges of these packages changed: their icons are drawn again. */
    public void updateIconBadges(Set<String> packages) {
        redrawIcons(this, packages);
    }

    private static void redrawIcons(ViewGroup parent, Set<String> packages) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getTag() instanceof ItemInfo) {
                ComponentName cn = ((ItemInfo) child.getTag()).getTargetComponent();
                if (cn != null && packages.contains(cn.getPackageName())) {
                    child.invalidate();
                }
            } else if (child instanceof ViewGroup) {
                redrawIcons((ViewGroup) child, packages);
            }
        }
    }

    /** The most used apps changed: the drawer is drawn again. */
    public void onRecentChange() {
        invalidate();
    }

    /** An app was installed or removed: the drawer lays its entries out again. */
    public void onAppInstallChange() {
        requestLayout();
    }

    /** Keeps the drawer's content clear of the system bars. */
    public void setInsets(Rect insets) {
        setPadding(insets.left, insets.top, insets.right, insets.bottom);
    }
}
