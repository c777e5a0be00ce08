/*
 * A launcher icon view: a TextView that shows an item's icon as a compound drawable above or
 * beside its label, and draws a badge, a corner bitmap, a selection marker and a doubled text
 * shadow over it. The constructor takes sizes, font, colors and shadow from the device profile,
 * chosen by the iconDisplay attribute. The applyFrom* methods set the tag, build the icon and
 * label through applyIconAndLabel, then apply promise and badge state. reapplyItemInfo re-renders
 * an updated item only while that item is still this view's tag. Key, touch and stay-pressed
 * handling share mPressedBackground, a shadow bitmap built lazily and passed to a
 * BubbleTextShadowHandler grandparent.
 */
package com.zenroro.launcher;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Property;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewDebug;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.zenroro.launcher.badge.BadgeInfo;
import com.zenroro.launcher.badge.BadgeRenderer;
import com.zenroro.launcher.badge.NewAppDrawable;
import com.zenroro.launcher.badge.NewBadgeDrawable;
import com.zenroro.launcher.folder.FolderIcon;
import com.zenroro.launcher.folder.FolderIconPreviewVerifier;
import com.zenroro.launcher.fontdata.UserFonts;
import com.zenroro.launcher.graphics.DrawableFactory;
import com.zenroro.launcher.graphics.HolographicOutlineHelper;
import com.zenroro.launcher.graphics.IconPalette;
import com.zenroro.launcher.graphics.PreloadIconDrawable;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;

import java.text.NumberFormat;

import unnamed.AttributeOperators;
import unnamed.ConfigFlags;
import unnamed.PrefsHelper;

public class BubbleTextView extends TextView implements ItemInfoUpdateReceiver {

    /**
     * Merged into the drawable state while mStayPressed is set, so the view looks pressed without
     * a touch.
     */
    private static final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};

    @ViewDebug.ExportedProperty(category = "launcher")
    private boolean mStayPressed;
    @ViewDebug.ExportedProperty(category = "launcher")
    private boolean mIgnorePressedStateChange;

    /**
     * Chooses which onDraw path runs. It starts from the customShadowEnabled attribute; the
     * constructor branches for display values 0, 5 and 1 overwrite it from the grid, and so does
     * setShadow.
     */
    private boolean mCustomShadowsEnabled;

    @ViewDebug.ExportedProperty(category = "launcher")
    private int mTextColor;

    /**
     * May be null when the context gives neither a Launcher nor an ActivityContext. In that case
     * no accessibility delegate is set and applyBadgeState does nothing.
     */
    private final ActivityContext mLauncher;

    private final boolean mLayoutHorizontal;
    /**
     * When true, ACTION_DOWN does not build the pressed shadow bitmap.
     */
    private final boolean mDeferShadowGenerationOnTouch;

    @ViewDebug.ExportedProperty(category = "launcher")
    private boolean mDisableRelayout = false;

    private final boolean mCenterVertically;
    private boolean mIsIconVisible = true;

    private final float mSlop;

    private final CheckLongPressHelper mLongPressHelper;
    private final StylusEventHelper mStylusEventHelper;

    private final HolographicOutlineHelper mOutlineHelper;
    /**
     * The shadow bitmap shown while the view is pressed. It is built on key down, touch down or
     * setStayPressed(true), and dropped on key up, on touch up when the view is not pressed, or on
     * setStayPressed(false), which also recycles it.
     */
    private Bitmap mPressedBackground;

    /**
     * The pending icon reload on the icon cache worker. Any older request is cancelled before a
     * new one is stored, and the field is cleared when reapplyItemInfo accepts an item.
     */
    private IconLoadRequest mIconLoadRequest;

    private boolean mForceHideBadge;

    private static final Property<BubbleTextView, Float> BADGE_SCALE_PROPERTY =
            new BadgeScaleProperty(Float.TYPE, "badgeScale");
    private BadgeInfo mBadgeInfo;
    /**
     * Multiplies the badge size; 0 hides it. Drawing also runs while the scale is above 0 with no
     * BadgeInfo, so a removed badge can animate down to 0.
     */
    private float mBadgeScale;
    private BadgeRenderer mBadgeRenderer;
    private IconPalette mBadgePalette;

    /**
     * The icon size before scaling. updateIconScale multiplies it again, so repeated scaling does
     * not compound.
     */
    private final int mDefaultIconSize;
    private int mIconSize;
    /**
     * The iconDisplay attribute (default 0); it selects the constructor branch, and onDraw draws
     * the selection marker only for value 1.
     */
    private final int mDisplay;

    /**
     * Scratch objects reused on every badge draw, so nothing is allocated in onDraw.
     */
    private final Point mTempSpaceForBadgeOffset = new Point();
    private final Rect mTempIconBounds = new Rect();

    public static final Property<BubbleTextView, Integer> TEXT_ALPHA_PROPERTY =
            new TextAlphaProperty(Integer.class, "textAlpha");

    private ObjectAnimator mCurrentAnimator;
    private Drawable mIcon;
    /**
     * One-slot cache for the launcher_magic_finger check. null means not yet computed; once
     * applyIconAndLabel sets it to true or false, every later call on this view reuses it without
     * reading the intent.
     */
    private final Boolean[] isEffect = new Boolean[1];

    /**
     * Selection marker bitmaps, decoded on the first draw that needs them and then kept.
     */
    Bitmap mSelectedBitmap;
    Bitmap mUnSelectedBitmap;
    final Rect tempRect = new Rect();
    /**
     * The inline update icon used by setUpdatePoint. drawUpdatePoint records whether the label
     * currently carries it.
     */
    private BitmapDrawable pointBitmap;
    private boolean drawUpdatePoint = false;

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The Launcher or ActivityContext and the device profile are resolved first, because every
     * size, font and color below comes from that profile. Unless the context is itself a Launcher,
     * it must be a ContextWrapper, or the cast throws.
     */
    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final DeviceProfile grid;
        if ((context instanceof Launcher) || (((ContextWrapper) context).getBaseContext() instanceof Launcher)) {
            Launcher launcher = Launcher.getLauncher(context);
            mLauncher = launcher;
            grid = launcher.mDeviceProfile;
        } else {
            mLauncher = (ActivityContext) AttributeOperators.getActivityContext(context);
            if (mLauncher != null) {
                grid = mLauncher.getDeviceProfile();
            } else {
                // Without any activity context the profile comes from the app-wide invariant
                // profile, and mLauncher stays null.
                LauncherAppState app = LauncherAppState.getInstance(context);
                InvariantDeviceProfile inv = app.getInvariantDeviceProfile();
                grid = inv.getDeviceProfile(context);
            }
        }

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mSlop = configuration.getScaledTouchSlop();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleTextView,
                defStyle, 0);
        mCustomShadowsEnabled = a.getBoolean(R.styleable.BubbleTextView_customShadowEnabled, false);
        mLayoutHorizontal = a.getBoolean(R.styleable.BubbleTextView_layoutHorizontal, false);
        mDeferShadowGenerationOnTouch =
                a.getBoolean(R.styleable.BubbleTextView_deferShadowGeneration, false);
        mDisplay = a.getInteger(R.styleable.BubbleTextView_iconDisplay, 0);

        // Example: with iconSizePx 48 and iconSizeScale 1.25, display 0 sets mDefaultIconSize to
        // 48 and defaultIconSize to 60. A present iconSizeOverride attribute still replaces the 60
        // below.
        int defaultIconSize = grid.iconSizePx;

        switch (mDisplay) {
            case 0:
            case 5: {
                final Typeface typeface = UserFonts.getTypefaceFromPref(getContext());
                final int style = UserFonts.getTypefaceStyleFromPref(getContext());

                if (typeface != null) setTypeface(typeface, style);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.iconTextSizePx * grid.iconTextSizeScale);
                mDefaultIconSize = defaultIconSize;
                defaultIconSize = (int) (mDefaultIconSize * grid.iconSizeScale);
                // The color must be set before setTextVisibility, because hiding works by zeroing
                // the alpha of mTextColor.
                setTextColor(grid.iconLabelColor);
                setTextVisibility(grid.iconTextVisible);
                if (grid.iconTextDoubleLine) {
                    setSingleLine(false);
                    setMaxLines(2);
                    setEllipsize(TextUtils.TruncateAt.END);
                    setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
                } else {
                    setSingleLine(true);
                    setCompoundDrawablePadding(grid.iconDrawablePaddingPx);

                }

                // The radius is 2 dp, for example 6 px at density 3.0. The disabled case uses a
                // fully transparent color with radius 0.
                if (grid.iconTextShadow) {
                    mCustomShadowsEnabled = true;
                    float radius = getResources().getDisplayMetrics().density * 2.0f;
                    setShadowLayer(radius, 0, 0, 0x33000000);
                } else {
                    mCustomShadowsEnabled = false;
                    setShadowLayer(0f, 0, 0, 0x00ffffff);
                }

                break;
            }
            case 1: {
                setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        grid.allAppsIconTextSizePx * grid.allAppsIconTextSizeScale);
                // This branch reads the allApps* grid fields instead of the icon fields.
                mDefaultIconSize = grid.allAppsIconSizePx;
                defaultIconSize = (int) (mDefaultIconSize * grid.allAppsIconSizeScale);
                setTextColor(grid.allAppsIconLabelColor);
                if(grid.allAppsIconTextDoubleLine){
                    setSingleLine(false);
                    setMaxLines(2);
                    setEllipsize(TextUtils.TruncateAt.END);
                    setCompoundDrawablePadding(grid.allAppsIconDrawablePaddingPx);

                }else {
                    setSingleLine(true);
                    setCompoundDrawablePadding(grid.allAppsIconDrawablePaddingPx);
                }
                setTextVisibility(grid.allAppsIconVisible);

                if (grid.allAppsIconTextShadow) {
                    mCustomShadowsEnabled = true;
                    float radius = getResources().getDisplayMetrics().density * 2.0f;
                    setShadowLayer(radius, 0, 0, 0x33000000);
                } else {
                    mCustomShadowsEnabled = false;
                    setShadowLayer(0, 0, 0, 0x00ffffff);
                }
                break;
            }
            // This branch reads the folderChild* sizes but scales them by the general icon scales.
            // It leaves the text color and the shadow flag as they were.
            case 2: {

                final Typeface typeface = UserFonts.getTypefaceFromPref(getContext());
                final int style = UserFonts.getTypefaceStyleFromPref(getContext());

                if (typeface != null) setTypeface(typeface, style);

                setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.folderChildTextSizePx * grid.iconTextSizeScale);
                setCompoundDrawablePadding(grid.folderChildDrawablePaddingPx);
                mDefaultIconSize = grid.folderChildIconSizePx;
                defaultIconSize = (int) (mDefaultIconSize * grid.iconSizeScale);
                setSingleLine(true);
                setTextVisibility(grid.iconTextVisible);
                break;
            }
            // Any other display value keeps grid.iconSizePx unscaled and touches neither font nor
            // color.
            default: {
                mDefaultIconSize = defaultIconSize;
                break;
            }
        }

        mCenterVertically = a.getBoolean(R.styleable.BubbleTextView_centerVertically, false);
        mIconSize = a.getDimensionPixelSize(R.styleable.BubbleTextView_iconSizeOverride,
                defaultIconSize);
        // Recycled only after the last attribute read; the TypedArray must not be used after this.
        a.recycle();

        mLongPressHelper = new CheckLongPressHelper(this);
        mStylusEventHelper = new StylusEventHelper(new SimpleOnStylusPressListener(this), this);

        mOutlineHelper = HolographicOutlineHelper.getInstance(getContext());
        if (mLauncher != null) {
            setAccessibilityDelegate(mLauncher.getAccessibilityDelegate());
        }
    }

    /**
     * Builds a FastBitmapDrawable, then may replace it up to three times: a red point, a toolbox
     * "new" label and an effect "new" label. Each replacement wraps the same plain drawable, so
     * the last one that matches wins. The method then sets the title, resets the update point and
     * sets the content description. Host and scheme are compared in lower case, and a missing host
     * or scheme never matches.
     */
    private void applyIconAndLabel(Bitmap icon, ItemInfo info) {
        FastBitmapDrawable iconDrawable = DrawableFactory.get(getContext()).newIcon(icon, info);
        iconDrawable.setIsDisabled(info.isDisabled());
        boolean shouldShowNewBadge = false;
        boolean shouldShowRedPointBadge = false;
        Intent intent = info.getIntent();
        //第三方启动器图标显示红色小圆点
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                String host = data.getHost();
                String scheme = data.getScheme();
                if (host != null && scheme != null) {
                    if (TextUtils.equals(host.toLowerCase(), "shortcut_launcher_setting") && TextUtils.equals
                            (scheme.toLowerCase(), "com.zenroro.launcher.heart")) {
                        shouldShowRedPointBadge = true;
                    }
                }
            }
        }

        // The red point shows only when this app is not the default launcher. The registered
        // callbacks re-run this method on the next home intent and then unregister themselves.
        if (shouldShowRedPointBadge && !SettingsActivity.isDefaultLauncher(getContext(), true)) {
            final NewBadgeDrawable drawable = new NewBadgeDrawable(getContext(), iconDrawable, 1);
            drawable.setShowRedPoint();//显示红色小圆点
            setIcon(drawable);
            if (mLauncher instanceof Launcher) {
                Launcher launcher = (Launcher) mLauncher;
                launcher.setLauncherCallbacks(new RedPointLauncherCallbacks(this));
            }
        } else {
            setIcon(iconDrawable);
        }

        //判断是否是工具箱
        boolean showToolBoxBadge = false;
        intent = info.getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                String host = data.getHost();
                String scheme = data.getScheme();
                if (host != null && scheme != null) {
                    if (TextUtils.equals(host.toLowerCase(), "toolbox") && TextUtils.equals(scheme.toLowerCase
                            (), "com.zenroro.launcher.heart")) {
                        showToolBoxBadge = true;
                    }
                }
            }
        }

        // The toolbox label stays until the boolean "open_toolbox" in the
        // "launcher.pref.launcher.prefs" store becomes true.
        if (showToolBoxBadge && !PrefsHelper.getInstance(getContext()).getBoolean(
                "launcher.pref.launcher.prefs", "open_toolbox", false)) {
            //展示个new
            final NewBadgeDrawable drawable = new NewBadgeDrawable(getContext(), iconDrawable, 0);
            drawable.setShowNewBadge();//显示new标签
            setIcon(drawable);
        }

        // Only the first call parses the intent. A missing intent, data, host or scheme falls
        // through to the check below, which stores false.
        Boolean isEffect = this.isEffect[0];
        if(isEffect != null) {
            shouldShowNewBadge = isEffect;
        }else {
            intent = info.getIntent();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    String host = data.getHost();
                    String scheme = data.getScheme();
                    if (host != null && scheme != null) {
                        if (TextUtils.equals(host.toLowerCase(), "launcher_magic_finger") && TextUtils.equals
                                (scheme.toLowerCase(), "com.zenroro.launcher.heart")) {
                            shouldShowNewBadge = true;
                            this.isEffect[0] = true;
                        }else {
                            this.isEffect[0] = false;
                        }
                    }
                }
            }
            if (this.isEffect[0] == null) {
                this.isEffect[0] = false;
            }
        }


        if (shouldShowNewBadge) {
            int version = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_effect_version", -1);
            // The "new" label is drawn unless the stored pref_effect_version equals 5. The pulse
            // animation below does not depend on that version.
            if(version != 5) {
                final NewAppDrawable drawable = new NewAppDrawable(getContext(), iconDrawable);
                drawable.setShowNewBadge();//显示new标签
                setIcon(drawable);
            }

            Context context = getContext();
            if (!(ConfigFlags.disableEffectAnimation)) {
                boolean alreadyShowed = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_effect_icon_already_show_animation", false);
                if (!alreadyShowed) {
                    // The keyframes shrink the view to 0.8, return to 1.0, overshoot to 1.1 and
                    // settle at 1.0 over each 2000 ms cycle. The animation repeats until
                    // cancelled.
                    float[] scaleXArr = {1.0f, 0.8f, 1.0f, 1.1f, 1.0f};
                    float[] scaleYArr = {1.0f, 0.8f, 1.0f, 1.1f, 1.0f};

                    PropertyValuesHolder propertyX = PropertyValuesHolder.ofFloat(View.SCALE_X, scaleXArr);
                    PropertyValuesHolder propertyY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleYArr);
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this, propertyX, propertyY);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setInterpolator(new LinearOutSlowInInterpolator());
                    animator.setDuration(2000);
                    // Type 0 turns on a hardware layer when the animation starts, and resets the
                    // scale when it is cancelled or ends.
                    animator.addListener(new IconAnimatorListener(this, 0));

                    // Any running animator is cancelled first, so at most one is tracked in
                    // mCurrentAnimator.
                    cancelAnimation();
                    mCurrentAnimator = animator;
                    animator.addListener(new ClearCurrentAnimatorListener(this, 1));

                    mCurrentAnimator.start();
                }
            }
        }
        // setText replaces any update-point span, so drawUpdatePoint is reset; a later
        // setUpdatePoint(true) then rebuilds the span.
        setText(info.title);
        drawUpdatePoint = false;

        // Disabled items get the formatted disabled label. A null description leaves the previous
        // one in place.
        if (info.contentDescription != null) {
            if (info.isDisabled()) {
                setContentDescription(getContext().getString(
                        R.string.disabled_app_label, info.contentDescription));
            } else {
                setContentDescription(info.contentDescription);
            }
        }
    }

    /**
     * Draws the select or unselect marker near the icon's top corner, at 1.2 times its size.
     * drawables[1] is the top compound drawable used by the vertical layout, and drawables[0] the
     * start one used by the horizontal layout. bitmapH, a third of the marker width, is how far
     * the marker reaches past the icon edge.
     */
    private void drawSelect(Bitmap selectedBitmap, Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable bottomDrawables = drawables[1];
        int scrollY;
        int scrollX;
        int topX;
        int topY;

        if (bottomDrawables == null && drawables[0] == null) return;
        int mWidth = this.getWidth();
        int bitmapH = selectedBitmap.getWidth() / 3;

        // In landscape, the marker's left edge sits at the icon's right edge minus bitmapH.
        // Nothing is drawn for an android PackageItemInfo tag without a start drawable.
        if (mLauncher != null && mLauncher.getDeviceProfile().isLandscape) {

            Object object = getTag();
            if (object instanceof PackageItemInfo && drawables[0] == null) return;

            int imgWith;
            int imgHeight;
            if (drawables[0] != null) {
                imgWith = drawables[0].getBounds().width();
                imgHeight = drawables[0].getBounds().height();
            } else {
                if (bottomDrawables == null) return;
                imgWith = bottomDrawables.getBounds().width();
                imgHeight = bottomDrawables.getBounds().height();
            }

            scrollX = this.getScrollX();
            topX = scrollX - bitmapH + imgWith;
            scrollY = this.getScrollY();
            topY = Math.max(scrollY, scrollY
                    + this.getCompoundPaddingTop() - this.getCompoundDrawablePadding() - imgHeight - bitmapH);
        } else {
            if (bottomDrawables != null) {
                int imgWith = bottomDrawables.getBounds().width();
                int imgHeight = bottomDrawables.getBounds().height();
                // Example: view width 200, icon 120, marker 48 wide, so bitmapH is 16 and leftX =
                // 100 - 60 - 16 = 24. A negative leftX is clamped to 0 so the marker stays inside
                // the view.
                int leftX = mWidth / 2 - imgWith / 2 - bitmapH;
                if (leftX < 0) leftX = 0;
                scrollX = this.getScrollX();
                topX = leftX + scrollX;
                scrollY = this.getScrollY();
                // The icon's top is compoundPaddingTop minus the drawable padding and the icon
                // height. The marker sits bitmapH above that, but never above the scrolled top
                // edge.
                topY = Math.max(scrollY, scrollY
                        + this.getCompoundPaddingTop() - this.getCompoundDrawablePadding() - imgHeight - bitmapH);
            } else {
                return;
            }

        }

        canvas.save();
        // With a 48 px marker, the destination square is (int) 57.6 = 57 px.
        tempRect.set(topX, topY,
                topX + (int) (selectedBitmap.getWidth() * 1.2f),
                topY + (int) (selectedBitmap.getHeight() * 1.2f));
        canvas.drawBitmap(selectedBitmap, null, tempRect, null);
        canvas.restore();
    }

    private Bitmap mTopLeftCornerBitmap;

    /**
     * Aligns the corner bitmap's right edge with the icon's right edge and its top with the icon's
     * top. Example: width 200, icon 120, bitmap 30 gives x = 100 + 60 - 30 = 130. Only the top
     * compound drawable is measured, so nothing is drawn in the horizontal layout.
     */
    private void onDrawCorner(Canvas canvas) {
        if (mTopLeftCornerBitmap != null) {

            int imgWidth = 0;
            int imgHeight = 0;

            Drawable[] drawables = getCompoundDrawables();
            Drawable bottomDrawables = drawables[1];

            if (bottomDrawables != null) {
                imgWidth = bottomDrawables.getBounds().width();
                imgHeight = bottomDrawables.getBounds().height();
            } else {
                return;
            }
            int mWidth = this.getWidth();
            int x = (mWidth >> 1) + (imgWidth >> 1) - mTopLeftCornerBitmap.getWidth();
            int y = getScrollY() + getCompoundPaddingTop() - getCompoundDrawablePadding() - imgHeight;
            canvas.save();
            canvas.drawBitmap(mTopLeftCornerBitmap, x + getScrollX(), y, null);
            canvas.restore();
        }
    }

    /**
     * Draws the icon without any badges.
     */
    public final void drawWithoutBadge(Canvas canvas) {
        // This also skips the corner bitmap and the selection marker.
        super.onDraw(canvas);
    }

    public void applyCompoundDrawables(Drawable icon) {
        if (mLayoutHorizontal) {
            // The horizontal layout puts the icon at the start side; otherwise it goes above the
            // label.
            setCompoundDrawablesRelative(icon, null, null, null);
        } else {
            setCompoundDrawables(null, icon, null, null);
        }
    }

    /**
     * The three branches share one order: label, corner bitmap, badge only when no corner bitmap
     * is set, then the selection marker for display 1 while the Launcher's apps view is in select
     * mode. A fully transparent label first has its shadow cleared, so a hidden label leaves no
     * shadow.
     */
    @Override
    public void onDraw(Canvas canvas) {
        boolean customShadow = mCustomShadowsEnabled;
        ActivityContext launcher = mLauncher;

        final int i = mDisplay;
        if (!customShadow) {
            if (Color.alpha(getCurrentTextColor()) == 0) {
                getPaint().clearShadowLayer();
            }
            super.onDraw(canvas);

            onDrawCorner(canvas);
            if (mTopLeftCornerBitmap == null) {
                drawBadgeIfNecessary(canvas);
            }
            if (i == 1 && launcher instanceof Launcher && ((Launcher)launcher).mAppsView.mIsSelectMode)
                if (isSelected()) {
                    if (mSelectedBitmap == null)
                        mSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bubble_select);
                    drawSelect(mSelectedBitmap, canvas);
                } else {
                    if (mUnSelectedBitmap == null)
                        mUnSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bubble_unselect);
                    drawSelect(mUnSelectedBitmap, canvas);
                }
        } else {
            if (Color.alpha(getCurrentTextColor()) == 0) {
                getPaint().clearShadowLayer();
                super.onDraw(canvas);
                onDrawCorner(canvas);
                if (mTopLeftCornerBitmap == null) {
                    drawBadgeIfNecessary(canvas);
                }
                if (i == 1 && launcher instanceof Launcher && ((Launcher)launcher).mAppsView.mIsSelectMode)
                    if (isSelected()) {
                        if (mSelectedBitmap == null)
                            mSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bubble_select);
                        drawSelect(mSelectedBitmap, canvas);
                    } else {
                        if (mUnSelectedBitmap == null)
                            mUnSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bubble_unselect);
                        drawSelect(mUnSelectedBitmap, canvas);
                    }
            } else {
                // The shadow is reapplied on every draw, because an earlier draw with a
                // transparent label may have cleared it on the shared paint.
                float radius = getResources().getDisplayMetrics().density * 2.0f;
                Paint paint = getPaint();
                paint.setShadowLayer(radius, 0, 0, 0x33000000);

                super.onDraw(canvas);

                // We enhance the shadow by drawing the shadow twice
                canvas.save();
                // The second pass is clipped to below getExtendedPaddingTop, which leaves out the
                // top icon. Only the label and its shadow are drawn twice, and the icon is not
                // darkened.
                canvas.clipRect(getScrollX(), getScrollY() + getExtendedPaddingTop(),
                        getScrollX() + getWidth(),
                        getScrollY() + getHeight(),
                        Region.Op.INTERSECT);
                getPaint().setShadowLayer(radius, 0, 0, 0x33000000);

                super.onDraw(canvas);

                canvas.restore();

                onDrawCorner(canvas);
                if (mTopLeftCornerBitmap == null) {
                    drawBadgeIfNecessary(canvas);
                }
                if (i == 1 && launcher instanceof Launcher && ((Launcher)launcher).mAppsView.mIsSelectMode)
                    if (isSelected()) {
                        if (mSelectedBitmap == null)
                            mSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bubble_select);
                        drawSelect(mSelectedBitmap, canvas);
                    } else {
                        if (mUnSelectedBitmap == null)
                            mUnSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bubble_unselect);
                        drawSelect(mUnSelectedBitmap, canvas);
                    }
            }
        }
    }

    /**
     * Draws the badge on top of the icon.
     */
    public final void drawBadgeIfNecessary(Canvas canvas) {
        // A set force-hide flag beats everything, including an animation still running.
        if (mForceHideBadge) return;
        // Relies on applyBadgeState having set mBadgeRenderer and mBadgePalette. The center point
        // passed on is the icon's top-left corner: the icon is centered horizontally and starts at
        // the top padding.
        if ((mBadgeInfo != null) || mBadgeScale > 0) {
            getIconBounds(mTempIconBounds);
            int xOffset = (getWidth() - mIconSize) / 2;
            int topOffset = getPaddingTop();

            // Calculate top start point for badge
            final Point center = mTempSpaceForBadgeOffset;
            center.set(xOffset, topOffset);

            int scrollX = getScrollX();
            int scrollY = getScrollY();

            // The canvas is shifted by the scroll so the renderer can work in unscrolled view
            // coordinates. It is shifted back afterwards so later drawing is not displaced.
            canvas.translate(scrollX, scrollY);
            mBadgeRenderer.draw(canvas, mBadgePalette, mBadgeInfo, mTempIconBounds, mBadgeScale, center);
            canvas.translate(-scrollX, -scrollY);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The pressed shadow is built only when the key was handled, and it is reused if one
        // already exists.
        if (super.onKeyDown(keyCode, event)) {
            if (mPressedBackground == null) {
                mPressedBackground = mOutlineHelper.createMediumDropShadow(this);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        mIgnorePressedStateChange = true;
        boolean result = super.onKeyUp(keyCode, event);
        mPressedBackground = null;
        mIgnorePressedStateChange = false;
        refreshDrawableState();
        return result;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that merging STATE_PRESSED has room in the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mStayPressed) {
            mergeDrawableStates(drawableState, STATE_PRESSED);
        }
        return drawableState;
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Any non-null tag must be an ItemInfo, or the cast throws. The applyFrom* methods for apps
     * and packages call super.setTag and skip this check.
     */
    @Override
    public final void setTag(Object tag) {
        if (tag != null) {
            LauncherModel.checkItemInfo((ItemInfo) tag);
        }
        super.setTag(tag);
    }

    @Override
    public final void setTextColor(ColorStateList colors) {
        mTextColor = colors.getDefaultColor();
        super.setTextColor(colors);
    }

    /**
     * Hiding sets the alpha to 0 instead of removing the text, so the label keeps its space and
     * shouldTextBeVisible can tell hidden from shown. mTextColor is kept, so showing again
     * restores it.
     */
    public final void setTextVisibility(boolean visible) {
        if (visible) {
            super.setTextColor(mTextColor);
        } else {
            super.setTextColor(ColorUtils.setAlphaComponent(mTextColor, 0));
        }
    }

    /**
     * The target alpha is the base color's alpha only when fading in and the label should be
     * visible; otherwise it is 0. Example: mTextColor with alpha 204 fades in to 204.
     */
    public final ObjectAnimator createTextAlphaAnimator(boolean fadeIn) {
        boolean shouldBeVisible = shouldTextBeVisible() && fadeIn;
        int visibleAlpha = shouldBeVisible ? Color.alpha(mTextColor) : 0;
        return ObjectAnimator.ofInt(this, TEXT_ALPHA_PROPERTY, visibleAlpha);
    }

    /**
     * The progress is 100 for an item without promise UI. For a promise item it is the install
     * progress when status flag 4 is set, and 0 otherwise. Example: progress 45 formats 0.45 as a
     * percent, giving the downloading title; 0 gives the waiting title.
     */
    public final void applyPromiseState(boolean wasPromiseIcon) {
        Object tag = getTag();
        if (tag instanceof ShortcutInfo) {
            ShortcutInfo shortcutInfo = (ShortcutInfo) getTag();
            int progressLevel = shortcutInfo.hasPromiseIconUi() ?
                    (shortcutInfo.hasStatusFlag(4) ?
                            shortcutInfo.getInstallProgress() : 0) :
                    100;

            PreloadIconDrawable preloadIconDrawable = null;
            Object tag1 = getTag();
            if (tag1 instanceof ItemInfoWithIcon) {
                ItemInfoWithIcon info = (ItemInfoWithIcon) getTag();

                setContentDescription(progressLevel > 0 ?
                        getContext().getString(R.string.app_downloading_title,
                                info.title, NumberFormat.getPercentInstance().format(progressLevel * 0.01))
                        : getContext().getString(R.string.app_waiting_download_title,
                        info.title));
                // An existing PreloadIconDrawable is updated in place. Any other icon is replaced
                // by a pending icon built from info.iconBitmap. With no icon at all, only the
                // description changes.
                if (mIcon != null) {
                    if (mIcon instanceof PreloadIconDrawable) {
                        preloadIconDrawable = (PreloadIconDrawable) mIcon;
                        preloadIconDrawable.setLevel(progressLevel);
                    } else {
                        preloadIconDrawable = DrawableFactory.get(getContext()).newPendingIcon(info.iconBitmap, getContext());
                        preloadIconDrawable.setLevel(progressLevel);
                        setIcon(preloadIconDrawable);
                    }
                }
            }

            if (preloadIconDrawable != null) {
                // The finish animation is tried only when the item was a promise before this
                // change.
                if (wasPromiseIcon) {
                    preloadIconDrawable.maybePerformFinishedAnimation();
                }
            }
        }
    }

    public final void applyFromShortcutInfo(ShortcutInfo info, boolean promiseStateChanged) {
        // The tag must be set first: setIcon reads it for the folder scaling, and the red point
        // callbacks read it later. The badge is applied last, because it needs the final mIcon.
        setTag(info);
        applyIconAndLabel(info.iconBitmap, info);
        if (promiseStateChanged || info.hasPromiseIconUi()) {
            applyPromiseState(promiseStateChanged);
        }
        applyBadgeState(info, false /* animate */);
    }

    public final void applyFromApplicationInfo(AppInfo info) {
        // After the icon is in place, verifyHighRes starts a reload if the bitmap is low
        // resolution or a theme change is pending.
        super.setTag(info);

        applyIconAndLabel(info.iconBitmap, info);

        verifyHighRes();

        applyBadgeState(info, false /* animate */);
    }

    public final void applyFromPackageItemInfo(com.zenroro.launcher.model.PackageItemInfo itemInfo) {
        super.setTag(itemInfo);

        applyIconAndLabel(itemInfo.iconBitmap, itemInfo);

        verifyHighRes();
    }

    /**
     * Bounds must be set before the drawable is attached, because compound drawables are drawn at
     * their own bounds. When the icon is hidden it is only stored, and setIconVisible(true)
     * attaches it later.
     */
    public final void setIcon(Drawable icon) {
        mIcon = icon;
        final Object tag = getTag();
        int w = mIconSize;
        int h = w;
        if (!Utilities.IS_NEW_STYLE_LAUNCHER && tag instanceof ShortcutInfo) {
            ShortcutInfo info = (ShortcutInfo) tag;
            // Example: mIconSize 60 becomes (int) (60 * 0.9f) = 54 for a ShortcutInfo in container
            // -300 with rank above 12, unless the new-style flag is on.
            if (info.container == -300L
                    && info.rank > 12) {
                w *= 0.9f;
                h *= 0.9f;
            }
        }
        mIcon.setBounds(0, 0, w, h);

        if (mIsIconVisible) {
            applyCompoundDrawables(mIcon);
        }
    }

    /**
     * Unlike the Drawable overload, this one never applies the 0.9 scaling.
     */
    public final void setIcon(Bitmap bitmap) {
        mIcon = new BitmapDrawable(bitmap);
        mIcon.setBounds(0, 0, mIconSize, mIconSize);
        if (mIsIconVisible) {
            applyCompoundDrawables(mIcon);
        }
    }

    @Override
    public final void refreshDrawableState() {
        if (!mIgnorePressedStateChange) {
            super.refreshDrawableState();
        }
    }

    @Override
    public final void requestLayout() {
        if (!mDisableRelayout) {
            super.requestLayout();
        }
    }

    @Override
    public final void reapplyItemInfo(ItemInfoWithIcon info) {
        // Compared by identity, so an update for an item this view no longer shows is ignored.
        if (getTag() == info) {

            mIconLoadRequest = null;
            mDisableRelayout = true;
            if (info.iconBitmap != null) {
                info.iconBitmap.prepareToDraw();
            }

            if (info instanceof AppInfo) {
                applyFromApplicationInfo((AppInfo) info);
            } else if (info instanceof ShortcutInfo) {
                applyFromShortcutInfo((ShortcutInfo) info, false /* promiseStateChanged */);
                // This branch needs mLauncher; it is dereferenced without a null check.
                ActivityContext launcher = mLauncher;
                DeviceProfile profile = launcher.getDeviceProfile();
                FolderIconPreviewVerifier verifier = new FolderIconPreviewVerifier(profile.inv);

                // Refresh the preview of the folder that shows this item
                if (verifier.isItemInPreview(0, info.rank) && info.container >= 0) {
                    Workspace workspace = launcher.getWorkspace();
                    if (workspace != null) {
                        View folderIcon = workspace.getFirstMatch(new ItemIdMatcher(info.container, 1));
                        if (folderIcon != null) {
                            if (folderIcon instanceof FolderIcon) {
                                FolderIcon folder = (FolderIcon) folderIcon;
                                folder.invalidate();
                                folder.getPreviewItemManager().recomputePreviewDrawingParamsFocuse();
                            }
                        }
                    }
                }
            } else if (info instanceof com.zenroro.launcher.model.PackageItemInfo) {
                applyFromPackageItemInfo((com.zenroro.launcher.model.PackageItemInfo) info);
            }

            mDisableRelayout = false;
        }
    }

    /**
     * Any pending reload is cancelled before a new one is posted. A reload is posted only when the
     * item uses a low-res icon or a theme change is pending for this item or for the whole
     * Launcher. The stored request lets a later call cancel it.
     */
    public final void verifyHighRes() {
        if (mIconLoadRequest != null) {
            mIconLoadRequest.cancel();
            mIconLoadRequest = null;
        }
        if (getTag() instanceof ItemInfoWithIcon) {
            ItemInfoWithIcon info = (ItemInfoWithIcon) getTag();
            if (info.usingLowResIcon || info.needChangeThemeBeforeRecreate || Launcher.mNeedChangeThemeBeforeRecreate) {
                IconCache iconCache = LauncherAppState.getInstance(getContext()).getIconCache();
                IconLoadRunnable request = new IconLoadRunnable(iconCache, info, this);
                Handler workerHandler = iconCache.mWorkerHandler;
                workerHandler.post(request);
                mIconLoadRequest = new IconLoadRequest(workerHandler, request);
            }
        }
    }


    /**
     * Same as verifyHighRes, but the reload is always posted for an ItemInfoWithIcon tag.
     */
    public final void verifyThemeRes() {
        if (mIconLoadRequest != null) {
            mIconLoadRequest.cancel();
            mIconLoadRequest = null;
        }
        if (getTag() instanceof ItemInfoWithIcon) {
            ItemInfoWithIcon info = (ItemInfoWithIcon) getTag();
            IconCache iconCache = LauncherAppState.getInstance(getContext()).getIconCache();
            IconLoadRunnable request = new IconLoadRunnable(iconCache, info, this);
            Handler workerHandler = iconCache.mWorkerHandler;
            workerHandler.post(request);
            mIconLoadRequest = new IconLoadRequest(workerHandler, request);
        }
    }

    public final void setStayPressed(boolean stayPressed) {
        mStayPressed = stayPressed;
        // Releasing recycles the bitmap through the outline helper before dropping it. The handler
        // below is therefore told null.
        if (!stayPressed) {
            HolographicOutlineHelper.getInstance(getContext()).recycleShadowBitmap(mPressedBackground);
            mPressedBackground = null;
        } else {
            if (mPressedBackground == null) {
                mPressedBackground = mOutlineHelper.createMediumDropShadow(this);
            }
        }

        ViewParent parent = getParent();
        if (parent != null) {
            // Only the grandparent is checked. A parent without its own parent, or a grandparent
            // of another type, gets no shadow.
            if (parent.getParent() instanceof BubbleTextShadowHandler) {
                BubbleTextShadowHandler shadowHandler = (BubbleTextShadowHandler) parent.getParent();
                shadowHandler.setPressedIcon(this, mPressedBackground);
            }
        }
        refreshDrawableState();
    }

    /**
     * Cancelling runs the listener's cancel path, which resets the pulse scale to 1.
     */
    public final void cancelAnimation() {
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
            mCurrentAnimator = null;
        }
    }

    @Override
    public final void cancelLongPress() {
        super.cancelLongPress();

        mLongPressHelper.cancelLongPress();
    }

    /**
     * Uses the same 2 dp radius as the constructor. It invalidates because the flag switches the
     * onDraw path.
     */
    public final void setShadow(boolean shadow) {
        if (shadow) {
            mCustomShadowsEnabled = true;
            float radius = getResources().getDisplayMetrics().density * 2.0f;
            setShadowLayer(radius, 0, 0, 0x33000000);
        } else {
            mCustomShadowsEnabled = false;
            setShadowLayer(0f, 0, 0, 0x00ffffff);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so the pressed state is up to date before the isPressed check on up and
        // cancel.
        boolean result = super.onTouchEvent(event);

        // A stylus button press cancels the pending long press.
        if (mStylusEventHelper.onMotionEvent(event)) {
            mLongPressHelper.cancelLongPress();
            result = true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mDeferShadowGenerationOnTouch && mPressedBackground == null) {
                    mPressedBackground = mOutlineHelper.createMediumDropShadow(this);
                }
                // While the stylus button is held, no long press is scheduled; the stylus helper
                // handles that press instead.
                if (!mStylusEventHelper.inStylusButtonPressed()) {
                    mLongPressHelper.postCheckForLongPress();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A view still pressed, for example through setStayPressed, keeps its shadow.
                if (!isPressed()) {
                    mPressedBackground = null;
                }
                mLongPressHelper.cancelLongPress();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!Utilities.pointInView(this, event.getX(), event.getY(), mSlop)) {
                    // Cancel long press if the touch is drifted above slop.
                    mLongPressHelper.cancelLongPress();
                }
                break;
        }
        return result;
    }

    public final void setLongPressTimeout(int longPressTimeout) {
        mLongPressHelper.setLongPressTimeout(longPressTimeout);
    }

    public final Drawable getIcon() {
        return mIcon;
    }

    /**
     * Inside a FolderIcon the folder's tag decides. A tag that is not an ItemInfo means visible.
     * Container -101 is always hidden, container -100 follows iconTextVisible, and itemType 0 in
     * container -1 follows allAppsIconVisible. Every other case is visible.
     */
    public final boolean shouldTextBeVisible() {
        // text color is set to transparent when it should be hidden.

        Object tag;
        if (getParent() instanceof FolderIcon) {
            tag = ((View) getParent()).getTag();
        } else {
            tag = getTag();
        }

        ItemInfo info = tag instanceof ItemInfo ? (ItemInfo) tag : null;
        boolean invisible = false;
        if (info != null) {
            DeviceProfile grid = LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile()
                    .getDeviceProfile(getContext());
            invisible = info.container == -100L ? !grid.iconTextVisible
                    : info.itemType == 0 && info.container == -1L && !grid.allAppsIconVisible;
        }
        return info == null || info.container != -101L && !invisible;
    }

    /**
     * Hiding attaches a transparent square of the same size, so the label keeps its position.
     * mIcon is kept for when the icon is shown again.
     */
    public final void setIconVisible(boolean visible) {
        mIsIconVisible = visible;
        mDisableRelayout = true;
        Drawable icon = mIcon;
        if (!visible) {
            icon = new ColorDrawable(Color.TRANSPARENT);
            icon.setBounds(0, 0, mIconSize, mIconSize);
        }
        applyCompoundDrawables(icon);
        mDisableRelayout = false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mCenterVertically) {
            // Center the icon and the label vertically.
            final Paint.FontMetrics fm = getPaint().getFontMetrics();
            // Example: available height 200, icon 60, drawable padding 8, text height 20 gives
            // content 88 and top padding (200 - 88) / 2 = 56. Content taller than the space gives
            // a negative offset.
            int textHeight = (int) Math.ceil(fm.bottom - fm.top);
            int height = mIconSize + getCompoundDrawablePadding() + textHeight;

            int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
            int offset = (availableHeight - height) / 2;
            setPadding(getPaddingLeft(), offset, getPaddingRight(), getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void setTextColor(int color) {
        mTextColor = color;
        super.setTextColor(color);
    }

    /**
     * Repeating the current value does nothing. Hiding only redraws, since the draw method returns
     * early. Unhiding grows an existing badge from 0 to 1 and does nothing without one.
     */
    public final void forceHideBadge(boolean forceHide) {
        if (mForceHideBadge == forceHide) return;
        mForceHideBadge = forceHide;
        if (mForceHideBadge) {
            invalidate();
        } else {
            if (mBadgeInfo != null) {
                ObjectAnimator.ofFloat(this, BADGE_SCALE_PROPERTY, 0, 1).start();
            }
        }
    }

    /**
     * Alpha is always applied to the base color, so repeated calls do not compound, and mTextColor
     * stays as it is.
     */
    public static void setTextAlpha(BubbleTextView icon, int alpha) {
        icon.superSetTextColor(ColorUtils.setAlphaComponent(icon.mTextColor, alpha));
    }

    // Changes the drawn color without updating mTextColor.
    private void superSetTextColor(int color) {
        super.setTextColor(color);
    }

    /**
     * Sets the icon size.
     */
    public final void updateIconScale(float scale) {
        // Example: mDefaultIconSize 48 and scale 1.25 give 60. The result replaces any
        // iconSizeOverride size and drops the 0.9 folder scaling.
        mIconSize = (int) (mDefaultIconSize * scale);

        Drawable mIcon = getIcon();
        if (mIcon != null) {
            mIcon.setBounds(0, 0, mIconSize, mIconSize);
            applyCompoundDrawables(mIcon);
        }
    }

    public final int getIconSize() {
        return mIconSize;
    }

    /**
     * Applies the badge info of the item, obtained from the popup data provider.
     *
     * @param animate whether to animate the change or not
     */
    public final void applyBadgeState(ItemInfo itemInfo, boolean animate) {
        // Wrapped icons, such as the badge or preload drawables built above, get no badge unless
        // they are FastBitmapDrawables.
        if (!(mIcon instanceof FastBitmapDrawable)) {
            // There is no icon to apply the badge on.
            return;
        }

        boolean hadBadge = mBadgeInfo != null;
        ActivityContext launcher = mLauncher;
        if (launcher != null && launcher.getPopupDataProvider() != null) {
            mBadgeInfo = launcher.getPopupDataProvider().getBadgeInfoForItem(itemInfo);
            boolean hasBadge = mBadgeInfo != null;
            float newBadgeScale = hasBadge ? 1f : 0;
            mBadgeRenderer = launcher.getDeviceProfile().mBadgeRenderer;

            if (hadBadge || hasBadge) {
                // Animate when a badge is first added or when it is removed.
                mBadgePalette = IconPalette.getBadgePalette(getContext());
                if (mBadgePalette == null) {
                    mBadgePalette = ((FastBitmapDrawable) mIcon).getIconPalette();
                }
                // ^ binds tighter than &&, so this animates only when asked, when the badge
                // appeared or disappeared, and while the view is shown. Otherwise the scale jumps
                // to its final value.
                if (animate && hasBadge ^ hadBadge && isShown()) {
                    ObjectAnimator.ofFloat(this, BADGE_SCALE_PROPERTY, newBadgeScale).start();
                } else {
                    mBadgeScale = newBadgeScale;
                    invalidate();
                }
            }
        }
    }

    public final IconPalette getBadgePalette() {
        return mBadgePalette;
    }

    /**
     * The box is mIconSize wide and centered horizontally, and starts at the top padding. Its
     * height comes from the drawable's bounds, so a 0.9-scaled icon gives a shorter box. mIcon
     * must be non-null.
     */
    public final void getIconBounds(Rect outBounds) {
        final Rect tempBounds = mIcon.getBounds();
        int top = getPaddingTop();
        int width = getWidth();
        int xOffset = (width - mIconSize) / 2;
        outBounds.set(xOffset, top, xOffset + mIconSize, top + tempBounds.height());
    }

    public final void setBottomLine() {
        Utilities.pxFromDp(15, getResources().getDisplayMetrics());
    }

    /**
     * A non-null bitmap takes the badge's place in onDraw, and null brings the badge back.
     */
    public final void setCornerBitmap(Bitmap bitmap){
        mTopLeftCornerBitmap = bitmap;
    }

    /**
     * Acts only when the flag changes and the tag is an ItemInfoWithIcon; with any other tag only
     * the flag changes. The update icon replaces the placeholder character at index 0 and is sized
     * to the font's ascent-to-descent height. It is centered on Android Q and later, where that
     * alignment exists, and bottom-aligned before.
     */
    public final void setUpdatePoint(boolean drawPoint){
        if (drawUpdatePoint != drawPoint) {
            drawUpdatePoint = drawPoint;
            Object tag = getTag();
            if (tag instanceof ItemInfoWithIcon) {
                ItemInfoWithIcon info = (ItemInfoWithIcon) tag;
                CharSequence title = info.title;
                if (drawUpdatePoint) {
                    Editable text = new SpannableStringBuilder();
                    if (pointBitmap == null) {
                        Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_app_update_install);
                        pointBitmap = (BitmapDrawable) drawable;
                    }
                    Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
                    int side = (int) (fontMetrics.descent - fontMetrics.ascent);
                    pointBitmap.setBounds(new Rect(0, 0, side, side));
                    ImageSpan span = new ImageSpan(pointBitmap, Utilities.ATLEAST_Q ? DynamicDrawableSpan.ALIGN_CENTER : DynamicDrawableSpan.ALIGN_BOTTOM);
                    text.append("o").append(title);
                    text.setSpan(span, 0, 1, 0);
                    setText(text);
                }else {
                    setText(title);
                    pointBitmap = null;
                }
            }
        }
    }

    public static float getBadgeScale(BubbleTextView view) {
        return view.mBadgeScale;
    }

    public static void setBadgeScale(BubbleTextView view, float value) {
        view.mBadgeScale = value;
    }

    /**
     * Lets RedPointLauncherCallbacks reach the Launcher to unregister itself.
     */
    public static ActivityContext getLauncher(BubbleTextView view) {
        return view.mLauncher;
    }

    public static Animator getCurrentAnimator(BubbleTextView view) {
        return view.mCurrentAnimator;
    }

    /**
     * Drops the reference without cancelling the animator.
     */
    public static void clearCurrentAnimator(BubbleTextView view) {
        view.mCurrentAnimator = null;
    }

    /**
     * Lets RedPointLauncherCallbacks rebuild the icon and label, including the red point check,
     * after a home intent.
     */
    public static void applyIconAndLabelOf(BubbleTextView view, Bitmap icon, ItemInfo info) {
        view.applyIconAndLabel(icon, info);
    }
}
