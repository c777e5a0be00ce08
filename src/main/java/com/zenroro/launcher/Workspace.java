package com.zenroro.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.launcher.galaxy.GalaxyPage;

/**
 * The home screen's pages (CellLayouts) side by side; a horizontal swipe moves to the next or
 * previous page.
 */
public class Workspace extends PagedView {
    /** The home screen's swipe gestures are on. */
    public static boolean mSwipeGestureOn;
    /** Finds a view on the workspace by its item. */
    public interface ItemOperator {
        boolean evaluate(ItemInfo info, View view);
    }

    private com.zenroro.launcher.effect.IEffect mEffect;

    /** A fling up or down on the home screen runs the gesture's action (up: the drawer). */
    private final GestureDetector mSwipeDetector;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityY) <= Math.abs(velocityX) || !(getContext() instanceof Launcher)) {
                    return false;
                }
                pl.droidsonroids.gif.i.startGestureAction(velocityY < 0 ? 3 : 4, (Launcher) getContext());
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mSwipeDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /** The home screen does not switch between states with an animation: never switching. */
    public boolean isSwitchingState() {
        return false;
    }

    /**
     * Puts the pages back to no transform and takes the page transition chosen in the settings
     * ("pref_transition_effect") again; with applyNow the pages get its transforms for the current
     * scroll at once, else from the next scroll.
     */
    public void resetEffect(boolean applyNow) {
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.setScaleX(1f);
            page.setPivotX(page.getMeasuredWidth() / 2f);
            page.setPivotY(page.getMeasuredHeight() / 2f);
        }
        mEffect = null;
        if (applyNow) {
            screenScrolled(getScrollX() + getMeasuredWidth() / 2);
        }
    }

    /** The page transition chosen in the settings, by its place in the setting's values. */
    private com.zenroro.launcher.effect.IEffect getChosenEffect() {
        String name = android.preference.PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("pref_transition_effect", "Standard");
        String[] values = getResources().getStringArray(com.zenroro.launcher.heart.R.array.pref_transition_effect_values);
        return com.zenroro.launcher.effect.EffectManager.getInstance()
                .getEffect(java.util.Arrays.asList(values).indexOf(name));
    }

    @Override
    public void screenScrolled(int screenCenter) {
        com.zenroro.launcher.effect.IEffect effect = getChosenEffect();
        if (effect != mEffect) {
            if (mEffect != null) {
                resetEffect(false);
            }
            mEffect = effect;
        }
        if (mEffect != null) {
            mEffect.screenScrolled(this, screenCenter);
        }
    }

    /**
     * The page for the screen id, adding pages up to it as needed. Each new page gets its galaxy
     * page over the whole grid, below the page's icons, with the stars saved for its screen.
     */
    public CellLayout getOrCreatePage(int index) {
        while (getChildCount() <= index) {
            CellLayout page = new CellLayout(getContext());
            GalaxyPage galaxy = new GalaxyPage(getContext(), null);
            galaxy.initPage(getChildCount());
            page.addView(galaxy, 0, new CellLayout.LayoutParams(0, 0, page.getCountX(), page.getCountY()));
            addView(page);
        }
        return (CellLayout) getChildAt(index);
    }

    /** Puts the item's view on its page and cell. */
    public void addInScreenFromBind(View child, ItemInfo info) {
        CellLayout page = getOrCreatePage((int) info.screenId);
        page.addViewToCellLayout(child, new CellLayout.LayoutParams(info.cellX, info.cellY, info.spanX, info.spanY));
    }

    /** The first view on any page whose item the operator accepts, or null. */
    public View getFirstMatch(ItemOperator operator) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup page = (ViewGroup) getChildAt(i);
            for (int j = 0; j < page.getChildCount(); j++) {
                View child = page.getChildAt(j);
                Object tag = child.getTag();
                if (operator.evaluate(tag instanceof ItemInfo ? (ItemInfo) tag : null, child)) {
                    return child;
                }
            }
        }
        return null;
    }

    public void moveToDefaultScreen(boolean animate) {
        if (animate) {
            snapToPage(0);
        } else {
            setCurrentPage(0);
        }
    }
}
