package com.zenroro.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.launcher.galaxy.GalaxyPage;
import com.zenroro.launcher.gesture.RotateGestureDetector;
import com.zenroro.launcher.gesture.ShoveGestureDetector;

/**
 * The home screen's pages (CellLayouts) side by side; a horizontal swipe moves to the next or
 * previous page. A dragged item dropped on it takes the free cell under the finger on the current
 * page; dropped on an app's icon, the two make a folder there.
 */
public class Workspace extends PagedView implements DropTarget {
    /** The home screen's swipe gestures are on. */
    public static boolean mSwipeGestureOn;
    /** Finds a view on the workspace by its item. */
    public interface ItemOperator {
        boolean evaluate(ItemInfo info, View view);
    }

    private com.zenroro.launcher.effect.IEffect mEffect;

    /**
     * The home screen's gestures, each running the action that the gesture settings chose for it
     * (pl.droidsonroids.gif.SettingData.startGestureAction): a fling up or down (3, 4), a pinch in or out
     * (5, 6), a double tap on an empty spot (7), two fingers up or down (10, 11) and a two-finger
     * turn counterclockwise or clockwise (12, 13); one action a touch. A long press on an empty
     * spot opens the galaxy page's own menu, which offers a function item for the empty cell there.
     */
    private final GestureDetector mSwipeDetector;
    private final ScaleGestureDetector mPinchDetector;
    private final RotateGestureDetector mRotateDetector;
    private final ShoveGestureDetector mShoveDetector;
    private final int mGestureSlop;
    private float mPinchScale;
    /** The current touch had a second finger; it ran a gesture's action. */
    private boolean mTwoFingers, mGestureDone;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureSlop = 4 * ViewConfiguration.get(context).getScaledTouchSlop();
        mSwipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return !mTwoFingers && Math.abs(velocityY) > Math.abs(velocityX) && runGesture(velocityY < 0 ? 3 : 4);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return emptySpotGalaxy(e) != null && runGesture(7);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                GalaxyPage galaxy = emptySpotGalaxy(e);
                if (galaxy != null) {
                    // the empty cell under the press: the menu's function item goes there
                    CellLayout page = (CellLayout) galaxy.getParent();
                    int[] cell = page.pointToCell((int) (e.getX() + getScrollX() - page.getLeft()),
                            (int) (e.getY() + getScrollY() - page.getTop()));
                    FunctionSelectActivity.mCellX = cell[0];
                    FunctionSelectActivity.mCellY = cell[1];
                    FunctionSelectActivity.mScreenId = indexOfChild(page);
                    galaxy.onLongClick(galaxy);
                }
            }
        });
        mPinchDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                mPinchScale = 1f;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mPinchScale *= detector.getScaleFactor();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (mPinchScale < 0.8f || mPinchScale > 1.25f) {
                    runGesture(mPinchScale < 1f ? 5 : 6);
                }
            }
        });
        mPinchDetector.setQuickScaleEnabled(false);
        pl.droidsonroids.gif.SettingData twoFingers = new pl.droidsonroids.gif.SettingData() {
            @Override
            public void onHomeIntent() {
            }

            @Override
            public void onRotateEnd(RotateGestureDetector detector) {
                if (Math.abs(detector.getRotationDegrees()) > 30) {
                    runGesture(detector.getRotationDegrees() < 0 ? 12 : 13);
                }
            }

            @Override
            public void onShoveEnd(ShoveGestureDetector detector) {
                if (Math.abs(detector.getShovePixels()) > mGestureSlop) {
                    runGesture(detector.getShovePixels() < 0 ? 10 : 11);
                }
            }
        };
        mRotateDetector = new RotateGestureDetector(twoFingers);
        mShoveDetector = new ShoveGestureDetector(twoFingers);
    }

    private boolean runGesture(int gesture) {
        if (mGestureDone || !(getContext() instanceof Launcher)) {
            return false;
        }
        mGestureDone = true;
        pl.droidsonroids.gif.SettingData.startGestureAction(gesture, (Launcher) getContext());
        return true;
    }

    /** The galaxy page under the touch when nothing else of the current page is there, else null. */
    private GalaxyPage emptySpotGalaxy(MotionEvent e) {
        View page = getChildAt(getCurrentPage());
        if (!(page instanceof ViewGroup)) {
            return null;
        }
        float x = e.getX() + getScrollX() - page.getLeft();
        float y = e.getY() + getScrollY() - page.getTop();
        View hit = childAt((ViewGroup) page, x, y);
        return hit instanceof GalaxyPage && childAt((GalaxyPage) hit, x - hit.getLeft(), y - hit.getTop()) == null
                ? (GalaxyPage) hit : null;
    }

    private static View childAt(ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTwoFingers = mGestureDone = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            mTwoFingers = true;
        }
        mSwipeDetector.onTouchEvent(ev);
        mPinchDetector.onTouchEvent(ev);
        mRotateDetector.onTouchEvent(ev);
        mShoveDetector.onTouchEvent(ev);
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

    /** The page the home screen goes to: a picture effect shows only on its chosen screens (the home page is the first). */
    @Override
    public void snapToPage(int whichPage, int delta, int duration, boolean immediate, android.animation.TimeInterpolator interpolator) {
        super.snapToPage(whichPage, delta, duration, immediate, interpolator);
        Launcher.getLauncher(getContext()).getLiveEffectView().renderer.updateFlipFlags(getNextPage(), 0);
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
            page.mFolderCreationPreview = new com.zenroro.launcher.folder.PreviewBackground(page);
            addView(page);
        }
        return (CellLayout) getChildAt(index);
    }

    /** Puts the item's view on its page and cell, or on its page's galaxy star. */
    public void addInScreenFromBind(View child, ItemInfo info) {
        CellLayout page = getOrCreatePage((int) info.screenId);
        if (info.container == ItemInfo.CONTAINER_GALAXY) {
            page.getGalaxyPage().addStarTarget(child, info);
            return;
        }
        page.addViewToCellLayout(child, new CellLayout.LayoutParams(info.cellX, info.cellY, info.spanX, info.spanY));
    }

    /** The first view on any page whose item the operator accepts, or null. */
    public View getFirstMatch(ItemOperator operator) {
        for (int i = 0; i < getChildCount(); i++) {
            View match = getFirstMatch((ViewGroup) getChildAt(i), operator);
            if (match != null) {
                return match;
            }
        }
        return null;
    }

    /** The first of the page's items, or of the items on its galaxy page's stars, that matches. */
    private static View getFirstMatch(ViewGroup page, ItemOperator operator) {
        for (int j = 0; j < page.getChildCount(); j++) {
            View child = page.getChildAt(j);
            Object tag = child.getTag();
            if (operator.evaluate(tag instanceof ItemInfo ? (ItemInfo) tag : null, child)) {
                return child;
            }
            View match = child instanceof GalaxyPage ? getFirstMatch((ViewGroup) child, operator) : null;
            if (match != null) {
                return match;
            }
        }
        return null;
    }

    // ---- Drops ----

    /** The icon that a drop would make a folder with: its page's preview is grown under it. */
    private View mFolderCreationTarget;

    private CellLayout getCurrentCellLayout() {
        return (CellLayout) getChildAt(getCurrentPage());
    }

    /** The cell of the current page under the drag, and the view that covers it (or null). */
    private View itemUnder(DragObject d, int[] cell) {
        CellLayout page = getCurrentCellLayout();
        int[] under = page.pointToCell(d.x + getScrollX() - page.getLeft(), d.y - page.getTop());
        System.arraycopy(under, 0, cell, 0, 2);
        return page.getChildAt(under[0], under[1]);
    }

    /** An app dropped on another app's icon makes a folder with it. */
    private static boolean makesFolder(DragObject d, View occupant) {
        return occupant != null && occupant != d.originalView && occupant.getTag() instanceof ShortcutInfo
                && d.dragInfo instanceof ShortcutInfo;
    }

    @Override
    public boolean isDropEnabled() {
        return getCurrentCellLayout() != null;
    }

    /** A free cell, the item's own, or an app's icon. */
    @Override
    public boolean acceptDrop(DragObject d) {
        View occupant = itemUnder(d, new int[2]);
        return occupant == null || occupant == d.originalView || makesFolder(d, occupant);
    }

    @Override
    public void onDragEnter(DragObject d) {
    }

    @Override
    public void onDragOver(DragObject d) {
        View occupant = itemUnder(d, new int[2]);
        showFolderCreation(makesFolder(d, occupant) ? occupant : null);
    }

    @Override
    public void onDragExit(DragObject d) {
        showFolderCreation(null);
    }

    /** The current page's folder preview grows under the icon, or goes back to rest without one. */
    private void showFolderCreation(View icon) {
        if (icon == mFolderCreationTarget) {
            return;
        }
        mFolderCreationTarget = icon;
        com.zenroro.launcher.folder.PreviewBackground preview = getCurrentCellLayout().mFolderCreationPreview;
        if (icon != null) {
            preview.setBounds(icon.getLeft(), icon.getTop() + icon.getPaddingTop(), icon.getWidth(),
                    Launcher.getLauncher(getContext()).getDeviceProfile().iconSizePx);
            preview.animateToAccept();
        } else {
            preview.animateToRest();
        }
    }

    @Override
    public void onDrop(DragObject d) {
        int[] cell = new int[2];
        View occupant = itemUnder(d, cell);
        showFolderCreation(null);
        Launcher launcher = Launcher.getLauncher(getContext());
        if (!makesFolder(d, occupant)) {
            launcher.getModelWriter().addOrMoveItemInDatabase(d.dragInfo, ItemInfo.CONTAINER_DESKTOP,
                    getCurrentPage(), cell[0], cell[1]);
            addInScreenFromBind(d.originalView, d.dragInfo);
            return;
        }
        // The folder takes the icon's cell; the two apps are saved in it once it has its id.
        ShortcutInfo target = (ShortcutInfo) occupant.getTag();
        FolderInfo folder = new FolderInfo();
        folder.title = "";
        launcher.getModelWriter().addOrMoveItemInDatabase(folder, ItemInfo.CONTAINER_DESKTOP, target.screenId,
                target.cellX, target.cellY);
        getCurrentCellLayout().removeView(occupant);
        com.zenroro.launcher.folder.FolderIcon icon = com.zenroro.launcher.folder.FolderIcon.fromXml(
                com.zenroro.launcher.heart.R.layout.folder_icon, launcher, this, folder);
        addInScreenFromBind(icon, folder);
        icon.mFolder.addItem(target, 0);
        icon.mFolder.addItem((ShortcutInfo) d.dragInfo, 1);
    }

    @Override
    public void prepareAccessibilityDrop() {
    }

    @Override
    public void getHitRectRelativeToDragLayer(android.graphics.Rect outRect) {
        getHitRect(outRect);
    }

    public void moveToDefaultScreen(boolean animate) {
        if (animate) {
            snapToPage(0);
        } else {
            setCurrentPage(0);
        }
    }
}
