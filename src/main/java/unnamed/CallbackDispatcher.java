/*
 * Adapts one object to many callback interfaces. Each constructor stores a target and an integer
 * kind, and each callback casts the target to the type it expects and forwards the event.
 * Callbacks that serve several targets switch on kind, so the kind given at construction must
 * match the target's runtime type or the cast throws ClassCastException. Callbacks with a single
 * target type ignore kind. Several callbacks pass a class, a method name, the parameter types, a
 * receiver and the arguments to LibraryLambda.call instead of calling the target directly. Nothing
 * changes after construction.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.util.Supplier;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.extensions.core.util.function.Consumer;

import com.android.customization.model.iconback.IconBackOption;
import com.gallery.imageselector.VideoSelectorActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.midelor.photoframe.NewCropPhotoActivity;
import com.zenroro.launcher.EditInfoActivity;
import com.zenroro.launcher.iconshape.IconShapeSettingActivity;

import java.util.ArrayList;

import kotlinx.coroutines.channels.ProducerScope;
import java.util.List;

public final class CallbackDispatcher implements AccessibilityViewCommand, StatusCallback, ActivityResultCallback, ListCallback, SliderListener, InputConnectionCompat.OnCommitContentListener, TaskCallback, CanvasCompat.CanvasOperation, AccessibilityManagerCompat.TouchExplorationStateChangeListener, OnApplyWindowInsetsListener, SynchronizationGuard.CriticalSection, Supplier, Consumer, com.ironsource.c0, com.ironsource.mediationsdk.p.c, com.ironsource.n6 {
    /**
     * Receiver of every callback; its runtime type must be the one that the chosen kind or method
     * casts to.
     */
    public final Object target;
    /**
     * Chooses the branch in the switching callbacks: 1 and 3 in onSliderChanged, 2, 7 and 10 in
     * onActivityResult, 15 in execute, and 8 in onComplete. Any other value takes each default
     * branch.
     */
    public final int kind;

    /**
     * Fixes kind to 18, which no switch here names, so each switching callback takes its default
     * branch; the scope argument is not stored.
     */
    public CallbackDispatcher(WindowAreaControllerImpl controller, ProducerScope scope) {
        this.kind = 18;
        this.target = controller;
    }

    /**
     * General form used for every other target; nothing checks that the kind fits the object's
     * type.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onSliderChanged(String name, float f) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1: {
                // Slider values are offset to give signed settings: vertical_dist or horizon_dist
                // 75 gives (75 - 50) / 100 = 0.25, angle 270 gives 90, and scale 50 gives (50 +
                // 50) / 100 = 1.0.
                LayerSettingsPanel control = (LayerSettingsPanel) target;
                // A null name throws NullPointerException here, before the string switch; a name
                // that matches no case leaves the settings unchanged.
                name.getClass();
                switch (name) {
                    case "opacity":
                        control.getSettings().setOpacity(f);
                        break;
                    case "vertical_dist":
                        control.getSettings().getOffset().setDy((f - 50) / 100);
                        break;
                    case "angle":
                        control.getSettings().setRotation(f - 180);
                        break;
                    case "scale":
                        control.getSettings().setScale((f + 50) / 100);
                        break;
                    case "horizon_dist":
                        control.getSettings().getOffset().setDx((f - 50) / 100);
                        break;
                }
                control.getSettings().getRotation();
                control.getSettings().getScale();
                control.getSettings().getOpacity();
                // Only this branch refreshes an adapter after the change; the gradient and default
                // branches refresh nothing here.
                control.getAdapter().notifyDataSetChanged();
                break;
            }
            case 3: {
                // Gradient radius is offset by 100, so slider 150 gives (150 - 100) / 100 = 0.5;
                // angle 0 gives -180.
                GradientSettingsPanel control = (GradientSettingsPanel) target;
                name.getClass();
                switch (name) {
                    case "opacity":
                        control.getSettings().setOpacity(f);
                        break;
                    case "angle":
                        control.getSettings().setAngle(f - 180);
                        break;
                    case "radius":
                        control.getSettings().setRadius((f - 100) / 100);
                        break;
                }
                control.getSettings().getAngle();
                control.getSettings().getRadius();
                control.getSettings().getOpacity();
                break;
            }
            default: {
                // Unlike kind 1, scale subtracts 50 here, so slider 150 gives 1.0 and 50 gives 0;
                // opacity is set on the fill rather than on the settings.
                AdapterHolder control = (AdapterHolder) target;

                name.getClass();
                switch (name) {
                    case "opacity":
                        control.getSettings().getFill().setOpacity(f);
                        break;
                    case "angle":
                        control.getSettings().setRotation(f - 180);
                        break;
                    case "scale":
                        control.getSettings().setScale((f - 50) / 100);
                        break;
                }
                break;
            }
        }
    }

    /**
     * Passes the target and both arguments to a static helper and returns its result unchanged;
     * kind is not consulted.
     */
    @Override
    public final com.ironsource.z a(com.ironsource.a0 sessionData, com.ironsource.g0 sessionListener) {
        return com.ironsource.ho.m((com.ironsource.ho) target, sessionData, sessionListener);
    }

    /**
     * Same pattern for this overload: the target and the flag go to a static helper on the
     * target's type.
     */
    @Override
    public final com.ironsource.l6 a(boolean visible) {
        return com.ironsource.v5.b((com.ironsource.v5) target, visible);
    }

    @Override
    public final void accept(Object obj) {
        // Receives a status as an Integer; a null value throws NullPointerException at the
        // getClass check, before the update is invoked.
        WindowAreaControllerImpl controller = (WindowAreaControllerImpl) target;
        Integer status = (Integer) obj;
        status.getClass();
        LibraryLambda.call(WindowAreaControllerImpl.class, "updateRearDisplayAvailability", new Class<?>[]{int.class}, controller, status);
    }

    @Override
    public final void back(String status) {
        // Ignores the status string and posts the activity's task 1 to the UI thread, so the
        // callback can arrive on any thread.
        IconShapeSettingActivity activity = (IconShapeSettingActivity) target;
        int i = IconShapeSettingActivity.defaultIndex;
        activity.runOnUiThread(new ActivityTask(activity, 1));
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2: {
                // Kind 2 passes the returned Uri to the crop step as it is, including null.
                Uri sourceUri = (Uri) obj;
                EditInfoActivity.startCrop((EditInfoActivity) target, sourceUri);
                break;
            }
            case 7: {
                // Kind 7: a picked image opens WallpaperSetActivity with request code 1, and a
                // null result does nothing.
                KKStoreTabHostActivity activity = (KKStoreTabHostActivity) target;
                Uri imageUri = (Uri) obj;

                String wpActionPickImage = KKStoreTabHostActivity.wpActionPickImage;
                if (imageUri != null) {
                    Intent use = new Intent(activity, WallpaperSetActivity.class);
                    use.setData(imageUri);
                    activity.startActivityForResult(use, 1);
                }
                break;
            }
            case 10: {
                // Kind 10 wraps the single Uri in a one-element list, passes it with mSelectImages
                // to showSelectedPhoto, and then updates the surface view.
                NewCropPhotoActivity activity = (NewCropPhotoActivity) target;
                Uri uri = (Uri) obj;
                int cropMode = NewCropPhotoActivity.DEFAULT_ZERO;
                if (uri != null) {
                    ArrayList uris = new ArrayList<>();
                    uris.add(uri);
                    activity.showSelectedPhoto(activity.mSelectImages, uris);
                    activity.mSurfaceView.update();
                }
                break;
            }
            default: {
                // Default branch serves the video selector: a null result finishes the activity.
                VideoSelectorActivity activity = (VideoSelectorActivity) target;
                Uri uri = (Uri) obj;

                final ArrayList selected = VideoSelectorActivity.selectedList;
                if (uri != null) {
                    String uriString = uri.toString();
                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(uri);
                } else {
                    activity.finish();
                }
                break;
            }
        }
    }

    @Override
    public final Object execute() {
        // Kind 15 runs the Uploader step and any other kind runs the WorkInitializer step. Neither
        // takes arguments, and the step's result is returned as the critical section's value.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 15:
                return LibraryLambda.call(Uploader.class, "lambda$logAndUpdateState$6", new Class<?>[0], (Uploader) target);
        }
        return LibraryLambda.call(WorkInitializer.class, "lambda$ensureContextsScheduled$0", new Class<?>[0], (WorkInitializer) target);
    }

    @Override
    public final void onOptionsChanged(List value) {
        // Replaces the contents of the picker's existing list in place instead of swapping in a
        // new list.
        IconBackPicker picker = (IconBackPicker) target;
        picker.options.clear();
        picker.options.addAll(value);
        // An empty list leaves selectedOption at its previous value; otherwise the option at index
        // 0 becomes selected.
        if (picker.options.size() > 0) {
            picker.selectedOption = (IconBackOption) picker.options.get(0);
        }
        // The adapter field can be null, in which case the refresh is skipped.
        if (picker.adapter != null) {
            picker.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final Object get() {
        // Reads the scaled minimum fling velocity from the configuration on each call and returns
        // it boxed as an Integer.
        return ((ViewConfiguration) target).getScaledMinimumFlingVelocity();
    }

    @Override
    public final void onError(Throwable error) {
        // A null error is ignored; any other throwable is logged together with its stack trace.
        if (error != null) {
            Log.e("OptionsFecthedListener", "Error loading options", error);
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Passes the touch exploration flag to the search bar's step, with the bar stored as
        // target as the receiver.
        LibraryLambda.call(SearchBar.class, "lambda$new$0", new Class<?>[]{boolean.class}, (SearchBar) target, enabled);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The step's Boolean result is unboxed, so a null result would throw NullPointerException.
        return (Boolean) LibraryLambda.call(BottomSheetDragHandleView.class, "lambda$onBottomSheetStateChanged$0", new Class<?>[]{View.class, AccessibilityViewCommand.CommandArguments.class}, (BottomSheetDragHandleView) target, view, arguments);
    }

    @Override
    public final void run(Canvas canvas) {
        LibraryLambda.call(NavigationView.class, "lambda$dispatchDraw$0", new Class<?>[]{Canvas.class}, (NavigationView) target, canvas);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Returns the insets produced by the search view's step, cast back to WindowInsetsCompat.
        return (WindowInsetsCompat) LibraryLambda.call(SearchView.class, "lambda$setUpStatusBarSpacerInsetListener$5", new Class<?>[]{View.class, WindowInsetsCompat.class}, (SearchView) target, view, windowInsets);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // The step is static, so the receiver is null. The target, which must be a View, goes in
        // as the first argument, ahead of the content info, flags and options.
        return (Boolean) LibraryLambda.call(InputConnectionCompat.class, "lambda$createOnCommitContentListenerUsingPerformReceiveContent$0", new Class<?>[]{View.class, InputContentInfoCompat.class, int.class, Bundle.class}, null, (View) target, inputContentInfo, flags, opts);
    }

    @Override
    public final void onComplete() {
        // Kind 8 shows state 0 on the loading page; any other kind shows state 1 on the
        // latest-themes fragment.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 8:

                ((LoadingPage) target).showState(0);

                break;
            default:
                ((ThemeLatestFragment) target).showState(1);
                break;
        }
    }

    @Override
    public final void a(String message) {
        // Hands the target and the message to a static helper; kind is not used.
        com.ironsource.ot.b((AdNoticeTarget) target, message);
    }
}
