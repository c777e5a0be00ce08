/*
 * Shows a folder's items on pages of cells over the drag layer, growing out of its FolderIcon when
 * opened and shrinking back into it when closed. animateOpen and close call measureStartValues,
 * whose scales and offsets the animation listeners in this package read through the static getters
 * at the end. Those listeners move mState from STATE_SMALL to STATE_ANIMATING at start and to
 * STATE_OPEN when an open ends, and closeComplete returns it to STATE_SMALL. While open, the
 * folder is a drop target: onDragEnter, onDragOver and onDrop keep mEmptyCellRank and mTargetRank,
 * with alarms delaying reorders and closing after the drag leaves. mFolderIcon must be set before
 * bind, animateOpen or close, since each uses it without a null check.
 */
package com.zenroro.launcher.folder;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.DragSource;
import com.zenroro.launcher.DropTarget;
import com.zenroro.launcher.FolderInfo;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.ShortcutInfo;
import com.zenroro.launcher.dragndrop.DragController;
import com.zenroro.launcher.dragndrop.DragLayer;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.interpolator.BezierInterpolator;
import com.zenroro.launcher.pageindicators.PageIndicator;
import com.zenroro.launcher.userevent.nano.LauncherLogProto;

import java.util.Collections;

/**
 * An open folder: its name, its items on pages of cells and a footer with the page indicator. It
 * opens over the drag layer from its FolderIcon and closes back into it.
 */
public class Folder extends LinearLayout implements DragSource, DropTarget, View.OnFocusChangeListener,
        TextView.OnEditorActionListener {
    /**
     * mState values: FolderAnimatorListener kind 0 sets 1 when an animation starts, kind 1 sets 2
     * when an open ends, and closeComplete sets 0.
     */
    static final int STATE_SMALL = 0;
    static final int STATE_ANIMATING = 1;
    static final int STATE_OPEN = 2;
    /**
     * Delays given to the two Alarms: the drag must rest on a new rank for REORDER_DELAY before
     * the reorder alarm fires, and ON_EXIT_CLOSE_DELAY passes after the drag leaves before the
     * exit alarm fires.
     */
    private static final int REORDER_DELAY = 250;
    private static final int ON_EXIT_CLOSE_DELAY = 400;

    /**
     * Read by FolderAnimatorListener kind 1 to decide how the icon hides while the folder opens;
     * IS_ONE_UI3_STYLE is static, so one value is shared by every folder.
     */
    public static boolean IS_ONE_UI3_STYLE;
    public boolean IS_IOS_STYLE;
    public boolean IS_MIUI_STYLE;
    public boolean IS_SAMSUNG_STYLE;

    public Launcher mLauncher;
    public DragController mDragController;
    public FolderInfo mInfo;
    public FolderIcon mFolderIcon;
    public FolderPagedView mContent;
    public EditText mFolderName;
    /**
     * DropCompletedRunnable sets this back to null after it has run onDropCompleted.
     */
    public Runnable mDeferredAction;
    public int mState = STATE_SMALL;
    /**
     * Rank of the cell kept free for the item being dragged; onDrop places or moves the item
     * there.
     */
    public int mEmptyCellRank;
    /**
     * Rank under the drag as last computed by updateTargetRank; a change restarts the reorder
     * alarm.
     */
    public int mTargetRank;
    private View mFooter;
    private PageIndicator mPageIndicator;
    private PreviewImageView mPreviewImageView;
    /**
     * Non-null while an open or close animation runs; animateOpen will not start while it is set,
     * and close cancels it.
     */
    private AnimatorSet mCurrentAnimator;
    private final BezierInterpolator mBezierInterpolator = new BezierInterpolator(0.2f, 0f, 0f, 1f);
    private final TimeInterpolator mOpenInterpolator = new DecelerateInterpolator(1.5f);
    /**
     * Neutral values, so the getters return no scale and no offset before the first
     * measureStartValues.
     */
    private float mStartScaleX = 1f;
    private float mStartScaleY = 1f;
    private float mStartTranslationX;
    private float mStartTranslationY;
    private float mIconEndScaleX = 1f;
    private float mIconEndScaleY = 1f;
    private float mIconEndTranslationX;
    private float mIconEndTranslationY;
    private final com.zenroro.launcher.Alarm mReorderAlarm = new com.zenroro.launcher.Alarm();
    private final com.zenroro.launcher.Alarm mOnExitAlarm = new com.zenroro.launcher.Alarm();
    private boolean mIsExternalDrag;

    /**
     * The context must resolve to a Launcher through Launcher.getLauncher; its drag controller is
     * kept for adding and removing this drop target.
     */
    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
        mDragController = mLauncher.getDragController();
    }

    /** A new, closed folder for the icon. */
    public static Folder fromXml(Launcher launcher) {
        // The drag layer supplies layout params only; the folder is not attached until animateOpen
        // adds it.
        return (Folder) LayoutInflater.from(launcher).inflate(R.layout.user_folder, launcher.getDragLayer(), false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = findViewById(R.id.folder_content);
        mFooter = findViewById(R.id.folder_footer);
        mPageIndicator = findViewById(R.id.folder_page_indicator);
        // Links the paged content back to this folder before any items are bound.
        mContent.initParentViews(this);
        mFolderName = findViewById(R.id.folder_name);
        mFolderName.setOnFocusChangeListener(this);
        mFolderName.setOnEditorActionListener(this);
        // Selecting all on focus and suppressing the selection action mode lets a tap replace the
        // whole name.
        mFolderName.setCustomSelectionActionModeCallback(new NoActionModeCallback());
        mFolderName.setSelectAllOnFocus(true);
        setOnKeyListener(new FolderKeyListener(this, mFolderName));
        // The add-apps button passes mInfo.id, so bind must have run before it is clicked.
        findViewById(R.id.folder_add_apps).setOnClickListener(v -> mLauncher.startActivityForResult(
                new android.content.Intent(mLauncher, AppsSelectActivity.class)
                        .putExtra(AppsSelectActivity.EXTRA_FOLDER_ID, mInfo.id), AppsSelectActivity.REQUEST_SELECT_APPS));
    }

    /** Shows the folder's name and items, in rank order. */
    public void bind(FolderInfo info) {
        mInfo = info;
        // Sorts the model's own list in place, so info.contents stays in ItemRankComparator order
        // after the bind.
        Collections.sort(info.contents, new ItemRankComparator());
        mContent.bindItems(info.contents);
        mFolderName.setText(info.title);
        mFolderName.setHint(R.string.folder_hint_text);
        mFolderIcon.invalidate();
    }

    /** Shows the folder's items again once the worker has saved the changes asked for so far. */
    public void bindAfterSave() {
        // Posting to the worker first means the bind runs only after tasks already queued there,
        // such as addItem's database writes, and then returns to the UI thread.
        com.zenroro.launcher.LauncherModel.sWorker.post(() -> mLauncher.runOnUiThread(() -> bind(mInfo)));
    }

    // ---- Open and close ----

    public void beginExternalDrag() {
        // An external drag leaves the cell after the last item free, e.g. rank 5 in a folder of 5
        // items.
        mIsExternalDrag = true;
        mEmptyCellRank = mContent.getItemCount();
    }

    /** Opens the folder over the drag layer, growing it out of its icon. */
    public void animateOpen() {
        // Only a closed folder with no animation running opens, so a second call during an open
        // does nothing.
        if (mState != STATE_SMALL || mCurrentAnimator != null) {
            return;
        }
        DragLayer dragLayer = mLauncher.getDragLayer();
        if (getParent() == null) {
            dragLayer.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        // Registered only while open; closeComplete removes it again.
        mDragController.addDropTarget(this);
        // Measured just before the animation so the update listener reads the folder's and icon's
        // current positions.
        measureStartValues(dragLayer);
        // Progress runs from 0 to 1 over 300 ms; FolderOpenCloseUpdateListener kind 0 turns it
        // into the folder's transforms.
        ValueAnimator grow = ValueAnimator.ofFloat(0f, 1f);
        grow.addUpdateListener(new FolderOpenCloseUpdateListener(this, 0));
        AnimatorSet set = new AnimatorSet();
        set.play(grow);
        set.setDuration(300);
        // Kind 0 sets STATE_ANIMATING and stores this set at start and clears it at end; kind 1
        // hides the icon at start, then sets STATE_OPEN, runs the follow-up and focuses the first
        // cell of the page at end.
        set.addListener(new FolderAnimatorListener(this, set, 0));
        set.addListener(new FolderAnimatorListener(this, new FolderFollowUpRunnable(this, 0), 1));
        set.addListener(new FolderOpenEndListener(this, false));
        // Uses a hardware layer while animating, then shows the icon again and removes the preview
        // copy.
        set.addListener(new FolderAnimationEndListener(this, 0));
        set.start();
    }

    /** Closes the folder back into its icon; without animation it goes at once. */
    public void close(boolean animate) {
        // Returns when the folder is detached, or when it is closed with no animation running; &&
        // binds before ||.
        if (getParent() == null || mState == STATE_SMALL && mCurrentAnimator == null) {
            return;
        }
        if (mCurrentAnimator != null) {
            // Cancelling also delivers onAnimationEnd, so the kind 0 listener clears
            // mCurrentAnimator before a new set starts.
            mCurrentAnimator.cancel();
        }
        // If the name had focus, losing it saves the name through onFocusChange before the folder
        // goes.
        mFolderName.clearFocus();
        if (!animate) {
            closeComplete(this);
            return;
        }
        measureStartValues(mLauncher.getDragLayer());
        // The reverse of the open progress, from 1 to 0 over 200 ms, mapped by the kind 1 update
        // listener.
        ValueAnimator shrink = ValueAnimator.ofFloat(1f, 0f);
        shrink.addUpdateListener(new FolderOpenCloseUpdateListener(this, 1));
        AnimatorSet set = new AnimatorSet();
        set.play(shrink);
        set.setDuration(200);
        set.addListener(new FolderAnimatorListener(this, set, 0));
        set.addListener(new FolderCloseAnimatorListener(this, 0));
        set.addListener(new FolderAnimationEndListener(this, 0));
        set.start();
    }

    /** The scales and offsets that take the folder to its icon, and a picture of the icon. */
    private void measureStartValues(DragLayer dragLayer) {
        // Example: folder 1000x800 at left 0, top 100, icon 100x80 at (200, 300) in the layer
        // gives start scales 0.1 and 0.1, start offsets 200+50-500 = -250 and 300+40-500 = -160,
        // and icon end scales of 10 with offsets 250 and 160.
        int[] iconPos = new int[2];
        int[] layerPos = new int[2];
        mFolderIcon.getLocationInWindow(iconPos);
        dragLayer.getLocationInWindow(layerPos);
        // The floor of 1 keeps the divisions finite before the folder has been laid out.
        float width = Math.max(1, getWidth());
        float height = Math.max(1, getHeight());
        mStartScaleX = mFolderIcon.getWidth() / width;
        mStartScaleY = mFolderIcon.getHeight() / height;
        mStartTranslationX = iconPos[0] - layerPos[0] + mFolderIcon.getWidth() / 2f - (getLeft() + width / 2f);
        mStartTranslationY = iconPos[1] - layerPos[1] + mFolderIcon.getHeight() / 2f - (getTop() + height / 2f);
        mIconEndScaleX = width / Math.max(1, mFolderIcon.getWidth());
        mIconEndScaleY = height / Math.max(1, mFolderIcon.getHeight());
        mIconEndTranslationX = -mStartTranslationX;
        mIconEndTranslationY = -mStartTranslationY;
        if (mPreviewImageView == null) {
            mPreviewImageView = new PreviewImageView(getContext());
        }
        // The snapshot is taken only when the preview is not already attached, since adding a view
        // that has a parent throws, and only when the icon has a size a bitmap can have.
        if (mPreviewImageView.getParent() == null && mFolderIcon.getWidth() > 0 && mFolderIcon.getHeight() > 0) {
            Bitmap picture = Bitmap.createBitmap(mFolderIcon.getWidth(), mFolderIcon.getHeight(), Bitmap.Config.ARGB_8888);
            mFolderIcon.draw(new Canvas(picture));
            mPreviewImageView.setImageBitmap(picture);
            // Placed exactly over the icon in drag-layer coordinates, so the picture can stand in
            // for the icon while it is hidden.
            mPreviewImageView.setX(iconPos[0] - layerPos[0]);
            mPreviewImageView.setY(iconPos[1] - layerPos[1]);
            dragLayer.addView(mPreviewImageView, new FrameLayout.LayoutParams(mFolderIcon.getWidth(), mFolderIcon.getHeight()));
        }
    }

    /**
     * Resets everything an open or a drag left behind: attachment, drop target, state,
     * external-drag flag, icon visibility, transforms, alpha and the preview copy.
     */
    public static void closeComplete(Folder folder) {
        if (folder.getParent() != null) {
            ((android.view.ViewGroup) folder.getParent()).removeView(folder);
        }
        folder.mDragController.removeDropTarget(folder);
        folder.mState = STATE_SMALL;
        folder.mIsExternalDrag = false;
        folder.mFolderIcon.setVisibility(View.VISIBLE);
        folder.mFolderIcon.setBackgroundVisible(true);
        folder.setScaleX(1f);
        folder.setScaleY(1f);
        folder.setTranslationX(0f);
        folder.setTranslationY(0f);
        folder.setAlpha(1f);
        if (folder.mPreviewImageView != null) {
            folder.mPreviewImageView.removeFromParent();
        }
        // A folder with one item or none, e.g. after an item was dragged out while it was open,
        // gives its place to that item.
        if (folder.mContent.getItemCount() <= 1) {
            folder.replaceFolderWithFinalItem();
        }
    }

    public boolean isOpen() {
        // Counts as open whenever attached, including while the open or close animation runs.
        return getParent() != null;
    }

    // ---- Name ----

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == mFolderName) {
            if (hasFocus) {
                // Focus gain is handled after the current event through a posted runnable; losing
                // focus saves the name.
                post(new FolderUpdateRunnable(this, 0));
            } else {
                doneEditingFolderName();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Clearing focus saves the name through onFocusChange; returning true consumes the Done
        // action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mFolderName.clearFocus();
            return true;
        }
        return false;
    }

    public static void onHintCleared(Folder folder) {
        folder.mFolderName.selectAll();
    }

    /** Keeps the typed name as the folder's title, in the model and on its icon. */
    public void doneEditingFolderName() {
        // The name is saved even if unchanged; an empty name becomes an empty title with the hint
        // shown.
        mFolderName.setHint(R.string.folder_hint_text);
        String name = mFolderName.getText().toString();
        mInfo.title = name;
        mFolderIcon.setTitle(name);
        mLauncher.getModelWriter().updateItemInDatabase(mInfo);
    }

    // ---- Items ----

    /** With one item or none left, the folder gives its place to that item. */
    public void replaceFolderWithFinalItem() {
        // Runs at once on the calling thread rather than being posted.
        new FolderUpdateRunnable(this, 1).run();
    }

    /** Adds the item at the rank, saved in the folder once the folder itself is saved (a new one gets its id then). */
    public void addItem(ShortcutInfo item, int rank) {
        // The view is made before the model list changes; the posted write reads cellX and cellY
        // when the worker runs, with container mInfo.id and screen 0.
        View view = mContent.createAndAddViewForRank(item, rank);
        mInfo.contents.add(item);
        com.zenroro.launcher.LauncherModel.sWorker.post(() ->
                mLauncher.getModelWriter().addOrMoveItemInDatabase(item, mInfo.id, 0, item.cellX, item.cellY));
        view.setVisibility(View.VISIBLE);
        // Refreshes the icon's preview so it shows the new item.
        mFolderIcon.getPreviewItemManager().recomputePreviewDrawingParamsFocuse();
    }

    @Override
    public boolean isDropEnabled() {
        return true;
    }

    @Override
    public boolean acceptDrop(DragObject d) {
        // Apps are accepted too; onDrop wraps them in a ShortcutInfo.
        return d.dragInfo instanceof ShortcutInfo || d.dragInfo instanceof AppInfo;
    }

    /** The empty cell is the dragged item's own, or after the last item for an item from elsewhere. */
    @Override
    public void onDragEnter(DragObject d) {
        // Re-entering before the exit alarm fires keeps the folder open.
        mOnExitAlarm.cancelAlarm();
        // Example: the folder's own item at rank 3 leaves rank 3 free; an item from elsewhere in a
        // folder of 6 items gets rank 6.
        mEmptyCellRank = mIsExternalDrag || d.dragSource != this ? mContent.getItemCount() : d.dragInfo.rank;
        mTargetRank = mEmptyCellRank;
    }

    @Override
    public void onDragOver(DragObject d) {
        updateTargetRank(d);
    }

    /** Moves the empty cell to the rank under the drag, after a short rest there. */
    public void updateTargetRank(DragObject d) {
        int rank = mContent.findNearestArea(d.x, d.y);
        // Each change of rank restarts the delay, so the reorder alarm fires only after the drag
        // has stayed on one rank for REORDER_DELAY.
        if (rank != mTargetRank) {
            mReorderAlarm.cancelAlarm();
            mReorderAlarm.setOnAlarmListener(new FolderReorderAlarmListener(this, 0));
            mReorderAlarm.setAlarm(REORDER_DELAY);
            mTargetRank = rank;
        }
    }

    @Override
    public void onDragExit(DragObject d) {
        // The exit alarm is cancelled by onDragEnter if the drag comes back in time.
        mReorderAlarm.cancelAlarm();
        mOnExitAlarm.setOnAlarmListener(new FolderDragAlarmListener(this, 0));
        mOnExitAlarm.setAlarm(ON_EXIT_CLOSE_DELAY);
    }

    /** The drag left the folder: it closes. */
    public void completeDragExit() {
        close(true);
    }

    /** An item from elsewhere goes in at the empty cell; one of its own keeps the place it moved to, saved. */
    @Override
    public void onDrop(DragObject d) {
        mReorderAlarm.cancelAlarm();
        if (d.dragSource == this) {
            // Setting the rank and rebinding re-sorts the items; every item's position is then
            // written on the calling thread, not posted.
            d.dragInfo.rank = mEmptyCellRank;
            bind(mInfo);
            for (ShortcutInfo info : mInfo.contents) {
                mLauncher.getModelWriter().addOrMoveItemInDatabase(info, mInfo.id, 0, info.cellX, info.cellY);
            }
            return;
        }
        // An AppInfo becomes a new ShortcutInfo; a ShortcutInfo is added as it is.
        ShortcutInfo item = d.dragInfo instanceof AppInfo ? new ShortcutInfo((AppInfo) d.dragInfo)
                : (ShortcutInfo) d.dragInfo;
        addItem(item, mEmptyCellRank);
    }

    @Override
    public void prepareAccessibilityDrop() {
        mReorderAlarm.cancelAlarm();
    }

    @Override
    public void getHitRectRelativeToDragLayer(android.graphics.Rect outRect) {
        // getHitRect gives the rect in the parent's coordinates, which are the drag layer's once
        // animateOpen has attached the folder.
        getHitRect(outRect);
    }

    // ---- Dragging out ----

    @Override
    public boolean supportsAppInfoDropTarget() {
        return true;
    }

    @Override
    public boolean supportsDeleteDropTarget() {
        return true;
    }

    @Override
    public boolean supportsToDesktopDropTarget() {
        return true;
    }

    @Override
    public float getIntrinsicIconScaleFactor() {
        return 1f;
    }

    /**
     * An item dragged out and dropped elsewhere leaves the folder; a closed folder left with one
     * item gives way to it (an open one does as it closes).
     */
    @Override
    public void onDropCompleted(View target, DragObject d, boolean isFlingToDelete, boolean success) {
        // Only a successful drop onto some other target, neither this folder nor its icon, removes
        // the item, and only a ShortcutInfo.
        if (success && target != this && target != mFolderIcon && d.dragInfo instanceof ShortcutInfo) {
            mInfo.contents.remove(d.dragInfo);
            mContent.bindItems(mInfo.contents);
            mFolderIcon.invalidate();
            // An open folder is left alone here; closeComplete checks the item count when it
            // closes.
            if (!isOpen() && mContent.getItemCount() <= 1) {
                replaceFolderWithFinalItem();
            }
        }
    }

    @Override
    public void fillInLogContainerData(View v, ItemInfo info, LauncherLogProto.Target target,
            LauncherLogProto.Target targetParent) {
    }

    /** The item views, page by page, row by row. */
    public java.util.ArrayList<View> getItemsInReadingOrder() {
        // Pages in child order, then rows top to bottom and columns left to right, skipping empty
        // cells: on a 2x2 page with items at (0,0), (1,0) and (0,1), they come in that order.
        java.util.ArrayList<View> items = new java.util.ArrayList<>();
        for (int i = 0; i < mContent.getChildCount(); i++) {
            com.zenroro.launcher.CellLayout page = (com.zenroro.launcher.CellLayout) mContent.getChildAt(i);
            for (int y = 0; y < page.getCountY(); y++) {
                for (int x = 0; x < page.getCountX(); x++) {
                    View item = page.getChildAt(x, y);
                    if (item != null) {
                        items.add(item);
                    }
                }
            }
        }
        return items;
    }

    // ---- What the animation pieces read ----

    public static PreviewImageView getPreviewImageView(Folder folder) {
        // Created lazily here as in measureStartValues, so both share one preview view.
        if (folder.mPreviewImageView == null) {
            folder.mPreviewImageView = new PreviewImageView(folder.getContext());
        }
        return folder.mPreviewImageView;
    }

    public static Object getBezierInterpolator(Folder folder) {
        return folder.mBezierInterpolator;
    }

    public static TimeInterpolator getOpenInterpolator(Folder folder) {
        return folder.mOpenInterpolator;
    }

    public static PageIndicator getPageIndicator(Folder folder) {
        return folder.mPageIndicator;
    }

    public static View getFooter(Folder folder) {
        return folder.mFooter;
    }

    /**
     * FolderAnimatorListener kind 0 stores the running set here at start and passes null at end.
     */
    public static void setCurrentAnimator(Folder folder, AnimatorSet animator) {
        folder.mCurrentAnimator = animator;
    }

    /**
     * These getters return the values from the most recent measureStartValues.
     */
    public static float getStartScaleX(Folder folder) {
        return folder.mStartScaleX;
    }

    public static float getStartScaleY(Folder folder) {
        return folder.mStartScaleY;
    }

    public static float getStartTranslationX(Folder folder) {
        return folder.mStartTranslationX;
    }

    public static float getStartTranslationY(Folder folder) {
        return folder.mStartTranslationY;
    }

    public static float getIconEndScaleX(Folder folder) {
        return folder.mIconEndScaleX;
    }

    public static float getIconEndScaleY(Folder folder) {
        return folder.mIconEndScaleY;
    }

    public static float getIconEndTranslationX(Folder folder) {
        return folder.mIconEndTranslationX;
    }

    public static float getIconEndTranslationY(Folder folder) {
        return folder.mIconEndTranslationY;
    }
}
