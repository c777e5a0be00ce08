/*
 * Routes clicks from many screens through one listener. Each instance holds an action code and a
 * target object. onClick switches on the code, casts the target to the type that branch expects,
 * and runs that screen's click behaviour. The branches close screens, return chosen apps, open
 * colour pickers, build and publish a framed photo, download and apply themes, open a floating
 * menu, toggle theme likes, set video and 3D wallpapers, and load a wallpaper list. The code and
 * target must be paired correctly when the listener is built, because a mismatch only shows up as
 * a ClassCastException on click. The dispatcher keeps no state of its own between clicks; every
 * change lands in the target.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.da.config.activity.AppRecommendActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerView;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.theme.IconThemeManager;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.midelor.colorpicker.ColorPickerLayout;
import com.midelor.photoframe.CropPhotoActivity;
import com.midelor.photoframe.util.MySurfaceView;
import com.zenroro.launcher.heart.R;
import com.material.widget.FloatingActionMenu;
import com.test3dwallpaper.store.Wallpaper3dPreview;
import com.test3dwallpaper.store.wallpaper3dStoreMain;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Picks the branch in onClick, and with it the concrete type that target must have. Codes 0 to
     * 12 have their own cases, and any other value falls to the default branch, which expects a
     * wallpaper3dStoreMain.
     */
    public final int action;
    /**
     * KeyEvent.Callback is a common supertype of Activity, Dialog and View, so this one field can
     * hold any of the screens, dialogs and widgets the branches cast it to.
     */
    public final KeyEvent.Callback target;

    /**
     * Nothing is checked here. Passing a target whose type does not match the branch for this
     * action compiles, but throws ClassCastException when the view is clicked.
     */
    public ClickDispatcher3(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Only the floating-menu branch (action 7) uses this. There it grows by the menu's
        // animation delay for each item it schedules.
        int delay = 0;
        KeyEvent.Callback callback = this.target;
        switch (action) {
            case 0:
                ((AppRecommendActivity) callback).finish();
                return;
            case 1: {
                // Hands the current selection back to the caller: the selected apps list and the
                // clicked position go into the result intent, the result code -1 is set, and then
                // the activity finishes.
                ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity) callback;
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("intent_key_apps", choseAppsActivity.selectedApps);
                intent.putExtra("extra_click_position", choseAppsActivity.clickPosition);
                choseAppsActivity.setResult(-1, intent);
                choseAppsActivity.finish();
                return;
            }
            case 2:
                // Opens the clock colour picker with initial colour -1 and the boolean flag set.
                // The listener passed is this dispatcher wrapped in a TaggedDispatcher with code
                // 4.
                ColorPickerLayout.showColorPickerDialog((ClockSettingActivity) callback, -1, true, new TaggedDispatcher((Object) this, 4));
                return;
            case 3: {
                // Builds an advanced colour-picker dialog from the palette's host. It reads the
                // host's activity, current colour and alpha-slider setting, and the chosen colour
                // is reported back through ColorPickedCallback when Done is pressed.
                ColorPickerHost colorPickerHost = ((ColorPickerPalette) callback).host;
                Context context = colorPickerHost.getActivity();
                int color = colorPickerHost.color;
                boolean alphaSliderEnabled = colorPickerHost.alphaSliderEnabled;
                ColorPickedCallback colorPickedCallback = new ColorPickedCallback(colorPickerHost);
                int selectedMode = com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout.selectedMode;
                // Inflates the picker layout without a parent, so the dialog builder supplies the
                // container when setView is called.
                com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout layout = (com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout) ((LayoutInflater) context.getSystemService("layout_inflater"))
                        .inflate(R.layout.lib_advanced_colorpicker_layout, null);
                // Alpha visibility is set before the hex filter is chosen, because the filter
                // length below depends on alphaSliderVisible. Setting it later would leave a
                // 7-character limit on an alpha-enabled picker, or a 9-character limit on one
                // without alpha.
                layout.colorPickerView.setAlphaSliderVisible(alphaSliderEnabled);
                if (layout.hexInputEnabled) {
                    boolean alphaSliderVisible = layout.colorPickerView.alphaSliderVisible;
                    TextView hexView = layout.hexView;
                    // with alpha the hex text is #AARRGGBB, otherwise #RRGGBB
                    if (alphaSliderVisible) {
                        hexView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    } else {
                        hexView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    }
                    // This first update shows the view's existing colour. The host colour is
                    // applied and shown again further down.
                    layout.updateHexValue(layout.colorPickerView.getColor());
                }
                // Pushes the host colour into three places that are kept separately: the layout
                // field, the picker view (the false argument is passed through to setColor), and
                // the preview drawable, whose paint is updated and then invalidated so it redraws.
                layout.color = color;
                ColorPickerView colorPickerView = layout.colorPickerView;
                if (colorPickerView != null) {
                    colorPickerView.setColor(color, false);
                }
                ColorPanelDrawable previewDrawable = layout.previewDrawable;
                if (previewDrawable != null) {
                    // The drawable's color field and its paint colour are both set, so that later
                    // reads and the next draw agree.
                    int newColor = previewDrawable.color = layout.color;
                    previewDrawable.paint.setColor(newColor);
                    previewDrawable.invalidateSelf();
                }
                layout.updateHexValue(layout.color);
                // The dialog theme comes from ThemeUtils for this context. Only a positive Done
                // button is added, so dismissing the dialog any other way reports nothing back.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, ThemeUtils.getDialogTheme(context));
                builder.setView(layout).setPositiveButton(R.string.done, new DialogClickListener2(colorPickedCallback, layout));
                builder.show();
                return;
            }
            case 4: {
                CropPhotoActivity cropPhotoActivity = (CropPhotoActivity) callback;
                // change_photo reopens the picker and keeps the screen open. Any other id finishes
                // the activity; only R.id.action builds and publishes a result first, and a failed
                // save keeps the screen open.
                if (view.getId() == R.id.change_photo) {
                    int initialState = CropPhotoActivity.initialState;
                    cropPhotoActivity.launchPhotoPicker();
                } else {
                    if (view.getId() == R.id.action) {
                        try {
                            MySurfaceView mySurfaceView = cropPhotoActivity.panelView;
                            // Snapshots the panel at its current size. A zero width or height
                            // makes createBitmap throw, which the outer catch reports, and the
                            // screen stays open.
                            cropPhotoActivity.backgroundBitmap = Bitmap.createBitmap(mySurfaceView.getWidth(), mySurfaceView.getHeight(), Bitmap.Config.ARGB_8888);
                            mySurfaceView.draw(new Canvas(cropPhotoActivity.backgroundBitmap));
                            if (cropPhotoActivity.backgroundBitmap == null) {
                                return;
                            }
                            // Cuts a photo-sized window out of the centre of the surface snapshot.
                            // For example, a 1080x1920 snapshot and an 800x800 photo give an
                            // origin of (140, 560). If the photo is larger than the snapshot the
                            // offset goes negative and createBitmap throws; the outer catch
                            // reports that and the screen stays open.
                            Bitmap createBitmap = Bitmap.createBitmap(cropPhotoActivity.backgroundBitmap, (cropPhotoActivity.backgroundBitmap.getWidth() - cropPhotoActivity.photoBitmap.getWidth()) / 2, (cropPhotoActivity.backgroundBitmap.getHeight() - cropPhotoActivity.photoBitmap.getHeight()) / 2, cropPhotoActivity.photoBitmap.getWidth(), cropPhotoActivity.photoBitmap.getHeight());
                            cropPhotoActivity.backgroundBitmap = CropPhotoActivity.applyMaskToBitmap(createBitmap, cropPhotoActivity.photoBitmap, new Rect(0, 0, cropPhotoActivity.photoBitmap.getWidth(), cropPhotoActivity.photoBitmap.getHeight()));
                            // Picks the frame overlay. A positive frameResId wins and is decoded
                            // from resources; otherwise a non-empty backFile path is decoded from
                            // disk. If neither applies, maskBitmap keeps whatever value the
                            // activity already held. If decoding fails, it ends up null and the
                            // code takes the frameless path.
                            if (cropPhotoActivity.frameResId > 0) {
                                cropPhotoActivity.maskBitmap = BitmapFactory.decodeResource(cropPhotoActivity.getResources(), cropPhotoActivity.frameResId);
                            } else if (!TextUtils.isEmpty(cropPhotoActivity.backFile)) {
                                cropPhotoActivity.maskBitmap = BitmapFactory.decodeFile(cropPhotoActivity.backFile);
                            }
                            Bitmap bitmap = cropPhotoActivity.maskBitmap;
                            if (bitmap != null) {
                                // With an overlay, the result takes the overlay's size. The masked
                                // photo is drawn at the top-left corner, then the overlay is drawn
                                // over it, both with identity matrices so nothing is scaled.
                                cropPhotoActivity.resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), cropPhotoActivity.maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(cropPhotoActivity.resultBitmap);
                                canvas.drawBitmap(cropPhotoActivity.backgroundBitmap, new Matrix(), null);
                                canvas.drawBitmap(cropPhotoActivity.maskBitmap, new Matrix(), null);
                            } else {
                                // Without an overlay, every frame number except 16 scales the
                                // masked photo to fit inside a square of frameHelper.size, then
                                // takes 10 pixels off each side. For example, size 500 and an
                                // 800x1000 bitmap give min(0.625, 0.5) = 0.5, so 400x500 becomes
                                // 390x490.
                                if (cropPhotoActivity.frameNumber != 16) {
                                    Bitmap bitmap2 = cropPhotoActivity.backgroundBitmap;
                                    int targetSize = cropPhotoActivity.frameHelper.size;
                                    int width = bitmap2.getWidth();
                                    int height = bitmap2.getHeight();
                                    float min = Math.min(((float) targetSize) / ((float) width), ((float) targetSize) / ((float) height));
                                    cropPhotoActivity.backgroundBitmap = Bitmap.createScaledBitmap(bitmap2, ((int) (((float) width) * min)) - 10, ((int) (((float) height) * min)) - 10, true);
                                }
                                // getFrameRects returns at least three rects, and only the first
                                // is used to cut the result. max compares the helper size to the
                                // bitmap's longer side. For example, 500 over 490 is about 1.02,
                                // so no change is made; only when the bitmap is larger than the
                                // size (max below 1) are the rect edges divided by max to enlarge
                                // them.
                                Rect[] rects = cropPhotoActivity.frameHelper.getFrameRects(cropPhotoActivity.backgroundBitmap);
                                Rect rect = rects[0];
                                float max = ((float) cropPhotoActivity.frameHelper.size) / ((float) Math.max(cropPhotoActivity.backgroundBitmap.getWidth(), cropPhotoActivity.backgroundBitmap.getHeight()));
                                if (max < 1.0f) {
                                    rect.top = (int) (((float) rect.top) / max);
                                    rect.right = (int) (((float) rect.right) / max);
                                    rect.left = (int) (((float) rect.left) / max);
                                    rect.bottom = (int) (((float) rect.bottom) / max);
                                }
                                // The right and bottom edges are moved out by one pixel before the
                                // source rect is taken. For example, (10,20)-(100,200) becomes
                                // (10,20)-(101,201), which is 91x181, and the result bitmap gets
                                // that size too.
                                int right = ++rect.right;
                                int bottom = ++rect.bottom;
                                int left = rect.left;
                                int top = rect.top;
                                Rect rect2 = rects[1];
                                Rect rect3 = rects[2];
                                rect3.width();
                                rect3.height();
                                rect2.width();
                                rect2.height();
                                cropPhotoActivity.resultBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                                // Copies the chosen region of the photo into the result at full
                                // scale. Destination and source are the same size, so no
                                // resampling happens.
                                new Canvas(cropPhotoActivity.resultBitmap).drawBitmap(cropPhotoActivity.backgroundBitmap, new Rect(left, top, right, bottom), new Rect(0, 0, rect.width(), rect.height()), null);
                            }
                            // Fixed name, so every save overwrites the same cache file. An
                            // IOException is only logged, and the file uri is then not added.
                            File file = new File(cropPhotoActivity.getExternalCacheDir(), "four_bitmap.png");
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                cropPhotoActivity.resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                fileOutputStream.close();
                                cropPhotoActivity.pendingItems.add(Uri.fromFile(file));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // This second save is the one that counts. A null path is turned into
                            // an IOException so that the outer catch shows the failure toast and
                            // keeps the screen open.
                            String photoPath = Checks.saveBitmapToFile(cropPhotoActivity, cropPhotoActivity.resultBitmap);
                            if (photoPath == null) {
                                throw new IOException("Could not save the photo");
                            }
                            // A widget config holds one photo path in slot 0. The old file at that
                            // path is deleted and the slot replaced; an empty list gets the path
                            // appended. saveSlot then persists the updated config.
                            PhotoFrameEntry config = cropPhotoActivity.widgetConfig;
                            if (config != null) {
                                ArrayList photoPaths = config.items;
                                if (photoPaths.size() > 0) {
                                    new File((String) photoPaths.get(0)).delete();
                                    photoPaths.set(0, photoPath);
                                } else {
                                    photoPaths.add(photoPath);
                                }
                                PhotoFrameEntry widgetConfig = cropPhotoActivity.widgetConfig;
                                widgetConfig.items = photoPaths;
                                cropPhotoActivity.configLoader.saveSlot(widgetConfig);
                            }
                            int frameType = FrameConstants.frameType;
                            // Tells listeners in this app that a new frame photo exists. It
                            // carries the saved path and the frame name, plus a list of uris
                            // chosen per frame number below.
                            Intent intent2 = new Intent("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT");
                            intent2.putExtra("photo_file_path", photoPath);
                            intent2.putExtra("type_frame", cropPhotoActivity.frameName);
                            Objects.toString(cropPhotoActivity.pendingItems);
                            Objects.toString(cropPhotoActivity.selectedUris);
                            int frameNumber = cropPhotoActivity.frameNumber;
                            // Frame numbers 12, 14, 17 and 21 send pendingItems, which includes
                            // the cached PNG uri when writing it succeeded, under both list keys.
                            // Every other frame sends selectedUris under the file-path key only.
                            if (frameNumber == 12) {
                                if (cropPhotoActivity.pendingItems.size() > 1) {
                                    Objects.toString(cropPhotoActivity.pendingItems.get(0));
                                    Objects.toString(cropPhotoActivity.pendingItems.get(1));
                                }
                                intent2.putParcelableArrayListExtra("selected_crop_photo_path", cropPhotoActivity.pendingItems);
                                intent2.putParcelableArrayListExtra("selected_photo_file_path", cropPhotoActivity.pendingItems);
                            } else if (frameNumber == 14) {
                                intent2.putParcelableArrayListExtra("selected_crop_photo_path", cropPhotoActivity.pendingItems);
                                intent2.putParcelableArrayListExtra("selected_photo_file_path", cropPhotoActivity.pendingItems);
                            } else if (frameNumber == 17) {
                                intent2.putParcelableArrayListExtra("selected_crop_photo_path", cropPhotoActivity.pendingItems);
                                intent2.putParcelableArrayListExtra("selected_photo_file_path", cropPhotoActivity.pendingItems);
                            } else if (frameNumber == 21) {
                                intent2.putParcelableArrayListExtra("selected_crop_photo_path", cropPhotoActivity.pendingItems);
                                intent2.putParcelableArrayListExtra("selected_photo_file_path", cropPhotoActivity.pendingItems);
                            } else {
                                intent2.putParcelableArrayListExtra("selected_photo_file_path", cropPhotoActivity.selectedUris);
                            }
                            // Restricts delivery to receivers in this app's own package.
                            intent2.setPackage(cropPhotoActivity.getPackageName());
                            cropPhotoActivity.sendBroadcast(intent2);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            Toast.makeText(cropPhotoActivity, "Could not save the photo", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Runs for every click that is not change_photo, unless the save failed.
                    cropPhotoActivity.finish();
                }
                return;
            }
            case 5:
                ((AlertDialog) callback).dismiss();
                return;
            case 6: {
                DownLoadButton downLoadButton = (DownLoadButton) callback;
                // Nothing happens when the button has no download activity attached. With no
                // network, only the error toast shows. Otherwise the button's state chooses the
                // work: state 0 downloads or asks for purchase, state 2 applies the downloaded
                // theme, and any other state does nothing.
                ThemeDownloadActivity themeDownloadActivity = downLoadButton.downloadActivity;
                if (themeDownloadActivity != null) {
                    int state = downLoadButton.state;
                    if (!NetworkUtil.isNetworkAvailable(themeDownloadActivity.getApplicationContext())) {
                        ListUtil.makeToast(themeDownloadActivity, R.string.network_error, 0).show();
                    } else {
                        if (state == 0) {
                            // Downloads go ahead for free themes, or for prime themes once a
                            // purchase is recorded. The download also needs a non-empty URL and
                            // the activity's own button still in state 0. It runs as
                            // DownloadThemeTask in the view model's scope, so its lifetime follows
                            // the view model rather than this click.
                            if (!themeDownloadActivity.themeInfo.isPrime || KKStoreTabHostActivity.isPurchased) {
                                if (!NetworkUtil.isNetworkAvailable(themeDownloadActivity.getApplicationContext()) || TextUtils.isEmpty(themeDownloadActivity.themeInfo.downloadUrl)) {
                                    ListUtil.makeToast(themeDownloadActivity, R.string.network_error, 0).show();
                                } else if (themeDownloadActivity.downloadButton.state == 0) {
                                    ThemeDownloadViewModel viewModel = themeDownloadActivity.viewModel;
                                    ThemeItem themeItem = themeDownloadActivity.themeInfo;
                                    String downloadUrl = themeItem.downloadUrl;
                                    String themeId = themeItem.themeId;
                                    ListUtil.launch(ViewModelKt.getViewModelScope(viewModel), null, new DownloadThemeTask(viewModel, downloadUrl, themeId, themeItem, null), 3);
                                }
                            } else {
                                // Prime themes without a purchase open the purchase screen by the
                                // plain action name first, then by the package-qualified name. If
                                // both fail to start, the exceptions are swallowed and the click
                                // does nothing visible.
                                Intent intent3 = new Intent("PrimeActivity");
                                intent3.setPackage(themeDownloadActivity.getPackageName());
                                intent3.setFlags(268435456);
                                try {
                                    themeDownloadActivity.startActivity(intent3);
                                } catch (Exception unused) {
                                    Intent intent4 = new Intent("com.welrovan.PrimeActivity");
                                    intent4.setPackage(themeDownloadActivity.getPackageName());
                                    intent4.setFlags(268435456);
                                    try {
                                        themeDownloadActivity.startActivity(intent4);
                                    } catch (Exception unused2) {
                                    }
                                }
                            }
                        } else if (state == 2) {
                            ThemeItem themeItem = themeDownloadActivity.themeInfo;
                            // The applying flag is set before any work starts, so a second tap
                            // while this item is applying skips the whole block.
                            if (!themeItem.applying) {
                                themeItem.applying = true;
                                // Applying sends two broadcasts restricted to this package: one
                                // naming the theme package, and the package-prefixed
                                // ACTION_APPLY_THEME carrying the title and package. It then shows
                                // a cancelable progress dialog.
                                Intent intent5 = new Intent("action_download_and_apply_theme");
                                intent5.putExtra("extra_theme_package_name", themeDownloadActivity.themeInfo.packageName);
                                intent5.setPackage(themeDownloadActivity.getPackageName());
                                themeDownloadActivity.sendBroadcast(intent5);
                                ThemeDownloadActivity themeDownloadActivity2 = themeDownloadActivity.activity;
                                themeDownloadActivity.progressDialog = new ThemeApplyDialog(themeDownloadActivity2, R.style.ThemeCustomDialog, R.layout.theme_download_dialog);
                                themeDownloadActivity.progressDialog.setProgressStyle(0);
                                themeDownloadActivity.progressDialog.setCancelable(true);
                                Window window = themeDownloadActivity.progressDialog.getWindow();
                                if (window != null) {
                                    window.getAttributes().gravity = 17;
                                }
                                themeDownloadActivity.progressDialog.setCanceledOnTouchOutside(true);
                                themeDownloadActivity.progressDialog.show();
                                String applyAction = themeDownloadActivity.getPackageName() + ".ACTION_APPLY_THEME";
                                Intent intent6 = new Intent(applyAction);
                                intent6.putExtra("EXTRA_THEME_FILE_NAME", themeDownloadActivity.themeInfo.title);
                                intent6.putExtra("EXTRA_THEME_PKG", themeDownloadActivity.themeInfo.packageName);
                                intent6.putExtra("EXTRA_THEME_NAME", themeDownloadActivity.themeInfo.title);
                                intent6.setPackage(themeDownloadActivity.getPackageName());
                                themeDownloadActivity.sendBroadcast(intent6);
                                MutableLiveData mutableLiveData = ThemeStore.themeLiveData;
                                ThemeItem appliedTheme = themeDownloadActivity.themeInfo;
                                // Publishes the applied theme to the store and records the title
                                // under Logger2.baseDir. TaskRunnable3 with code 26 is posted on
                                // the download button to run after 500 ms.
                                ThemeStore.appliedTheme.send(appliedTheme);
                                MutableLiveData recordLiveData = ThemeRecorder.recordLiveData;
                                ThemeRecorder.record(themeDownloadActivity.activity, Logger2.baseDir, themeDownloadActivity.themeInfo.title);
                                themeDownloadActivity.downloadButton.postDelayed(new TaskRunnable3(themeDownloadActivity, 26), 500L);
                                String trim = themeDownloadActivity.themeInfo.title.trim();
                                String jpgPath = BuilderHelper.build(new StringBuilder(), Logger2.baseDir, trim, "/wallpaper.jpg");
                                String pngPath = BuilderHelper.build(new StringBuilder(), Logger2.baseDir, trim, "/wallpaper.png");
                                // A wallpaper bundled with the theme is looked for under
                                // baseDir/<trimmed title>. wallpaper.jpg is preferred over
                                // wallpaper.png, and either is applied on the thread-pool
                                // executor. The task holds the activity only weakly, so it does
                                // not keep a closed screen alive. With neither file present,
                                // applying is finished straight away.
                                if (Logger2.exists(jpgPath)) {
                                    WallpaperApplyTask wallpaperApplyTask = new WallpaperApplyTask();
                                    wallpaperApplyTask.activityRef = new WeakReference<>(themeDownloadActivity);
                                    wallpaperApplyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{jpgPath});
                                } else if (Logger2.exists(pngPath)) {
                                    WallpaperApplyTask wallpaperApplyTask2 = new WallpaperApplyTask();
                                    wallpaperApplyTask2.activityRef = new WeakReference<>(themeDownloadActivity);
                                    wallpaperApplyTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{pngPath});
                                } else {
                                    themeDownloadActivity.finishApplying();
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 7: {
                FloatingActionMenu floatingActionMenu = (FloatingActionMenu) callback;
                // A click on an open menu closes it. A closed menu is marked opened first, then
                // its icon animation and item reveals are started.
                if (floatingActionMenu.opened) {
                    floatingActionMenu.close();
                } else if (!floatingActionMenu.opened) {
                    floatingActionMenu.opened = true;
                    int delayStep = floatingActionMenu.animationDelay;
                    MenuIconAnimation iconAnimation = floatingActionMenu.iconAnimation;
                    int duration = floatingActionMenu.animationDuration;
                    ModeDispatcher modeDispatcher = iconAnimation.dispatcher;
                    // The shared icon animator is cancelled before it is reconfigured, so a
                    // running close animation cannot keep going with old values. It is then reset
                    // from the icon animation's start value to its end value, with the menu's
                    // duration and interpolator.
                    AnimatorHolder animatorHolder = (AnimatorHolder) modeDispatcher.target;
                    ((ValueAnimator) animatorHolder.animator).cancel();
                    ((ValueAnimator) animatorHolder.animator).setFloatValues(iconAnimation.startValue, iconAnimation.endValue);
                    ((ValueAnimator) animatorHolder.animator).setDuration((long) duration);
                    ((ValueAnimator) animatorHolder.animator).setInterpolator(iconAnimation.interpolator);
                    ((ValueAnimator) animatorHolder.animator).start();
                    // reveal the items one after another, from the last child upwards
                    for (int index = floatingActionMenu.buttonCount - 1; index >= 0; index--) {
                        View childAt = floatingActionMenu.getChildAt(index);
                        if (childAt != floatingActionMenu.menuButton) {
                            floatingActionMenu.handler.postDelayed(new TaskRunnable(childAt, 6), (long) delay);
                            delay += delayStep;
                        }
                    }
                    floatingActionMenu.requestFocus();
                }
                return;
            }
            case 8:
                ((IconShapeSettingActivity) callback).binding.toggleView.toggle();
                return;
            case 9: {
                ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) callback;
                // Likes are stored under the theme title when the theme has a download URL, and
                // under its package name otherwise. The same key and count field are chosen that
                // way at every step below. The stored count and liked flag are read fresh first,
                // so the toggle follows what was saved rather than the screen.
                ThemeItem themeItem = themeApplyActivity.themeInfo;
                if (themeItem.downloadUrl != null) {
                    themeApplyActivity.likeCount = IconThemeManager.getThemeLikeNum(themeApplyActivity, themeItem.title, themeItem.likeCount);
                    themeApplyActivity.isLiked = IconThemeManager.getThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.title);
                } else {
                    themeApplyActivity.likeCount = IconThemeManager.getThemeLikeNum(themeApplyActivity, themeItem.packageName, themeItem.packageLikeCount);
                    themeApplyActivity.isLiked = IconThemeManager.getThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.packageName);
                }
                if (!themeApplyActivity.isLiked) {
                    // Liking adds one to the stored count and shows it. For example, a stored 10
                    // shows 11, saves 11, and writes 11 into the matching count field of the item.
                    // The activity's likeCount keeps the 10 read above.
                    IconThemeManager.setLikeNumAdd(themeApplyActivity.themeInfo);
                    themeApplyActivity.likeNumView.setText(String.valueOf(themeApplyActivity.likeCount + 1));
                    ThemeItem themeItem2 = themeApplyActivity.themeInfo;
                    if (themeItem2.downloadUrl != null) {
                        IconThemeManager.setThemeLikeNum(themeApplyActivity, themeItem2.title, themeApplyActivity.likeCount + 1);
                    } else {
                        IconThemeManager.setThemeLikeNum(themeApplyActivity, themeItem2.packageName, themeApplyActivity.likeCount + 1);
                    }
                    ThemeItem themeItem3 = themeApplyActivity.themeInfo;
                    if (themeItem3.downloadUrl != null) {
                        themeItem3.likeCount = themeApplyActivity.likeCount + 1;
                    } else {
                        themeItem3.packageLikeCount = themeApplyActivity.likeCount + 1;
                    }
                    themeApplyActivity.likeView.setImageResource(R.drawable.ic_love_selected);
                    ThemeItem themeItem4 = themeApplyActivity.themeInfo;
                    if (themeItem4.downloadUrl != null) {
                        IconThemeManager.setThemeIsLike(themeApplyActivity, themeItem4.title, true);
                    } else {
                        IconThemeManager.setThemeIsLike(themeApplyActivity, themeItem4.packageName, true);
                    }
                    themeApplyActivity.themeInfo.liked = true;
                } else {
                    // Unliking mirrors the like path with minus one: the count is saved and shown
                    // one lower, the plain heart icon is set, and the liked flag is cleared in
                    // storage and on the item.
                    IconThemeManager.setLikeNumMin(themeApplyActivity.themeInfo);
                    themeApplyActivity.likeNumView.setText(String.valueOf(themeApplyActivity.likeCount - 1));
                    ThemeItem themeItem2 = themeApplyActivity.themeInfo;
                    if (themeItem2.downloadUrl != null) {
                        IconThemeManager.setThemeLikeNum(themeApplyActivity, themeItem2.title, themeApplyActivity.likeCount - 1);
                    } else {
                        IconThemeManager.setThemeLikeNum(themeApplyActivity, themeItem2.packageName, themeApplyActivity.likeCount - 1);
                    }
                    ThemeItem themeItem3 = themeApplyActivity.themeInfo;
                    if (themeItem3.downloadUrl != null) {
                        themeItem3.likeCount = themeApplyActivity.likeCount - 1;
                    } else {
                        themeItem3.packageLikeCount = themeApplyActivity.likeCount - 1;
                    }
                    themeApplyActivity.likeView.setImageResource(R.drawable.ic_love);
                    ThemeItem themeItem4 = themeApplyActivity.themeInfo;
                    if (themeItem4.downloadUrl != null) {
                        IconThemeManager.setThemeIsLike(themeApplyActivity, themeItem4.title, false);
                    } else {
                        IconThemeManager.setThemeIsLike(themeApplyActivity, themeItem4.packageName, false);
                    }
                    themeApplyActivity.themeInfo.liked = false;
                }
                return;
            }
            case 10: {
                ThemeDownloadActivity themeDownloadActivity3 = (ThemeDownloadActivity) callback;
                ThemeItem themeItem = themeDownloadActivity3.themeInfo;
                // Same toggle as the apply screen, but this screen always keys by title and writes
                // likeCount. It also plays the like animation after either direction.
                themeDownloadActivity3.likeCount = IconThemeManager.getThemeLikeNum(themeDownloadActivity3, themeItem.title, themeItem.likeCount);
                themeDownloadActivity3.isLiked = IconThemeManager.getThemeIsLike(themeDownloadActivity3, themeDownloadActivity3.themeInfo.title);
                if (!themeDownloadActivity3.isLiked) {
                    IconThemeManager.setLikeNumAdd(themeDownloadActivity3.themeInfo);
                    themeDownloadActivity3.likeNumView.setText("" + (themeDownloadActivity3.likeCount + 1));
                    IconThemeManager.setThemeLikeNum(themeDownloadActivity3, themeDownloadActivity3.themeInfo.title, themeDownloadActivity3.likeCount + 1);
                    themeDownloadActivity3.themeInfo.likeCount = themeDownloadActivity3.likeCount + 1;
                    themeDownloadActivity3.likeView.setImageResource(R.drawable.ic_love_selected);
                    IconThemeManager.setThemeIsLike(themeDownloadActivity3, themeDownloadActivity3.themeInfo.title, true);
                    themeDownloadActivity3.themeInfo.liked = true;
                } else {
                    IconThemeManager.setLikeNumMin(themeDownloadActivity3.themeInfo);
                    themeDownloadActivity3.likeNumView.setText("" + (themeDownloadActivity3.likeCount - 1));
                    IconThemeManager.setThemeLikeNum(themeDownloadActivity3, themeDownloadActivity3.themeInfo.title, themeDownloadActivity3.likeCount - 1);
                    themeDownloadActivity3.themeInfo.likeCount = themeDownloadActivity3.likeCount - 1;
                    themeDownloadActivity3.likeView.setImageResource(R.drawable.ic_love);
                    IconThemeManager.setThemeIsLike(themeDownloadActivity3, themeDownloadActivity3.themeInfo.title, false);
                    themeDownloadActivity3.themeInfo.liked = false;
                }
                themeDownloadActivity3.likeView.startAnimation(AnimationUtils.loadAnimation(themeDownloadActivity3, R.anim.like_icon_anim));
                return;
            }
            case 11: {
                VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) callback;
                // When the preview is playing, the video is set as wallpaper and the screen
                // finishes. When it is not playing, the video is downloaded first.
                if (videoPreviewActivity.videoView.isPlaying()) {
                    WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(videoPreviewActivity.getApplicationContext()).getWallpaperInfo();
                    // If no live wallpaper is active, or the active one belongs to another
                    // package, the video path and name are saved and this app's video wallpaper
                    // service is started.
                    if (wallpaperInfo == null || !wallpaperInfo.getPackageName().equals(videoPreviewActivity.getPackageName())) {
                        ContextFunctionsKt.saveVideoPath(videoPreviewActivity.activity, videoPreviewActivity.videoPath);
                        ContextFunctionsKt.saveVideoName(videoPreviewActivity.activity, videoPreviewActivity.videoName);
                        VideoWallpaperService.startVideoWallpaper(videoPreviewActivity.activity);
                        ListUtil.makeToast(videoPreviewActivity.activity, R.string.first_set, 1).show();
                    } else {
                        // our live wallpaper is already active, only switch the video it plays
                        Intent intent7 = new Intent("change_video");
                        intent7.setPackage(videoPreviewActivity.getPackageName());
                        videoPreviewActivity.sendBroadcast(intent7);
                        ContextFunctionsKt.saveVideoPath(videoPreviewActivity.activity, videoPreviewActivity.videoPath);
                        ContextFunctionsKt.saveVideoName(videoPreviewActivity.activity, videoPreviewActivity.videoName);
                        String thumbUrl = videoPreviewActivity.thumbUrl;
                        // When a thumbnail URL exists, any old thumbnail file for this video name
                        // is deleted. Then ThumbDownloadTask is started for the thumb directory
                        // and the type-prefixed file name. Any exception while starting it is
                        // ignored.
                        if (thumbUrl != null) {
                            String videoName = videoPreviewActivity.videoName;
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(KKStoreTabHostActivity.j);
                            String separator = File.separator;
                            sb2.append(separator);
                            sb2.append(".ThemePlay/wallpaper/thumb");
                            sb2.append(separator);
                            sb2.append("type_video_wallpaper");
                            String thumbPath = BuilderHelper.concat(videoName, ".png", sb2);
                            File file2 = new File(thumbPath);
                            if (file2.exists()) {
                                file2.delete();
                            }
                            String thumbDir = BuilderHelper.build(new StringBuilder(), KKStoreTabHostActivity.j, separator, ".ThemePlay/wallpaper/thumb");
                            String thumbName = MathUtil.join("type_video_wallpaper", videoName, ".png");
                            try {
                                new ThumbDownloadTask(thumbUrl, thumbDir, thumbName).execute(new Void[0]);
                            } catch (Exception unused3) {
                            }
                        }
                        ListUtil.makeToast(videoPreviewActivity.activity, R.string.second_set, 1).show();
                    }
                    videoPreviewActivity.finish();
                } else {
                    // The download button is made unclickable before the task starts, so repeated
                    // taps cannot launch a second download. The task gets the URLs, the name and
                    // the button for progress, and is stored on the activity.
                    videoPreviewActivity.downloadButton.setClickable(false);
                    VideoDownloadTask downloadTask = new VideoDownloadTask(1);
                    downloadTask.activity = videoPreviewActivity;
                    downloadTask.videoUrl = videoPreviewActivity.videoUrl;
                    downloadTask.thumbUrl = videoPreviewActivity.thumbUrl;
                    downloadTask.videoName = videoPreviewActivity.videoName;
                    downloadTask.progressButton = videoPreviewActivity.downloadButton;
                    downloadTask.activityRef = new WeakReference<>(videoPreviewActivity);
                    videoPreviewActivity.downloadTask = downloadTask;
                    downloadTask.execute(new String[0]);
                    videoPreviewActivity.getApplicationContext();
                }
                return;
            }
            case 12: {
                Wallpaper3dPreview wallpaper3dPreview = (Wallpaper3dPreview) callback;
                Intent primeIntent;
                try {
                    boolean previewMode = wallpaper3dPreview.isPreviewMode;
                    WallpaperItem wallpaperItem;
                    // Three outcomes. Preview mode saves the URLs under picPreURL and only reports
                    // success. A free theme, a missing item or a completed purchase applies the
                    // wallpaper. A prime item without a purchase falls through to open the
                    // purchase screen.
                    if (previewMode || (wallpaperItem = wallpaper3dPreview.wallpaperItem) == null || !wallpaperItem.isPrime || wallpaper3dStoreMain.isPurchased) {
                        if (previewMode) {
                            wallpaper3dPreview.wallpaperSet = true;
                            ListUtil.saveList(wallpaper3dPreview.imageUrls, wallpaper3dPreview.prefs, "picPreURL");
                            ScreenDimensions.makeToast(wallpaper3dPreview.appContext, 0, "Set wallpaper successfully").show();
                            return;
                        }
                        ListUtil.saveList(wallpaper3dPreview.imageUrls, wallpaper3dPreview.prefs, "picURL");
                        // When applyWallpaper returns false, TaskRunnable with code 20 runs on the
                        // activity and nothing else is saved or sent.
                        if (!Wallpaper3dPreview.applyWallpaper(wallpaper3dPreview.appContext, wallpaper3dPreview.wallpaperPath)) {
                            ContextFunctionsKt.runOnActivity(wallpaper3dPreview, new TaskRunnable(this, 20));
                            return;
                        }
                        ScreenDimensions.makeToast(wallpaper3dPreview.appContext, 0, "Set wallpaper successfully").show();
                        ArrayList arrayList = wallpaper3dPreview.imageUrls;
                        // After a successful apply with a non-null URL list, the list is saved
                        // again under picURL. A setWallpaper broadcast goes to this package, the
                        // item type is committed synchronously as WALLPAPER_SET_TYPE, and the
                        // preview is told the wallpaper was applied.
                        if (arrayList != null) {
                            ListUtil.saveList(arrayList, wallpaper3dPreview.prefs, "picURL");
                            Intent intent8 = new Intent();
                            intent8.setPackage(wallpaper3dPreview.getPackageName());
                            intent8.setAction("setWallpaper");
                            wallpaper3dPreview.sendBroadcast(intent8);
                            wallpaper3dPreview.prefs.edit().putString("WALLPAPER_SET_TYPE", wallpaper3dPreview.wallpaperItem.type).commit();
                            wallpaper3dPreview.onWallpaperApplied();
                        }
                        return;
                    }
                    primeIntent = new Intent("PrimeActivity");
                    primeIntent.setPackage(wallpaper3dPreview.getPackageName());
                    primeIntent.setFlags(268435456);
                } catch (ActivityNotFoundException unused4) {
                    try {
                        wallpaper3dPreview.appContext.startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER").addFlags(268435456));
                    } catch (ActivityNotFoundException unused5) {
                    }
                    return;
                }
                try {
                    // Started outside the try above, so a failure here never reaches the chooser
                    // fallback and is simply ignored.
                    wallpaper3dPreview.startActivity(primeIntent);
                } catch (Exception unused6) {
                }
                return;
            }
            default: {
                // Loads the 3D wallpaper list in the background and reports to the store's data
                // listener.
                wallpaper3dStoreMain storeMain = (wallpaper3dStoreMain) callback;
                WallpaperDataListener dataListener = storeMain.dataListener;
                WallpaperListLoader listLoader = new WallpaperListLoader();
                listLoader.listener = dataListener;
                File externalFilesDir = storeMain.getExternalFilesDir(null);
                // The data file sits in the app's external files directory under
                // WallpaperFiles.dataFileName. When that directory is unavailable, the loader's
                // file is left unset but the loader still runs.
                if (externalFilesDir != null) {
                    String dataPath = externalFilesDir + File.separator + WallpaperFiles.dataFileName;
                    listLoader.file = new File(dataPath);
                }
                listLoader.execute(new Void[0]);
                return;
            }
        }
    }
}
