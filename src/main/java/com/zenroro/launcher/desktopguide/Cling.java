/*
 * Shows a guide overlay that dims the screen and cuts a ringed hole around one touch point, with
 * the guide type read from the layout attribute stored in mDrawIdentifier. updateTouchLocation
 * computes that point from the launcher's device profile and first workspace page, marks the view
 * initialized, then asks for a new layout and a redraw. onLayout then moves the children next to
 * the point, and dispatchDraw paints the dimmed layer beneath them. mTouchDownPt is the state all
 * three share. Nothing is dimmed until updateTouchLocation has run once, and setInsets repeats
 * that computation after a delay once a launcher is known.
 */
package com.zenroro.launcher.desktopguide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenroro.launcher.CellLayout;
import com.zenroro.launcher.DeviceProfile;
import com.zenroro.launcher.Insettable;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.R;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.util.UIUtils;


/**
 * A full screen guide overlay that dims the screen and highlights a touch point.
 */
public class Cling extends FrameLayout implements Insettable, View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener {
    /**
     * Bounds of child 0 as placed by the FrameLayout pass in onLayout, before it is moved relative
     * to the touch point.
     */
    private int mLeft;
    private int mBottom;
    private int mTop;
    private int mRight;

    /**
     * Guide type from the first Cling attribute; the code acts on "hold_background",
     * "click_home_setting" and "long_click_icon".
     */
    private final String mDrawIdentifier;

    /**
     * Centre of the highlighted hole as x then y in pixels; a zero entry counts as not yet
     * computed in dispatchDraw and onLayout.
     */
    private final int[] mTouchDownPt = new int[2];

    private final Paint mErasePaint;
    private boolean mIsInitialized;
    private Launcher mLauncher;
    final Context mContext;

    public Cling(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Cling(@NonNull final Context context, @Nullable final AttributeSet attrs,
            @AttrRes final int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Cling, defStyle, 0);

        mDrawIdentifier = array.getString(0);

        array.recycle();

        // A clickable view returns true from onTouchEvent, so touches that reach the overlay stop
        // here instead of reaching views behind it.
        setClickable(true);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        mErasePaint = new Paint();
        // SRC mode writes the paint's pixels, alpha included, straight into the bitmap, so a
        // transparent paint punches a hole instead of blending.
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        mErasePaint.setAntiAlias(true);

        mContext = context;
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        Bitmap b;
        // Set only by updateTouchLocation; before that only the children are drawn.
        if (mIsInitialized) {
            final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            final DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);

            // Using the larger of the view size and the display size makes the dim layer cover the
            // whole screen even if the view is measured smaller.
            int w = Math.max(getMeasuredWidth(), metrics.widthPixels);
            int h = Math.max(getMeasuredHeight(), metrics.heightPixels);
            // Integer math, so a width of 1080 gives 1080 / 3 * 2 = 720.
            int dy = w / 3 * 2;
            b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            final Canvas c = new Canvas(b);

            // Translucent dark background.
            int bgColor = 0x33000000;
            c.drawColor(bgColor);

            // Position everything!
            final Paint erasePaint = mErasePaint;
            // Restores full alpha, because the setAlpha(0) below persists on the shared paint from
            // the previous frame.
            erasePaint.setColor(0xFFFFFFFF);
            if (TextUtils.equals(mDrawIdentifier, "hold_background")) {
                // Fallback when the point was never computed: on a 1080 by 2340 display it becomes
                // x 540 and y 1170 - 720 = 450.
                if (mTouchDownPt[0] == 0 || mTouchDownPt[1] == 0) {
                    mTouchDownPt[0] = (metrics.widthPixels / 2);
                    mTouchDownPt[1] = (metrics.heightPixels / 2) - dy;
                }
            }
            c.drawCircle(mTouchDownPt[0],
                    mTouchDownPt[1],
                    Utilities.pxFromDp(45, metrics),
                    erasePaint);
            erasePaint.setAlpha(0);
            // The second, smaller circle is written fully transparent, leaving a white ring about
            // 6.5dp wide around a clear hole.
            c.drawCircle(mTouchDownPt[0],
                    mTouchDownPt[1],
                    Utilities.pxFromDp(38.5f, metrics),
                    erasePaint);

            canvas.drawBitmap(b, 0, 0, null);

            // Detach the bitmap from the canvas.
            c.setBitmap(null);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        int top;
        final Context context = mContext;
        // Pad the top by the status bar height.
        try {
            // getIdentifier returns 0 when the platform has no such dimen, which this code treats
            // as no padding.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                top = context.getResources().getDimensionPixelSize(resourceId);
            } else {
                top = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            top = 0;
        }
        // Clears any left, right and bottom padding; setInsets later sets all four sides.
        setPadding(0, top, 0, 0);
    }

    @Override
    public final void onClick(final View v) {
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Lets the FrameLayout place child 0 first, then reads its bounds so its height can be
        // kept while it is moved.
        View mContent = getChildAt(0);
        mLeft = mContent.getLeft();
        mTop = mContent.getTop();
        mRight = mContent.getRight();
        mBottom = mContent.getBottom();
        if (TextUtils.equals("hold_background", mDrawIdentifier)) {
            int temp1 = mLeft;
            int mLeft3 = mRight;

            // With a known point, child 0 keeps its height and its top sits 25 (through
            // UIUtils.dip2px) below the point; otherwise its own position is moved down by that
            // same amount.
            if (mTouchDownPt[1] != 0) {
                mContent.layout(temp1,
                        UIUtils.dip2px(mContext, 25) + mTouchDownPt[1],
                        mLeft3,
                        UIUtils.dip2px(mContext, 25) + (mTouchDownPt[1] + (mBottom - mTop)));
            } else {
                int temp2 = mBottom;
                int mTop1 = mTop;
                mContent.layout(temp1,
                        UIUtils.dip2px(mContext, 25) + (mTouchDownPt[1] + (mTop1)),
                        mLeft3,
                        UIUtils.dip2px(mContext, 25) + (mTouchDownPt[1] + (temp2)));
            }
        } else if (TextUtils.equals("click_home_setting", mDrawIdentifier)) {
            int temp1 = mLeft;
            int mLeft3 = mRight;

            if (mTouchDownPt[1] != 0) {
                // Same placement as hold_background, raised a further 30px plus half the top
                // padding, the same offset updateTouchLocation applies to the point.
                mContent.layout(temp1,
                        UIUtils.dip2px(mContext,25) + mTouchDownPt[1]-30-getPaddingTop()/2,
                        mLeft3,
                        UIUtils.dip2px(mContext, 25) + (mTouchDownPt[1] + (mBottom - mTop))-30-getPaddingTop()/2);

            } else {
                int temp2 = mBottom;
                int mTop1 = mTop;
                mContent.layout(temp1,
                        UIUtils.dip2px(mContext, 25) + (mTouchDownPt[1] + (mTop1)),
                        mLeft3,
                        UIUtils.dip2px(mContext, 25) + (mTouchDownPt[1] + (temp2)));
            }
        }else if (TextUtils.equals("long_click_icon", mDrawIdentifier)) {
            int mLeft2 = mLeft;
            // The top is the bottom edge minus the child's height, so the bubble ends 41 (through
            // dip2px) above the point and keeps its measured height.
            int mTop2 = ((mTouchDownPt[1] + mTop) - mBottom) - UIUtils.dip2px(mContext, 41);
            int mRight2 = mRight;
            int mBottom2 = mTouchDownPt[1] - UIUtils.dip2px(mContext, 41);
            mContent.layout(
                    mLeft2,
                    mTop2,
                    mRight2,
                    mBottom2
            );
            // Optional second child, placed as the arrow; getChildAt returns null when only one
            // child exists.
            mContent = getChildAt(1);
            if (mContent != null) {
                int arrowLeft = mTouchDownPt[0] - UIUtils.dip2px(mContext, 10);
                int touchY = mTouchDownPt[1];
                int padding = UIUtils.dip2px(mContext, 41);
                // The arrow is 20 wide, centred on the point's x, and spans from 41 to 25 above
                // the point, all values through dip2px.
                mContent.layout(arrowLeft, touchY - padding, mTouchDownPt[0] + UIUtils.dip2px(mContext, 10), mTouchDownPt[1] - UIUtils.dip2px(mContext, 25));
            }
        }
    }

    @Override
    public final boolean onLongClick(final View v) {
        return false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch event to the view's normal handling.
        return false;
    }

    @Override
    public final void setInsets(final Rect insets) {
        setPadding(insets.left, insets.top, insets.right, insets.bottom);
        if (mLauncher != null) {
            // The 200ms delay gives the workspace time to apply the new insets before the point is
            // recomputed with the stored launcher.
            postDelayed(() -> updateTouchLocationDelayed(this), 200);
        }
    }

    /**
     * Static helper so the posted runnable can recompute using the launcher kept by an earlier
     * updateTouchLocation call.
     */
    public static void updateTouchLocationDelayed(Cling cling) {
        cling.updateTouchLocation(cling.mLauncher);
    }

    public final void updateTouchLocation(Launcher launcher) {
        this.mLauncher = launcher;
        DeviceProfile deviceProfile = launcher.mDeviceProfile;

        View firstWSpageView = launcher.getWorkspace().getChildAt(0);

        int height = deviceProfile.heightPx;
        Rect workSpacePadding = deviceProfile.workspacePadding;
        int workspaceHeight = deviceProfile.heightPx;
        int width = deviceProfile.widthPx;
        // The first workspace page's height is used once it has been laid out; workspaceHeight
        // always stays the full device height.
        if (firstWSpageView != null && firstWSpageView.getHeight() > 0) {
            height = firstWSpageView.getHeight();
        }

        int indexer = -1;
        // An unmatched identifier leaves indexer at -1, so the point is not changed but the
        // overlay is still marked initialized.
        switch (mDrawIdentifier) {
            case "hold_background":
                indexer = 0;
                break;
            case "click_home_setting":
                indexer = 1;
                break;
            case "long_click_icon":
                indexer = 2;
                break;
        }
        switch (indexer) {
            case 0:
                mTouchDownPt[0] = width / 2;
                if (Utilities.IS_NEW_STYLE_LAUNCHER || Utilities.IS_LOVE_LAUNCHER) {
                    // The point sits above the page's vertical centre by half the width (one third
                    // on the other branch) plus half of 45 through dip2px, and stays unchanged for
                    // any other launcher flag.
                    mTouchDownPt[1] = (height / 2) - (width / 2) - UIUtils.dip2px(launcher, 45)/2;
                } else if (Utilities.IS_ARIES_LAUNCHER || Utilities.IS_13_LAUNCHER) {
                    mTouchDownPt[1] = (height / 2) - (width / 3) - UIUtils.dip2px(launcher, 45)/2;
                }
                break;
            case 1:
                mTouchDownPt[0] = width / 2;
                // Non-zero bottom padding, set by setInsets, shifts the point up by the same 30px
                // plus half the top padding used in onLayout.
                if (getPaddingBottom() != 0) {
                    mTouchDownPt[1] = workspaceHeight/2 -30 - getPaddingTop()/2;
                }else {
                    mTouchDownPt[1] = workspaceHeight / 2;
                }
                break;
            case 2:
                if (Utilities.IS_NEW_STYLE_LAUNCHER) {
                    mTouchDownPt[0] = width / 2;
                    mTouchDownPt[1] = (int) (((width / 14) * 5.7f)
                            + (float) ((height - deviceProfile.getInsets().top) / 2));
                } else if (Utilities.IS_ARIES_LAUNCHER || Utilities.IS_13_LAUNCHER) {
                    mTouchDownPt[0] = (int) ((width / 4) * 1.5);
                    mTouchDownPt[1] = (height / 6) * 5 - UIUtils.dip2px(launcher, 45) / 2;
                } else if (Utilities.IS_LOVE_LAUNCHER) {
                    mTouchDownPt[0] = (width / 2) - deviceProfile.iconSizePx;
                    mTouchDownPt[1] = (height / 2) + ((width / 14) * 3) + getPaddingTop();
                    if (mLauncher != null
                            && mLauncher.getWorkspace() != null
                            && mLauncher.getWorkspace().getChildAt(0) instanceof CellLayout) {
                        CellLayout cellLayout = (CellLayout) mLauncher.getWorkspace().getChildAt(0);
                        if (cellLayout.getMeasuredWidth() > 0 && cellLayout.getCountX() > 0 && cellLayout.getCountY() > 0) {
                            // Middle of the second column: a 1000px wide page with 4 columns gives
                            // 1000 / 4 = 250, times 1.5 = 375, plus the left workspace padding.
                            mTouchDownPt[0] = (int) (((float) (cellLayout.getMeasuredWidth() / cellLayout.getCountX())) * 1.5f) + workSpacePadding.left;
                            // Middle of the second-to-last row: a 1500px tall page with 6 rows
                            // gives 1500 - 250 * 1.5 = 1125, plus the top inset and top workspace
                            // padding.
                            mTouchDownPt[1] = deviceProfile.getInsets().top +
                                    (int) (cellLayout.getMeasuredHeight()
                                            - cellLayout.getMeasuredHeight() / cellLayout.getCountY() * 1.5f)
                                    + workSpacePadding.top;
                        }
                        // A negative coordinate falls back to the centre of the width and of the
                        // full device height.
                        if (mTouchDownPt[0] < 0 || mTouchDownPt[1] < 0) {
                            mTouchDownPt[0] = width / 2;
                            mTouchDownPt[1] = workspaceHeight / 2;
                        }
                    }
                }
                break;
        }
        mIsInitialized = true;
        // The children are placed by the point in onLayout, so they are laid out again.
        requestLayout();
        // invalidate makes dispatchDraw cut the hole at the new point.
        invalidate();
    }

}
