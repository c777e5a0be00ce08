/*
 * Runs the wallpaper editing screen, where stickers are laid over a background bitmap on an
 * EditCanvas and the result can be previewed or saved. onCreate sizes the canvas to the screen's
 * aspect ratio, reads the DIY wallpaper list and the two sticker filters from config files under
 * WallpaperPaths, and starts the bottom picker on the wallpaper grid. The activity is the click
 * listener for the title bar, toggle, preview, confirm and cancel views, and onClick dispatches on
 * the view id. diyWallpapers is the same list object the wallpaper adapter holds, so images added
 * in onActivityResult show up when onResume refreshes the adapter. The temp directory that
 * onActivityResult reads is emptied on every onPause.
 */
package com.renmeria;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.ui.ImagePickRecycle;
import com.renmeria.ui.StickerGLView;
import com.zenroro.launcher.heart.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BuilderHelper;
import unnamed.WallpaperPaths;
import unnamed.FavoritesStore;
import unnamed.WallpaperGridAdapter;
import unnamed.IconMapper;
import unnamed.EditCanvas;
import unnamed.StaticStickerProvider;
import unnamed.BitmapTransform;
import unnamed.BorderSelectListener;
import unnamed.Interpolations;
import unnamed.PendingHandler;
import unnamed.ImageLoadTask;
import unnamed.ListUtil;
import unnamed.AnimationUpdateListener;
import unnamed.AnimationEndListener;
import unnamed.ClickDispatcher3;
import unnamed.Checks;
import unnamed.EditorHelper;
import unnamed.CheckedChangeListener;
import unnamed.ClickDismissListener;
import unnamed.DismissListener;
import unnamed.ColorPrefs;
import unnamed.CancelClickListener;
import unnamed.ConfigFlags;
import unnamed.DialogClickHandler;
import unnamed.TaggedDispatcher;
import unnamed.StickerItem;
import unnamed.DensityUtil;
import unnamed.ImageCache;
import unnamed.LayoutListener;
import unnamed.LiveStickerProvider;
import unnamed.ImageItem;
import unnamed.StickerAdapter;
import unnamed.WallpaperRenderer;
import unnamed.SaveTask;

/**
 * Registered as the click listener for the back button, save text, cancel, confirm, preview button
 * and toggle container in onCreate; onClick tells them apart only by view id.
 */
public class RenmeRiaEdit extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_MODE;
    public EditCanvas editCanvas;
    public WallpaperGridAdapter wallpaperAdapter;
    /**
     * Replaced in onCreate by the resource string arrays, so these initial sizes only apply before
     * onCreate runs.
     */
    public String[] staticCategoryNames = new String[13];
    public String[] liveCategoryNames = new String[6];
    /**
     * After onCreate this is the same list instance held by wallpaperAdapter.items, so inserting
     * into it here changes what the grid shows once it is notified.
     */
    public ArrayList<ImageItem> diyWallpapers;
    public LiveStickerProvider liveStickerProvider;
    public StaticStickerProvider staticStickerProvider;
    public WallpaperRenderer renderer;
    public StickerGLView stickerGLView;
    public String extraPath;
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;
    public PendingHandler pendingHandler;
    /**
     * Stickers still awaiting a decision: the cancel branch of onClick removes every one of them
     * from the canvas, while confirm only empties the list and leaves them placed.
     */
    public final ArrayList<StickerItem> pendingStickers = new ArrayList<>();
    public RadioGroup firstLevelRadioGroup;
    public RecyclerView secondLevelList;
    public ImagePickRecycle imagePickList;
    public LinearLayout confirmContainer;
    public ImageView cancelButton;
    public ImageView confirmButton;
    public EditorHelper editorHelper;
    public LinearLayout titleBar;
    public ImageView backButton;
    public TextView titleText;
    public TextView saveMenuText;
    /**
     * Loaded from config files in onCreate; showStickerCategory does nothing for the static or
     * live tab whose filter is null or empty.
     */
    public String staticStickerFilter;
    public String liveStickerFilter;
    public FrameLayout mainLayout;
    /**
     * Count of images inserted by onActivityResult, used as the next insertion index so they stay
     * ahead of the config-loaded wallpapers.
     */
    public int renmeRiaCount = 0;
    public int itemHeight;
    public int bottomBarHeight;
    public ImageView previewButton;
    public ImageView toggleIcon;
    public FrameLayout toggleContainer;
    /**
     * Only read by the back branch of onClick to decide between asking for confirmation and
     * finishing at once.
     */
    public Boolean hasUnsavedChanges = Boolean.FALSE;
    /**
     * Computed once in onCreate from the display metrics; addSticker uses these to place new
     * stickers at the canvas centre.
     */
    public int canvasWidth;
    public int canvasHeight;
    public DisplayMetrics displayMetrics;
    public LayoutListener layoutListener;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Builds a sticker from the given bitmap, attaches it to the canvas and returns it so the
     * caller can track it. Resources are reached through editorHelper.activity, so onCreate must
     * have set that helper first.
     */
    public static StickerItem addSticker(RenmeRiaEdit renmeRiaEdit, Bitmap bitmap, String name, Boolean isLive) {
        EditorHelper helper = renmeRiaEdit.editorHelper;
        int width = renmeRiaEdit.canvasWidth;
        int height = renmeRiaEdit.canvasHeight;
        AppCompatActivity activity = helper.activity;
        // The delete, overturn and rotate handle icons are decoded again on every call, so each
        // sticker gets its own bitmaps.
        Bitmap deleteIcon = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.wallpaper_edit_page_icon_delete_normal);
        Bitmap overturnIcon = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.wallpaper_edit_page_icon_overturn_normal);
        Bitmap rotateIcon = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.wallpaper_edit_page_icon_rotate_normal);
        // Placed at half the canvas size, e.g. (366, 793) for a 732 by 1586 canvas, before init
        // and the name and live flag are set.
        StickerItem stickerItem = new StickerItem(renmeRiaEdit, bitmap, width / 2, height / 2,
                rotateIcon, overturnIcon, deleteIcon);
        stickerItem.init();
        stickerItem.name = name;
        stickerItem.isLive = isLive;
        renmeRiaEdit.editCanvas.addSticker(stickerItem);
        return stickerItem;
    }

    /**
     * Narrows the sticker list to one category and shows it in the picker; the static and live
     * branches differ only in the filter they check and the adapter listener they attach.
     */
    public static void showStickerCategory(RenmeRiaEdit edit, String name, ArrayList items, Boolean isLive) {
        String str = "sticker_tab";
        if (!isLive.booleanValue()) {
            if (edit.staticStickerFilter != null && edit.staticStickerFilter.length() != 0) {
                // Removes non-matching entries from the caller's list in place, comparing category
                // to name without case, so the passed list is changed even after this returns.
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    if (!((ImageItem) it.next()).category.equalsIgnoreCase(name)) {
                        it.remove();
                    }
                }
                StickerAdapter adapter = new StickerAdapter(edit, items);
                adapter.listener = new FavoritesStore(edit, items, isLive);
                edit.imagePickList.setTabType(str);
                // Orientation 0 is horizontal, so the span count of 2 gives two rows that scroll
                // sideways.
                edit.imagePickList.setLayoutManager(new GridLayoutManager(edit, 2, 0, false));
                edit.imagePickList.setAdapter(adapter);
            }
        } else if (edit.liveStickerFilter != null && edit.liveStickerFilter.length() != 0) {
            Iterator it2 = items.iterator();
            while (it2.hasNext()) {
                if (!((ImageItem) it2.next()).category.equalsIgnoreCase(name)) {
                    it2.remove();
                }
            }
            StickerAdapter adapter = new StickerAdapter(edit, items);
            adapter.listener = new ColorPrefs(edit, 3, items, isLive);
            edit.imagePickList.setTabType(str);
            edit.imagePickList.setLayoutManager(new GridLayoutManager(edit, 2, 0, false));
            edit.imagePickList.setAdapter(adapter);
        }
    }

    /**
     * Builds a 200 ms decelerating animation from 1 to 0 whose update and end listeners get mode
     * 0; createShowAnimator is the same run from 0 to 1 with mode 1.
     */
    public static AnimatorSet createHideAnimator(RenmeRiaEdit edit) {
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.setDuration(200);
        ofFloat.addUpdateListener(new AnimationUpdateListener(edit, 0));
        ofFloat.addListener(new AnimationEndListener(edit, ofFloat, 0));
        animatorSet.play(ofFloat);
        return animatorSet;
    }

    /**
     * Errors while opening or writing the file are printed and then thrown as an IOException, as
     * are errors from flush or close in the finally block.
     */
    public static void saveBitmap(Bitmap bitmap, String path, String fileName) throws IOException {
        FileOutputStream fileOutputStream = null;
        // Both directory creations are single-level mkdir calls whose results are not checked; if
        // the directory is still missing, the failure shows up as FileNotFoundException when the
        // stream is opened.
        if (!new File(path).exists()) {
            new File(path).mkdir();
        }
        if (!new File(WallpaperPaths.rootDir).exists()) {
            new File(WallpaperPaths.rootDir).mkdir();
        }
        File file = new File(path, Interpolations.concat(fileName, ".png"));
        try {
            fileOutputStream = new FileOutputStream(file);
            // A false return from compress becomes an IOException, which passes through the
            // general catch below and is rethrown unchanged rather than wrapped.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                throw new IOException("Bitmap could not be written to " + file.getPath());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            // An exception from flush or close here replaces any exception already thrown inside
            // the try block.
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        }
    }

    public final AnimatorSet createShowAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.setDuration(200);
        ofFloat.addUpdateListener(new AnimationUpdateListener(this, 1));
        ofFloat.addListener(new AnimationEndListener(this, ofFloat, 1));
        animatorSet.play(ofFloat);
        return animatorSet;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 301 is handled; results for any other code are ignored apart from the
        // superclass call.
        if (requestCode == 301) {
            String path = null;
            File[] listFiles = new File(WallpaperPaths.tempDir).listFiles();
            if (listFiles != null && listFiles.length > 0) {
                // The files are ordered with the IconMapper(3) comparator and the first one is
                // taken; a missing or empty temp directory leaves path null, and nothing changes.
                Arrays.sort(listFiles, new IconMapper(3));
                path = listFiles[0].getPath();
            }
            if (path != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                EditCanvas editCanvas = this.editCanvas;
                if (editCanvas != null) {
                    // The picked file becomes the canvas background and invalidate forces a
                    // redraw; with no canvas, the file is still added to the wallpaper list.
                    editCanvas.background = bitmap;
                    editCanvas.invalidate();
                }
                ImageItem imageItem = new ImageItem();
                // The preview URL and the full URL are the same file URI, so the grid shows the
                // picked file itself.
                imageItem.previewUrl = String.valueOf(Uri.fromFile(new File(path)));
                imageItem.url = String.valueOf(Uri.fromFile(new File(path)));
                ArrayList arrayList = this.diyWallpapers;
                // New images are inserted at renmeRiaCount rather than appended. They stay
                // ahead of the config-loaded items, in the order they were added; after two
                // results they sit at 0 and 1.
                int i = this.renmeRiaCount;
                this.renmeRiaCount = i + 1;
                arrayList.add(i, imageItem);
            }
        }
    }

    @Override
    public void onClick(View view) {
        ArrayList pendingList = this.pendingStickers;
        int id = view.getId();
        if (id == R.id.img_back) {
            // With unsaved changes a dialog that cannot be dismissed by back or outside taps asks
            // first; DialogClickHandler(this, 1) handles the positive button and the negative one
            // is handled by CancelClickListener.
            if (this.hasUnsavedChanges.booleanValue()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                builder.setMessage(R.string.confirm_to_exit);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.diy_ok, new DialogClickHandler(this, 1));
                builder.setNegativeButton(R.string.diy_cancel, new CancelClickListener(0));
                builder.show();
            } else {
                finish();
            }
        } else if (id == R.id.text_menu_3) {
            // Disabling the save text means repeated taps start no second SaveTask while one runs;
            // it stays unclickable until something sets it clickable again.
            this.saveMenuText.setClickable(false);
            new SaveTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else if (id == R.id.toggle_image_view) {
            // Hiding the picker also clears the first-level radio selection and flips the icon to
            // point up; showing it only flips the icon and makes the list visible.
            if (this.imagePickList.getVisibility() == View.VISIBLE) {
                this.firstLevelRadioGroup.clearCheck();
                this.toggleIcon.setImageResource(R.drawable.edit_page_button_switch_icon_up);
                this.imagePickList.setVisibility(View.GONE);
            } else {
                this.toggleIcon.setImageResource(R.drawable.edit_page_button_switch_icon_down);
                this.imagePickList.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.edit_eyes_button) {
            // Each preview tap creates a new GL view and renderer and fills them from the current
            // canvas, so the preview reflects every change made so far.
            this.stickerGLView = new StickerGLView(this);
            this.renderer = new WallpaperRenderer();
            AlertDialog create = new AlertDialog.Builder(this).create();
            view = LayoutInflater.from(this).inflate(R.layout.live_wallpaper_edit_preview, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.live_wallpaper_edit_preview);
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.live_wallpaper_edit_root);
            // Tapping the preview image dismisses the dialog.
            imageView.setOnClickListener(new ClickDismissListener(create, 0));
            if (this.editCanvas != null) {
                this.renderer.background = this.editCanvas.background;
                Iterator it = this.editCanvas.stickers.iterator();
                while (it.hasNext()) {
                    StickerItem stickerItem = (StickerItem) it.next();
                    BitmapTransform bitmapStack = new BitmapTransform(this);
                    bitmapStack.frames.clear();
                    ArrayList arrayList = new ArrayList();
                    // Live stickers take their animation frames from
                    // WallpaperPaths.getLiveStickerFiles; any exception there is swallowed and
                    // leaves the list empty.
                    if (stickerItem.isLive) {
                        try {
                            arrayList = WallpaperPaths.getLiveStickerFiles(stickerItem.name);
                        } catch (Exception ignored) {
                        }
                        // An empty frame list shows a network error toast and skips this sticker,
                        // so it gets no layer in the renderer.
                        if (ListUtil.isEmpty(arrayList)) {
                            ListUtil.makeToast(this, R.string.network_error_toast, 0).show();
                            continue;
                        }
                    } else {
                        // A static sticker's file is looked up as the bare name under stickerDir,
                        // then with a .png suffix.
                        File file = new File(WallpaperPaths.stickerDir + File.separator + stickerItem.name);
                        if (!file.exists()) {
                            StringBuilder pathBuilder = new StringBuilder().append(WallpaperPaths.stickerDir).append(File.separator);
                            file = new File(BuilderHelper.concat(stickerItem.name, ".png", pathBuilder));
                        }
                        if (file.exists()) {
                            arrayList.add(file.getAbsolutePath());
                        } else {
                            // With no file on disk the sticker's in-memory bitmap becomes the
                            // single frame and the path list stays empty.
                            bitmapStack.frames.add(stickerItem.bitmap);
                        }
                    }
                    bitmapStack.scale = stickerItem.scale;
                    // convert the sticker center from view pixels to GL coordinates
                    bitmapStack.translateX = (((float) stickerItem.center.x) - ((float) this.editCanvas.getWidth()) / 2.0f) / ((float) this.editCanvas.getWidth()) * 2.0f;
                    // The sign is flipped so upward is positive, and the scale follows width, not
                    // height: on a 600 by 1200 canvas, y = 300 gives (600 - 300) / 1200 * 2 * 1200
                    // / 600 = 1.0.
                    bitmapStack.translateY = ((((float) this.editCanvas.getHeight()) / 2.0f) - ((float) stickerItem.center.y)) / ((float) this.editCanvas.getHeight()) * 2.0f * ((float) this.editCanvas.getHeight()) / ((float) this.editCanvas.getWidth());
                    // The rotation angle is negated, matching the flipped y axis.
                    bitmapStack.rotation = -stickerItem.rotation;
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        bitmapStack.frames.add(BitmapFactory.decodeFile((String) it2.next()));
                    }
                    this.renderer.layers.add(bitmapStack);
                }
            }
            // The GL view is only added when at least one layer was built; otherwise the dialog
            // shows just the inflated layout.
            if (this.renderer.layers.size() != 0) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
                this.stickerGLView.setOnClickListener(new ClickDispatcher3(create, 5));
                this.stickerGLView.setLayoutParams(layoutParams);
                this.stickerGLView.setRenderer(this.renderer);
                this.stickerGLView.onResume();
                frameLayout.addView(this.stickerGLView);
            }
            create.setView(view);
            create.show();
            // Background colour 0 makes the window transparent, and -1 by -1 (match parent) fills
            // the screen; both are set after show.
            create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            create.getWindow().setLayout(-1, -1);
            create.setOnDismissListener(new DismissListener(0, this));
        } else if (id == R.id.iv_confirm) {
            // Confirm keeps the pending stickers on the canvas and only forgets them; the radio
            // group returns with the show animation only while the picker is not gone.
            pendingList.clear();
            if (this.imagePickList.getVisibility() != View.GONE) {
                this.firstLevelRadioGroup.setVisibility(View.VISIBLE);
                createShowAnimator().start();
            }
        } else if (id == R.id.iv_cancel) {
            // Cancel takes each pending sticker off the canvas and redraws, then empties the list,
            // undoing every placement since the last confirm or cancel.
            Iterator it3 = pendingList.iterator();
            while (it3.hasNext()) {
                StickerItem stickerItem2 = (StickerItem) it3.next();
                EditCanvas editCanvas = this.editCanvas;
                editCanvas.stickers.remove(stickerItem2);
                editCanvas.invalidate();
            }
            pendingList.clear();
            if (this.imagePickList.getVisibility() != View.GONE) {
                this.firstLevelRadioGroup.setVisibility(View.VISIBLE);
                createShowAnimator().start();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Characters passed to Uri.encode below as allowed, so they are kept as-is; keeping %
        // means escapes already in a URL are not encoded a second time.
        String str2 = "-![.:/,%?&=]";
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.live_wallpaper_edit_layout);
        String str3 = "extra_path";
        ConfigFlags.setupDecorView(getWindow().getDecorView(), true);
        this.extraPath = getIntent().getStringExtra(str3);
        this.titleBar = (LinearLayout) findViewById(R.id.live_wallpaper_edit_title);
        this.backButton = (ImageView) this.titleBar.findViewById(R.id.img_back);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        this.saveMenuText = (TextView) this.titleBar.findViewById(R.id.text_menu_3);
        this.mainLayout = (FrameLayout) findViewById(R.id.mainLayout);
        this.previewButton = (ImageView) findViewById(R.id.edit_eyes_button);
        this.firstLevelRadioGroup = (RadioGroup) findViewById(R.id.diy_first_level_radio_group);
        this.secondLevelList = (RecyclerView) findViewById(R.id.diy_second_level_rv);
        this.confirmContainer = (LinearLayout) findViewById(R.id.ll_re_container);
        this.cancelButton = (ImageView) findViewById(R.id.iv_cancel);
        this.confirmButton = (ImageView) findViewById(R.id.iv_confirm);
        this.imagePickList = (ImagePickRecycle) findViewById(R.id.edit_pick_recyle);
        this.toggleContainer = (FrameLayout) findViewById(R.id.toggle_image_view);
        this.toggleIcon = (ImageView) findViewById(R.id.edit_page_button_switch_icon);
        this.layoutListener = new LayoutListener(this, 0);
        this.displayMetrics = getResources().getDisplayMetrics();
        // Worked example: a 1080 by 2340 screen at density 3 loses 116 dp = 348 px, giving width
        // 732 and height 2340 / 1080 * 732 = 1586, the screen's aspect ratio.
        this.canvasWidth = this.displayMetrics.widthPixels - DensityUtil.dpToPx(this, 116.0f);
        this.canvasHeight = (int) (((float) this.displayMetrics.heightPixels / this.displayMetrics.widthPixels) * ((float) this.canvasWidth));
        // The cast requires mainLayout's parent to be a RelativeLayout; any other parent makes it
        // throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mainLayout.getLayoutParams();
        layoutParams.width = this.canvasWidth;
        layoutParams.height = this.canvasHeight;
        this.mainLayout.setLayoutParams(layoutParams);
        // Starts empty and is only replaced when the config file yields non-empty text.
        this.diyWallpapers = new ArrayList();
        this.staticCategoryNames = getResources().getStringArray(R.array.static_sticker_categories_name);
        this.liveCategoryNames = getResources().getStringArray(R.array.live_sticker_categories_name);
        FileInputStream fileInputStream = null;
        try {
            // A missing or unreadable config file is ignored, leaving the content empty and the
            // wallpaper list empty.
            fileInputStream = new FileInputStream(WallpaperPaths.wallpaperConfigPath);
        } catch (Exception ignored) {
        }
        String str = "";
        if (fileInputStream != null) {
            try {
                InputStreamReader openResourceReader = new InputStreamReader(fileInputStream, "UTF-8");
                BufferedReader bufferedReader2 = new BufferedReader(openResourceReader);
                StringBuffer stringBuffer = new StringBuffer();
                while (true) {
                    String line = bufferedReader2.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines are joined without separators, which is enough for JSON text.
                    stringBuffer.append(line);
                }
                str = stringBuffer.toString();
            } catch (Exception e3) {
                e3.printStackTrace();
            } finally {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (str != null && str.length() != 0) {
            ArrayList<ImageItem> list = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(str);
                // A missing diy_wallpapers array throws JSONException, which is caught below and
                // leaves the list empty.
                JSONArray diyWallpapers = jsonObject.getJSONArray("diy_wallpapers");
                for (int i = 0; i < diyWallpapers.length(); i++) {
                    ImageItem imageItem = new ImageItem();
                    JSONObject wallpaper = diyWallpapers.getJSONObject(i);
                    // name is required and a missing one ends the loop with a JSONException, while
                    // url and preview_url fall back to empty strings through optString.
                    imageItem.name = wallpaper.getString("name");
                    imageItem.url = wallpaper.optString("url");
                    imageItem.previewUrl = wallpaper.optString("preview_url");
                    // The local file name is derived from the raw preview URL, before encoding
                    // changes it.
                    String fileName = WallpaperPaths.toFileName(imageItem.previewUrl);
                    imageItem.url = Uri.encode(imageItem.url, str2);
                    imageItem.previewUrl = Uri.encode(imageItem.previewUrl, str2);
                    // Cached previews are expected at rootDir + "Net/" + fileName + ".png".
                    imageItem.localPath = new StringBuilder().append(WallpaperPaths.rootDir).append("Net").append("/").append(fileName).append(".png").toString();
                    list.add(imageItem);
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            // Assigned even after a JSON error, so entries parsed before the failure are kept.
            this.diyWallpapers = list;
        }
        this.staticStickerFilter = WallpaperPaths.loadConfig(WallpaperPaths.staticStickerConfigPath);
        this.liveStickerFilter = WallpaperPaths.loadConfig(WallpaperPaths.liveStickerConfigPath);
        this.itemHeight = (int) getResources().getDimension(R.dimen.image_pick_item_height);
        this.bottomBarHeight = DensityUtil.dpToPx(this, 68.0f);
        this.editorHelper = new EditorHelper();
        this.editorHelper.activity = this;
        this.saveMenuText.setVisibility(View.VISIBLE);
        this.saveMenuText.setText(R.string.menuitem_save);
        this.titleText.setText(R.string.menuitem_edit);
        this.backButton.setOnClickListener(this);
        this.saveMenuText.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        // The adapter receives the diyWallpapers reference itself, not a copy.
        ArrayList<ImageItem> items = this.diyWallpapers;
        WallpaperGridAdapter gridAdapter = new WallpaperGridAdapter();
        gridAdapter.listener = null;
        gridAdapter.context = this;
        gridAdapter.items = items;
        // The grid adapter caches up to 12 entries.
        gridAdapter.cache = new LruCache<>(12);
        gridAdapter.inflater = LayoutInflater.from(this);
        this.wallpaperAdapter = gridAdapter;
        StaticStickerProvider staticStickerProvider = new StaticStickerProvider();
        staticStickerProvider.icons = new int[]{R.drawable.sticker_zhu,
                R.drawable.wenzi,
                R.drawable.sticker_emoji,
                R.drawable.sticker_chaiquan2,
                R.drawable.sticker_huangmao,
                R.drawable.sticker_chaiquan,
                R.drawable.sticker_others,
                R.drawable.sticker_xiaotu,
                R.drawable.sticker_xiaobai,
                R.drawable.sticker_huangtu,
                R.drawable.sticker_heimao,
                R.drawable.sticker_zhu2,
                R.drawable.sticker_xiaobaitu,
                R.drawable.sticker_shaonv};
        staticStickerProvider.listener = null;
        staticStickerProvider.inflater = LayoutInflater.from(this);
        getResources().getStringArray(R.array.static_sticker_categories_name);
        this.staticStickerProvider = staticStickerProvider;
        LiveStickerProvider liveStickerProvider = new LiveStickerProvider();
        liveStickerProvider.icons = new int[]{R.drawable.live_xiaozhu,
                R.drawable.live_xiaohong,
                R.drawable.live_dabai,
                R.drawable.live_tuzi,
                R.drawable.live_aoteman,
                R.drawable.live_dazhu};
        liveStickerProvider.listener = null;
        liveStickerProvider.inflater = LayoutInflater.from(this);
        getResources().getStringArray(R.array.live_sticker_categories_name);
        this.liveStickerProvider = liveStickerProvider;
        // The canvas comes from extraPath when that intent extra is non-empty; a failure there is
        // only printed, and the default wallpaper canvas is used instead.
        if (this.editCanvas == null) {
            this.mainLayout.removeAllViews();
            if (!(TextUtils.isEmpty(this.extraPath))) {
                try {
                    this.editCanvas = EditCanvas.fromPath(this, this.extraPath, this.canvasWidth, this.canvasHeight);
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
            }
            if (this.editCanvas == null) {
                this.editCanvas = new EditCanvas(this, WallpaperPaths.getDefaultWallpaper(this), this.canvasWidth - 1, this.canvasHeight - 1);
            }
            ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(-1, -1);
            this.editCanvas.setLayoutParams(layoutParams2);
            EditCanvas editCanvas = this.editCanvas;
            // The canvas is put in editable mode before it is added to mainLayout.
            editCanvas.editable = true;
            this.mainLayout.addView(editCanvas);
        }
        WallpaperGridAdapter wallpaperGridAdapter = this.wallpaperAdapter;
        EditorHelper adapterHelper = new EditorHelper();
        adapterHelper.activity = this;
        // Replaces the null listener set when the adapter was built; the sticker providers get
        // their real listeners in the same way just below.
        wallpaperGridAdapter.listener = adapterHelper;
        this.staticStickerProvider.listener = new TaggedDispatcher((Object) this, 10);
        this.liveStickerProvider.listener = new BorderSelectListener(this, 9);
        this.imagePickList.setVisibility(View.VISIBLE);
        this.toggleIcon.setImageResource(R.drawable.edit_page_button_switch_icon_down);
        this.toggleContainer.setAlpha(1.0f);
        this.imagePickList.setTabType("wallpaper_tab");
        // The wallpaper tab starts as a single horizontal row, unlike the two rows used for
        // sticker tabs.
        this.imagePickList.setLayoutManager(new GridLayoutManager(this, 1, 0, false));
        this.imagePickList.setAdapter(this.wallpaperAdapter);
        this.firstLevelRadioGroup.setOnCheckedChangeListener(new CheckedChangeListener(this));
        this.previewButton.setOnClickListener(this);
        this.toggleContainer.setOnClickListener(this);
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why this happens in onCreate.
        this.pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ImageLoadTask(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The launcher is unregistered only if onCreate got as far as registering it.
        ActivityResultLauncher<PickVisualMediaRequest> launcher = this.pickMediaLauncher;
        if (launcher != null) {
            launcher.unregister();
        }
        try {
            // Clears ImageCache's static entries when the screen is destroyed; any exception from
            // that is ignored.
            ImageCache.entries.clear();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onPause() {
        String[] list;
        super.onPause();
        // Deletes each entry directly inside the temp directory on every pause and ignores failed
        // deletes, so a file read by onActivityResult is gone after the next pause.
        String str = WallpaperPaths.tempDir;
        File file = new File(str);
        if (file.isDirectory()) {
            list = file.list();
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    new File(new StringBuilder().append(str).append(File.separator).append(list[i]).toString()).delete();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so this refresh shows images it inserted into the
        // shared list.
        RecyclerView.Adapter adapter = this.wallpaperAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
