/*
 * Drives a launcher panel for one-tap wallpaper changes. onCreateView inflates the root view, and
 * onActivityCreated then searches it for the sliding panel, the result page and a dialog of
 * cancel, save, next and more buttons, so the two must run in that order. Pressing next spins the
 * next icon in a looping animation, asks the Launcher to load and change the wallpaper, and arms a
 * ten-second timeout. applyWallpaperUrl takes a JSON array of URLs, picks one through
 * saveWallpaperUrl, loads it with Glide, keeps a copy of the bitmap and posts the set, then
 * reports success or failure by package-scoped broadcasts. The flags isAnimate and cancelDownload
 * and the held bitmap are the state these paths share.
 */
package com.zenroro.launcher.wallpaperchange.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.wallpaperchange.SlidingUpPanelLayout;
import com.zenroro.launcher.wallpaperchange.views.WallpaperAdResultPage;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AsyncHelper;
import unnamed.CancelTask;
import unnamed.DeferredAction;
import unnamed.FunctionDelegate;
import unnamed.RequestParams;
import unnamed.RotationUpdateListener;
import unnamed.WallpaperHelper;
import unnamed.WallpaperSetTask;

/**
 * Expects to sit in a Launcher activity: the click handlers cast getActivity() to Launcher without
 * a check, while the timeout tests instanceof first.
 */
public class WallpaperChangeFragment extends Fragment implements View.OnClickListener {

    /**
     * Serves as the transparent color, the loop start index, and the false return value of the
     * Glide listeners.
     */
    public static final int ZERO_VALUE = 0;

    public FrameLayout sliding;
    public SlidingUpPanelLayout mSlidingUpPanelLayout;
    public WallpaperAdResultPage mWallpaperResultView;
    public FrameLayout mParent;
    public FrameLayout WallpaperMainLayout;
    public ImageView mChangeArrow;
    public ImageView mNextImage;
    public View mCancel;
    public View mSave;
    public View mNext;
    public View mMore;
    /**
     * Always true, so onActivityCreated always runs the block that hides the panel strip.
     */
    private final boolean hideSlidingUpPanel = true;

    private Context mContext;

    public ViewGroup mWallpaperDialog;
    public ViewGroup mWallpaperMainView;

    /**
     * Set when the next button starts its animation. It refuses a second tap and keeps the spinner
     * looping until cleared; within this file only the success path of applyWallpaperUrl clears
     * it.
     */
    private boolean isAnimate = false;

    /**
     * Tracks the arrow's direction so repeated expand or collapse events rotate it only once.
     */
    private boolean mArrowUp = true;

    /**
     * The fragment's own copy of the last loaded wallpaper. onDestroy and recycleBitmap recycle it
     * but keep the reference, so every check also tests isRecycled.
     */
    private Bitmap mNewWallpaperBitmap;

    private AnimatorSet mAnimatorSet;

    /**
     * Raised by cancelAsyncTask. The next Glide result is then dropped and the flag cleared, and a
     * new applyWallpaperUrl call also clears it.
     */
    private boolean cancelDownload = false;

    /**
     * Static, so it is shared by every instance; saveWallpaperUrl compares against it to avoid
     * repeating a URL. Starts as null.
     */
    private static String LastWallpaperUri;

    public static void setWallpaper(WallpaperManager wallpaperManager, Bitmap bitmap) {
        try {
            // On API 24 and up, which=3 is FLAG_SYSTEM | FLAG_LOCK, so both home and lock screens
            // get the bitmap, with backup allowed and no crop hint.
            if (Build.VERSION.SDK_INT >= 24) {
                wallpaperManager.setBitmap(bitmap, null, true, 3);
            } else {
                wallpaperManager.setBitmap(bitmap);
            }
        } catch (Exception e) {
            // Failures are swallowed, so callers get no sign that the wallpaper was not set.
            e.getMessage();
        }
    }

    /**
     * These static accessors read and write instance state through an explicit fragment argument;
     * the Glide listener in applyWallpaperUrl uses them.
     */
    public static boolean isCancelDownload(WallpaperChangeFragment wallpaperFragment) {
        return wallpaperFragment.cancelDownload;
    }

    public static boolean isAnimate(WallpaperChangeFragment wallpaperFragment) {
        return wallpaperFragment.isAnimate;
    }

    public static Bitmap getNewWallpaperBitmap(WallpaperChangeFragment wallpaperFragment) {
        return wallpaperFragment.mNewWallpaperBitmap;
    }

    public static void resetCancelDownload(WallpaperChangeFragment wallpaperFragment) {
        wallpaperFragment.cancelDownload = false;
    }

    public static void resetAnimate(WallpaperChangeFragment wallpaperFragment) {
        wallpaperFragment.isAnimate = false;
    }

    public static void setNewWallpaperBitmap(WallpaperChangeFragment wallpaperFragment, Bitmap bitmap) {
        wallpaperFragment.mNewWallpaperBitmap = bitmap;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mParent = (FrameLayout) layoutInflater.inflate(R.layout.fragment_wallpaper_change_panel, viewGroup, false);
        return mParent;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        WallpaperManager.getInstance(getActivity());
        // The application context is used for resources and for launching the store.
        mContext = getActivity().getApplicationContext();

        mWallpaperResultView = (WallpaperAdResultPage)mParent.findViewById(R.id.adResultPageView);
        mSlidingUpPanelLayout = (SlidingUpPanelLayout)mParent.findViewById(R.id.sliding_layout);
        sliding = (FrameLayout)mParent.findViewById(R.id.sliding);
        WallpaperMainLayout = (FrameLayout)mParent.findViewById(R.id.wallpapaer_main_layout);

        // The fragment itself is passed as the listener; onPanelExpanded and onPanelCollapsed turn
        // the arrow.
        mSlidingUpPanelLayout.setPanelSlideListener(this);
        mSlidingUpPanelLayout.setPanelHeight(mContext.getResources().getDimensionPixelSize(R.dimen.slidingup_umano_panel_height_small));
        
        if (hideSlidingUpPanel) {
            mSlidingUpPanelLayout.setTouchEnabled();
            sliding.setVisibility(View.INVISIBLE);
            // ZERO_VALUE as a color is fully transparent, so the hidden strip draws nothing.
            sliding.setBackgroundColor(ZERO_VALUE);
        }
        
        mChangeArrow = (ImageView)mParent.findViewById(R.id.slidingImage);
        // Inflated without a parent, so it has to be added by hand. If the result page has no top
        // layout, the dialog is never attached, yet its buttons are still looked up and wired
        // below.
        mWallpaperDialog = (ViewGroup)((LayoutInflater)getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wallpaper_changed, null);
        ViewGroup topLayout = mWallpaperResultView.mTopLayout;
        if (topLayout != null)
        {
            topLayout.addView(mWallpaperDialog);
        }

        mWallpaperMainView = (ViewGroup)mParent.findViewById(R.id.wallpapaer_change_main_layout);
        mCancel = mWallpaperDialog.findViewById(R.id.wallpaper_cancel_btn);
        mSave = mWallpaperDialog.findViewById(R.id.wallpaper_download_btn);
        mNext = mWallpaperDialog.findViewById(R.id.wallpaper_next_btn);
        mNextImage = (ImageView)mWallpaperDialog.findViewById(R.id.wallpaper_next_btn_img);
        mMore = mWallpaperDialog.findViewById(R.id.wallpaper_more_btn);

        // A tap on the main layout reaches onClick, but its id matches no branch, so nothing
        // happens.
        WallpaperMainLayout.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mMore.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        if (mNewWallpaperBitmap != null && !mNewWallpaperBitmap.isRecycled()) {
            try {
                mNewWallpaperBitmap.recycle();
            } catch (Exception e) {
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        final Activity activity = getActivity();
        if (viewId == R.id.wallpaper_cancel_btn) {
            if (activity != null) {
                ((Launcher)activity).hideWallpaperChangeFragment();
            }
            // Runs after the panel is hidden: CancelTask receives this fragment and code 2 on a
            // fresh thread.
            new Thread(new CancelTask(this, 2)).start();
        } else if (viewId == R.id.wallpaper_download_btn) {
            // Save only closes the panel; this branch stores nothing itself.
            if (activity != null) {
                ((Launcher)activity).hideWallpaperChangeFragment();
            }
        } else if (viewId == R.id.wallpaper_more_btn) {
            if (activity != null) {
                // Opens the store with "THEME" and -1 through the application context, then closes
                // the panel.
                KKStoreTabHostActivity.start(mContext, "THEME", -1);
                ((Launcher)activity).hideWallpaperChangeFragment();
            }
        } else if (viewId == R.id.wallpaper_next_btn) {
            // A tap while a spin is running is ignored, so one tap starts one load.
            if (activity == null || isAnimate) {
                return;
            }
            // The set plays a 720 ms accelerating full turn, then a 300 ms linear turn that
            // repeats until the load ends.
            mAnimatorSet = new AnimatorSet();
            final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 360.0f);
            valueAnimator.setDuration(300L);
            valueAnimator.setInterpolator(new LinearInterpolator());
            // -1 is ValueAnimator.INFINITE; only onAnimationRepeat below can end the loop.
            valueAnimator.setRepeatCount(-1);
            // Each frame's 0 to 360 value goes to RotationUpdateListener with this fragment and
            // code 1.
            valueAnimator.addUpdateListener(new RotationUpdateListener(this, 1));
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationRepeat(Animator animator) {
                    super.onAnimationRepeat(animator);
                    // Once loading has finished, stop repeating and spin the icon back to its rest position
                    if (!isAnimate(WallpaperChangeFragment.this)) {
                        ValueAnimator repeatingAnimator = valueAnimator;
                        // A repeat count of 0 makes the current cycle the last one; mode 1 is
                        // RESTART.
                        repeatingAnimator.setRepeatCount(0);
                        repeatingAnimator.setRepeatMode(1);
                        // Finishes from wherever the icon is to 360 over 520 ms; from 90 degrees,
                        // for example, it turns the remaining 270.
                        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(mNextImage, "rotation", new float[] { mNextImage.getRotation(), 360.0f });
                        ofFloat.setDuration(520L);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(ofFloat);
                        animatorSet.setInterpolator(new LinearInterpolator());
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                        });
                        animatorSet.start();
                    }
                }
            });
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(mNextImage, "rotation", new float[] { 0.0f, 360.0f });
            ofFloat.setDuration(720L);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(ofFloat);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    mNextImage.setRotation(-180.0f);
                }
            });
            // The intro runs before the loop. The load request fires once, when the whole set
            // starts, not on each cycle.
            mAnimatorSet.playSequentially(animatorSet, valueAnimator);
            mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    ((Launcher)activity).startLoadAndChangeWallpaperByShowingFragment();
                }
            });
            // Set before start, so a tap during the intro is already refused.
            isAnimate = true;
            final Timer timer = new Timer();
            // Give up on the wallpaper change if it has not finished within 10 seconds
            timer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    try {
                        // Stopping both the timer and this task means it fires at most once.
                        timer.cancel();
                    } catch (Exception ex) {
                    }
                    try {
                        cancel();
                    } catch (Exception ex2) {
                    }
                    // Cancels only if the spin is still running, the host is a Launcher and no
                    // change has been recorded. A detached fragment has a null activity, which
                    // fails the instanceof test.
                    if (isAnimate(WallpaperChangeFragment.this) && getActivity() instanceof Launcher &&
                            !Launcher.hasChangedWallpaper) {
                        ((Launcher)getActivity()).cancelLoadAndChangeWallpaper();
                    }
                }
            }, 10000L);
            mAnimatorSet.start();
        }
    }

    /**
     * Turns 0 to 180 on the first expand; mArrowUp stops a second expand from turning it again.
     */
    public final void onPanelExpanded() {
        if (mArrowUp) {
            rotateArrow(0, 180);
            mArrowUp = false;
        }
    }

    /**
     * Turns 180 to 360 on collapse, which looks the same as 0, so the next expand can start from
     * 0.
     */
    public final void onPanelCollapsed() {
        if (!mArrowUp) {
            rotateArrow(180, 360);
            mArrowUp = true;
        }
    }

    private void rotateArrow(int from, int to) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mChangeArrow, "rotation", new float[] { from, to });
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(150L);
        objectAnimator.start();
    }

    /**
     * Only raises the flag: a Glide load already under way still completes, and onResourceReady
     * then discards its result.
     */
    public final void cancelAsyncTask() {
        cancelDownload = true;
    }

    /**
     * Repeat calls do nothing because of the isRecycled check, and errors from recycle are
     * swallowed.
     */
    public final void recycleBitmap() {
        if (mNewWallpaperBitmap != null && !mNewWallpaperBitmap.isRecycled()) {
            try {
                mNewWallpaperBitmap.recycle();
            } catch (Exception e) {
            }
        }
    }

    public static void applyWallpaperUrl(final WallpaperChangeFragment wallpaperFragment, final Context context, String s) {
        // s is read as a JSON array of URL strings. A null s, a parse error, an empty array, or a
        // non-string entry reached before a usable URL all leave ss null and end in the failure
        // broadcast sent through context.
        String ss = null;
        if (s != null) {
            try {
                ss = saveWallpaperUrl(s);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception exception) {
            }

        }
        if (ss != null) {
            // Clears any earlier cancel, so only a cancel raised during this load drops its
            // result.
            wallpaperFragment.cancelDownload = false;
            // Glide is bound to the application context rather than the fragment. preload with
            // Integer.MIN_VALUE, Target.SIZE_ORIGINAL, keeps the image at full resolution.
            Glide.with(LauncherApplication.mInstance).load(ss).addListener(new RequestListener() {
                @Override
                public final boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target target, boolean b) {
                    LauncherApplication.mInstance.sendBroadcast(new Intent("com.zenroro.launcher.CHANGE_WALLPAPER_FAILED_ACTION").setPackage("com.zenroro.launcher.heart"));
                    // Returning false lets Glide continue its normal failure handling after the
                    // broadcast.
                    return ZERO_VALUE != 0;
                }

                @Override
                public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean b) {
                    final Drawable drawable = (Drawable) obj;
                    // A cancel made during the download drops this result and clears the flag. A
                    // drawable that is not a BitmapDrawable falls through with no broadcast, and
                    // isAnimate stays set.
                    if (WallpaperChangeFragment.isCancelDownload(wallpaperFragment)) {
                        WallpaperChangeFragment.resetCancelDownload(wallpaperFragment);
                    } else if (drawable instanceof BitmapDrawable) {
                        // A copy of its own: the fragment recycles it, Glide's stays in its cache.
                        WallpaperChangeFragment.setNewWallpaperBitmap(wallpaperFragment, ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, false));
                        try {
                            // Prepares WallpaperHelper and measures the display, then posts
                            // WallpaperSetTask with code 24, the manager and the copied bitmap.
                            // The success broadcast goes out as soon as the task is posted.
                            WallpaperHelper.prepare(LauncherApplication.mInstance);
                            final WallpaperManager instance = WallpaperManager.getInstance(LauncherApplication.mInstance);
                            getWallpaperSuggest((WindowManager) LauncherApplication.mInstance.getSystemService(Context.WINDOW_SERVICE));
                            final Bitmap bitmap = getNewWallpaperBitmap(wallpaperFragment);
                            FunctionDelegate.post(new WallpaperSetTask(24, instance, bitmap), null);
                            LauncherApplication.mInstance.sendBroadcast(new Intent("com.zenroro.launcher.CHANGE_WALLPAPER_ACTION").setPackage("com.zenroro.launcher.heart"));
                            // Clearing isAnimate ends the icon's loop at its next repeat and keeps
                            // the timeout from cancelling.
                            WallpaperChangeFragment.resetAnimate(wallpaperFragment);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            LauncherApplication.mInstance.sendBroadcast(new Intent("com.zenroro.launcher.CHANGE_WALLPAPER_FAILED_ACTION").setPackage("com.zenroro.launcher.heart"));
                        }
                    }
                    return ZERO_VALUE != 0;
                }
            }).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } else {
            context.sendBroadcast(new Intent("com.zenroro.launcher.CHANGE_WALLPAPER_FAILED_ACTION").setPackage("com.zenroro.launcher.heart"));
        }
    }

    // Picks the first URL that differs from the last one used; otherwise returns the last entry
    public static String saveWallpaperUrl(String json) throws JSONException {
        // Example with LastWallpaperUri "a": ["a","b"] skips "a", then stores and returns "b";
        // ["a"] runs out and returns "a" without storing; [] returns null.
        String opt = null;
        JSONArray jSONArray = new JSONArray(json);
        int length = jSONArray.length();
        for (int i = ZERO_VALUE; i < length; i++) {
            // The cast throws ClassCastException for a non-string entry, which applyWallpaperUrl
            // catches.
            opt = (String) jSONArray.opt(i);
            if (!opt.equals(LastWallpaperUri)) {
                LastWallpaperUri = opt;
                return opt;
            }
        }
        return opt;
    }

    public static void getWallpaperSuggest(WindowManager windowManager) {
        Point point = new Point();
        // getRealSize includes the system bars.
        windowManager.getDefaultDisplay().getRealSize(point);
        int max = Math.max(point.x, point.y);
        // For 1080 by 2400, max is 2400 and min is max(2160, 1080) = 2160, giving PointF(2160,
        // 2400).
        int min = (int) Math.max(2.0f * Math.min(point.x, point.y), Math.min(point.x, point.y));
        PointF pointF = new PointF(min, max);
    }

    public final void checkOrRequestWallpaperUrl(Launcher activity) {
        // DeferredAction gets code 4, this fragment and the activity, and serves as the request's
        // callback.
        DeferredAction callback = new DeferredAction(4, this, activity);
        try {
            RequestParams params = new RequestParams();
            params.url = "https://wallpaper.example/wp/oneclick_wp.php";
            params.data = null;
            params.callback = callback;
            // Only exceptions thrown while building or submitting the request reach the catch,
            // which sends the failure broadcast through the activity.
            AsyncHelper.execute(params);
        } catch (Exception exception) {
            activity.sendBroadcast(new Intent("com.zenroro.launcher.CHANGE_WALLPAPER_FAILED_ACTION").setPackage("com.zenroro.launcher.heart"));
        }
    }

}
