/*
 * Touch controller that drags a star across a GalaxyPage. starDrag arms a drag by storing the page
 * and star. While both are stored, the intercept hook claims the gesture and
 * onControllerTouchEvent handles each move. Each move recomputes the star's position as fractions
 * of page width and height: snapped to the page's love paths, kept on a circle when the star has
 * an angle, or shifted by the finger's movement. It then lays out the star's view there and
 * invalidates the page. Up or cancel calls update on the page and disarms the drag.
 */
package com.zenroro.launcher.galaxy;

import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.RegionIterator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zenroro.launcher.AbstractFloatingView;
import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.folder.FolderIcon;
import com.zenroro.launcher.galaxy.nano.StarImpl;
import com.zenroro.launcher.util.TouchController;

import java.util.ArrayList;
import java.util.List;

import unnamed.Interpolations;
import unnamed.ListUtil;

public final class StarDragController implements TouchController {

    /**
     * Both are non-null only between starDrag and the end of that gesture.
     */
    GalaxyPage galaxyPage;
    Star mStar;
    final Launcher mLauncher;
    /**
     * Point of the previous move, used for the finger delta in free movement.
     */
    final int[] mLastTouch = new int[2];
    final int mSlop;
    /**
     * Down position in clamped drag-layer coordinates, recorded by the intercept so that starDrag
     * can seed mLastTouch.
     */
    private int mMotionDownX;
    private int mMotionDownY;
    /**
     * Shared buffer returned by getClampedDragLayerPos; callers copy its values before the next
     * call overwrites them.
     */
    private final int[] mTmpPoint = new int[2];
    private final Rect mDragLayerRect = new Rect();
    /**
     * Reused both as the clip strip for path regions and as the output of RegionIterator.
     */
    private final Rect tempRectF = new Rect();

    public StarDragController(Launcher launcher) {
        new Path();
        this.mLauncher = launcher;
        this.mSlop = ViewConfiguration.get(launcher).getScaledTouchSlop();
    }

    /**
     * Clamps a point into the drag layer's visible rect, with right and bottom exclusive. Example:
     * bounds (0, 0, 1080, 1920) turn (1200, -5) into (1079, 0).
     */
    private int[] getClampedDragLayerPos(float x, float y) {
        View dragLayer = mLauncher.getDragLayer();
        Rect bounds = mDragLayerRect;
        dragLayer.getLocalVisibleRect(bounds);
        x = Math.max(bounds.left, Math.min(x, bounds.right - 1));
        y = Math.max(bounds.top, Math.min(y, bounds.bottom - 1));
        mTmpPoint[0] = (int) x;
        mTmpPoint[1] = (int) y;
        return mTmpPoint;
    }

    @Override
    public final boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        // With the lock preference on, the controller never intercepts and also stops recording
        // down positions.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mLauncher);
        if (sharedPreferences.getBoolean("pref_desktop_lock_desktop", false)) {
            return false;
        }
        int action = ev.getAction();
        int[] pos = getClampedDragLayerPos(ev.getX(), ev.getY());
        int x = pos[0];
        int y = pos[1];
        switch (action) {
            // Down is recorded even with no drag armed, because starDrag may arm one later in the
            // same gesture.
            case MotionEvent.ACTION_DOWN:
                mMotionDownX = x;
                mMotionDownY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Up clears the drag so it cannot carry over into the next gesture.
                galaxyPage = null;
                mStar = null;
                break;
        }
        if (this.galaxyPage != null && this.mStar != null) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onControllerTouchEvent(MotionEvent ev) {
        // Nothing is handled unless starDrag armed a drag.
        if (this.galaxyPage == null && this.mStar == null) {
            return false;
        }
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // This path stores raw event coordinates, not clamped ones.
                mMotionDownX = (int) ev.getX();
                mMotionDownY = (int) ev.getY();
                mLastTouch[0] = mMotionDownX;
                mLastTouch[1] = mMotionDownY;
                return true;
            case MotionEvent.ACTION_MOVE:
                int[] pos = getClampedDragLayerPos(ev.getX(), ev.getY());
                int x = pos[0];
                int y = pos[1];
                float dx = x - mLastTouch[0];
                float dy = y - mLastTouch[1];

                // Once the finger passes the touch slop on either axis, every move closes floating
                // views matching the 512 type mask, not just the first.
                if (Math.abs(x - mMotionDownX) > mSlop || Math.abs(y - mMotionDownY) > mSlop) {
                    AbstractFloatingView.closeOpenViews(mLauncher, false, 512);
                }

                if (this.mStar != null) {
                    // Snapping applies only when the page has love paths and the star has no
                    // relative stars; otherwise the circle or free-move branch runs.
                    if (ListUtil.isNotEmpty(galaxyPage.lovePaths) && this.mStar.relativeStar.size() == 0) {
                        // snap the star to the nearest point of the love paths on the touch row or column
                        List<PointF> points = new ArrayList<>();
                        float width = galaxyPage.getWidth();
                        float height = galaxyPage.getHeight();
                        for (Path path : galaxyPage.lovePaths) {
                            // A one-pixel strip across the touch row clips each path to the pixels
                            // it covers in that row; op returns false when none remain.
                            tempRectF.set(0, y, (int) width, y + 1);
                            Region clip = new Region(tempRectF);
                            Region region = new Region();
                            region.setPath(path, clip);
                            if (region.op(clip, Region.Op.INTERSECT)) {
                                RegionIterator regionIterator = new RegionIterator(region);
                                while (regionIterator.next(tempRectF)) {
                                    // Both corners of each covered run become snap candidates.
                                    points.add(new PointF(tempRectF.left, tempRectF.top));
                                    points.add(new PointF(tempRectF.right, tempRectF.bottom));
                                }
                            }
                        }
                        for (Path path : galaxyPage.lovePaths) {
                            // Same search down a one-pixel column at the touch x.
                            tempRectF.set(x, 0, x + 1, (int) height);
                            Region clip = new Region(tempRectF);
                            Region region = new Region();
                            region.setPath(path, clip);
                            if (region.op(clip, Region.Op.INTERSECT)) {
                                RegionIterator regionIterator = new RegionIterator(region);
                                while (regionIterator.next(tempRectF)) {
                                    points.add(new PointF(tempRectF.left, tempRectF.top));
                                    points.add(new PointF(tempRectF.right, tempRectF.bottom));
                                }
                            }
                        }
                        // With no candidates, the star keeps its previous position. Otherwise it
                        // snaps to the nearest one: a touch at (100, 200) with candidates (90,
                        // 200) and (100, 230) picks (90, 200), at distance 10.
                        if (points.size() > 0) {
                            float min = Integer.MAX_VALUE;
                            int fX = x, fY = y;
                            for (PointF point : points) {
                                float dst = (float) Math.hypot(x - point.x, y - point.y);
                                if (dst < min) {
                                    min = dst;
                                    fX = (int) point.x;
                                    fY = (int) point.y;
                                }
                            }
                            mStar.starImpl.x = (float) fX / width;
                            mStar.starImpl.y = (float) fY / height;
                        }
                    } else {
                        // A non-negative angle puts the star on a circle around a centre from
                        // getCircleCenter; a negative angle means free movement.
                        if (this.mStar.starImpl.angle >= 0) {
                            int width = (int) galaxyPage.getWidth();
                            int height = (int) galaxyPage.getHeight();
                            int[] values = galaxyPage.getCircleCenter(width, height, mStar.starImpl.radius);
                            int radius = values[2];
                            int cx = values[0];
                            int cy = values[1];
                            // atan2 gives -180..180 degrees, and negatives get 360 added. A touch
                            // straight above the centre (dy -50, dx 0) gives -90, stored as 270;
                            // exactly 0 is stored as 360.
                            double angle = Math.atan2(y - cy, x - cx);
                            double degrees = Math.toDegrees(angle);
                            mStar.starImpl.angle = (float) (degrees > 0 ? degrees : degrees + 360);
                            float x0 = (float) ((cx + radius * Math.cos(angle)));
                            float y0 = (float) Interpolations.circleY(angle, radius, cy);
                            float clampedX = Math.min(width, Math.max(x0, 0f));
                            // If the circle point falls outside the page width, x is clamped. The
                            // angle is then rebuilt from acos, keeping the original angle's sign,
                            // so the point stays on the same half of the circle. Example: cx 540,
                            // radius 600, width 1080 and angle 0 clamp x0 from 1140 to 1080, and
                            // acos(0.9) gives about 25.8 degrees.
                            if (clampedX != x0) {
                                // keep the star on the circle while clamped to the page width
                                angle = Math.copySign(Math.acos((clampedX - cx) / radius), angle);
                                degrees = Math.toDegrees(angle);
                                mStar.starImpl.angle = (float) (degrees > 0 ? degrees : degrees + 360);
                                y0 = (float) Interpolations.circleY(angle, radius, cy);
                                x0 = clampedX;
                            }
                            Star star = this.mStar;
                            star.starImpl.x = x0 / width;
                            star.starImpl.y = y0 / height;
                        } else {
                            // Free movement adds the finger delta since the last move, as a
                            // fraction of page size, to the stored position; only the touch point
                            // itself is clamped.
                            float mapX = 1f * dx / galaxyPage.getWidth() + this.mStar.starImpl.x;
                            this.mStar.starImpl.x = mapX;
                            float mapY = 1f * dy / galaxyPage.getHeight() + this.mStar.starImpl.y;
                            this.mStar.starImpl.y = mapY;
                        }
                    }
                    // The view is centred horizontally on the star point. Vertically the point
                    // sits dy0 below the top: half the height by default, half the icon size for a
                    // BubbleTextView, half the width for a FolderIcon. Example: l 500, a view
                    // 100x140 and icon size 80 give layout(450, t-40, 550, t+100).
                    int v0Width = this.mStar.targetView.getMeasuredWidth();
                    int v0Height = this.mStar.targetView.getMeasuredHeight();
                    int dy0 = v0Height / 2;
                    if (this.mStar.targetView instanceof BubbleTextView) {
                        dy0 = ((BubbleTextView) this.mStar.targetView).getIconSize() / 2;
                    } else if (this.mStar.targetView instanceof FolderIcon) {
                        dy0 = v0Width / 2;
                    }
                    int l = (int) (galaxyPage.getWidth() * mStar.starImpl.x);
                    int t = (int) (galaxyPage.getHeight() * mStar.starImpl.y);
                    mStar.targetView.layout(l - v0Width / 2, t - dy0, l + v0Width / 2, t + v0Height - dy0);
                    galaxyPage.invalidate();
                }
                // Updated on every move, even with no star, so the next delta counts only from
                // this event.
                mLastTouch[0] = x;
                mLastTouch[1] = y;
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The page is told to update before the drag is cleared.
                galaxyPage.update();
                galaxyPage = null;
                mStar = null;
                return true;
        }
        return true;
    }

    /**
     * Arms a drag for the given page and star. The last touch point is set to the recorded down
     * position, so the first move's delta covers everything since the gesture began.
     */
    public final void starDrag(GalaxyPage page, Star star) {
        this.galaxyPage = page;
        this.mStar = star;
        int x = mMotionDownX;
        int y = mMotionDownY;
        mLastTouch[0] = x;
        mLastTouch[1] = y;
    }
}
