package com.zenroro.launcher.dragndrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenroro.launcher.CellLayout;
import com.zenroro.launcher.DropTarget;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.Workspace;

/**
 * Drags a workspace item: a picture of it follows the finger, and on release the item moves to
 * the free cell under the finger on the current page, or goes back where it was.
 */
public class DragController {
    /** Told when a drag starts and ends. */
    public interface DragListener {
        void onDragStart(com.zenroro.launcher.DropTarget.DragObject dragObject, DragOptions options);

        void onDragEnd();
    }

    private final Launcher mLauncher;
    private View mDragSource;
    private ImageView mDragView;
    private float mTouchOffsetX;
    private float mTouchOffsetY;

    private final java.util.ArrayList<DropTarget> mDropTargets = new java.util.ArrayList<>();

    public DragController(Launcher launcher) {
        mLauncher = launcher;
    }

    /** Items dropped on the target's view go to the target. */
    public void addDropTarget(DropTarget target) {
        mDropTargets.add(target);
    }

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }

    public boolean isDragging() {
        return mDragSource != null;
    }

    /** Starts dragging the view of a workspace item; false when it has no item or a drag runs. */
    public boolean startDrag(View v) {
        if (isDragging() || !(v.getTag() instanceof ItemInfo) || v.getWidth() == 0) {
            return false;
        }
        DragLayer dragLayer = mLauncher.getDragLayer();
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        int[] pos = new int[2];
        int[] layerPos = new int[2];
        v.getLocationInWindow(pos);
        dragLayer.getLocationInWindow(layerPos);
        mDragView = new ImageView(mLauncher);
        mDragView.setImageBitmap(bitmap);
        mDragView.setX(pos[0] - layerPos[0]);
        mDragView.setY(pos[1] - layerPos[1]);
        dragLayer.addView(mDragView, new FrameLayout.LayoutParams(v.getWidth(), v.getHeight()));
        mTouchOffsetX = v.getWidth() / 2f;
        mTouchOffsetY = v.getHeight() / 2f;
        mDragSource = v;
        v.setVisibility(View.INVISIBLE);
        return true;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDragView.setX(ev.getX() - mTouchOffsetX);
                mDragView.setY(ev.getY() - mTouchOffsetY);
                break;
            case MotionEvent.ACTION_UP:
                drop(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
        }
        return true;
    }

    private void drop(float x, float y) {
        Workspace workspace = mLauncher.getWorkspace();
        CellLayout page = (CellLayout) workspace.getChildAt(workspace.getCurrentPage());
        ItemInfo info = (ItemInfo) mDragSource.getTag();
        if (page != null) {
            int[] layerPos = new int[2];
            int[] pagePos = new int[2];
            mLauncher.getDragLayer().getLocationInWindow(layerPos);
            page.getLocationInWindow(pagePos);
            int[] cell = page.pointToCell((int) (x + layerPos[0] - pagePos[0]), (int) (y + layerPos[1] - pagePos[1]));
            View occupant = page.getChildAt(cell[0], cell[1]);
            DropTarget.DragObject dragObject = new DropTarget.DragObject();
            dragObject.dragInfo = info;
            if (mDropTargets.contains(occupant) && occupant != mDragSource
                    && ((DropTarget) occupant).acceptDrop(dragObject)) {
                // Dropped on a folder: the item goes into it.
                ((android.view.ViewGroup) mDragSource.getParent()).removeView(mDragSource);
                ((DropTarget) occupant).onDrop(dragObject);
            } else if (occupant == null || occupant == mDragSource) {
                ((android.view.ViewGroup) mDragSource.getParent()).removeView(mDragSource);
                mLauncher.getModelWriter().addOrMoveItemInDatabase(info, ItemInfo.CONTAINER_DESKTOP,
                        workspace.getCurrentPage(), cell[0], cell[1]);
                workspace.addInScreenFromBind(mDragSource, info);
            }
        }
        endDrag();
    }

    private void endDrag() {
        if (mDragView != null) {
            mLauncher.getDragLayer().removeView(mDragView);
            mDragView = null;
        }
        if (mDragSource != null) {
            mDragSource.setVisibility(View.VISIBLE);
            mDragSource = null;
        }
    }
}
