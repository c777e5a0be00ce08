package com.zenroro.launcher.dragndrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenroro.launcher.DragSource;
import com.zenroro.launcher.DropTarget;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;

/**
 * Drags an item of the workspace or of an open folder: a picture of it follows the finger, the
 * registered drop target under the finger (the open folder, a folder icon, else the workspace) is
 * told as the drag enters, moves over and leaves it, and on release takes the item if it accepts
 * it; else the item goes back where it was. The view that the drag came from (a folder) is told
 * how it ended.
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
    private DropTarget.DragObject mDragObject;
    /** The drop target under the finger. */
    private DropTarget mLastTarget;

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

    /** Starts dragging the view of an item; false when it has no item or a drag runs. */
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
        mDragObject = new DropTarget.DragObject();
        mDragObject.dragInfo = (ItemInfo) v.getTag();
        mDragObject.originalView = v;
        for (ViewParent p = v.getParent(); p != null && mDragObject.dragSource == null; p = p.getParent()) {
            if (p instanceof DragSource) {
                mDragObject.dragSource = (DragSource) p;
            }
        }
        updateTarget(mDragView.getX() + mTouchOffsetX, mDragView.getY() + mTouchOffsetY);
        return true;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDragView.setX(ev.getX() - mTouchOffsetX);
                mDragView.setY(ev.getY() - mTouchOffsetY);
                updateTarget(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                drop(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mLastTarget != null) {
                    mLastTarget.onDragExit(mDragObject);
                }
                mLastTarget = null;
                if (mDragObject.dragSource != null) {
                    mDragObject.dragSource.onDropCompleted(null, mDragObject, false, false);
                }
                endDrag();
                break;
        }
        return true;
    }

    /** Tells the targets that the drag left, entered and moves over them. */
    private DropTarget updateTarget(float x, float y) {
        DropTarget target = findDropTarget(x, y);
        if (target != mLastTarget) {
            if (mLastTarget != null) {
                mLastTarget.onDragExit(mDragObject);
            }
            if (target != null) {
                target.onDragEnter(mDragObject);
            }
            mLastTarget = target;
        }
        if (target != null) {
            target.onDragOver(mDragObject);
        }
        return target;
    }

    /** The last registered target shown under the point; the drag's point is made relative to it. */
    private DropTarget findDropTarget(float x, float y) {
        int[] layerPos = new int[2];
        int[] pos = new int[2];
        mLauncher.getDragLayer().getLocationInWindow(layerPos);
        for (int i = mDropTargets.size() - 1; i >= 0; i--) {
            DropTarget target = mDropTargets.get(i);
            View view = (View) target;
            view.getLocationInWindow(pos);
            float left = x + layerPos[0] - pos[0];
            float top = y + layerPos[1] - pos[1];
            if (view.isShown() && target.isDropEnabled() && left >= 0 && top >= 0
                    && left < view.getWidth() && top < view.getHeight()) {
                mDragObject.x = (int) left;
                mDragObject.y = (int) top;
                return target;
            }
        }
        return null;
    }

    private void drop(float x, float y) {
        DropTarget target = updateTarget(x, y);
        boolean success = target != null && target.acceptDrop(mDragObject);
        if (success) {
            if (mDragSource.getParent() instanceof ViewGroup) {
                ((ViewGroup) mDragSource.getParent()).removeView(mDragSource);
            }
            target.onDrop(mDragObject);
        } else if (target != null) {
            target.onDragExit(mDragObject);
        }
        mLastTarget = null;
        if (mDragObject.dragSource != null) {
            mDragObject.dragSource.onDropCompleted((View) target, mDragObject, false, success);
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
        mDragObject = null;
    }
}
