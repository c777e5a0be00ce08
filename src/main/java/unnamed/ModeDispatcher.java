/*
 * Serves many unrelated callbacks from one class, chosen by the integer mode given at
 * construction. target holds the object a mode works on, and most callbacks cast it to the type
 * their mode expects, so a mismatched mode and target fails with ClassCastException. getInstance
 * shares one mode-1 instance wrapping a WallpaperManager. The Context constructor gives mode 15
 * shared preferences, which loadSlot and saveSlot use. The int constructor gives mode 19 a
 * listener set for removeListener. release and tryAcquire treat target as a LockState guarded by
 * this object's monitor, and setProducts replaces target outright.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.QueryProductDetailsParams;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.decorator.IconDecOption;
import com.google.android.gms.internal.play_billing.zzco;
import com.iconlib.edit.studio.bean.Logo;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.midelor.photoframe.CropPhotoActivity;
import com.zenroro.H5game.game.Jumpone;
import com.zenroro.H5game.game.Plane;
import com.zenroro.H5game.game.Tacit;
import com.zenroro.launcher.allapps.AllAppsContainerView;
import com.zenroro.launcher.heart.R;

import java.util.Objects;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class ModeDispatcher implements ActivityResultCallback, ValueListener, ListCallback, ImageTarget, ResultCallback, GameCallback, BackCallback, SliderListener {
    /**
     * Lazily created shared instance, always read and written under lock.
     */
    public static ModeDispatcher instance;
    public static final Object lock = new Object();
    public final int mode;
    public Object target;

    /**
     * Mode 15 targets the multi-process "rahmen_share_pre" preferences; every other mode gets the
     * application-wide WallpaperManager.
     */
    public ModeDispatcher(Context context, int mode) {
        this.mode = mode;
        switch (mode) {
            case 15:
                target = context.getSharedPreferences("rahmen_share_pre", Context.MODE_MULTI_PROCESS);
                return;
            default:
                WallpaperManager wm = WallpaperManager.getInstance(context.getApplicationContext());
                target = wm;
        }
    }

    public ModeDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Only mode 19 gets a target here (an insertion-ordered set); other modes leave target null
     * until it is assigned elsewhere.
     */
    public ModeDispatcher(int mode) {
        this.mode = mode;
        switch (mode) {
            case 19:
                target = new LinkedHashSet();
                return;
        }
    }

    /**
     * The whole check runs under lock, so concurrent first callers receive the same object.
     * PlatformCompat decides between the ExtendedWallpaperSetter subclass and this class, and the
     * instance keeps only the application context.
     */
    public static ModeDispatcher getInstance(Context context) {

        synchronized (lock) {
            if (instance == null) {
                if (PlatformCompat.useExtendedSetter()) {
                    instance = new ExtendedWallpaperSetter(context.getApplicationContext(), 1);
                } else {
                    instance = new ModeDispatcher(context.getApplicationContext(), 1);
                }
            }
            return instance;
        }
    }

    private void reportFailure(Throwable th) {
    }

    private void reportStartupError(Throwable th) {
    }

    private void reportCancel(Throwable th) {
    }

    /**
     * Mode 3 parses the text as the clock style index and applies it to the preview clock. Other
     * modes parse it as the picture effect's edge selection, but only once photos are loaded;
     * otherwise they show a toast instead. Non-numeric text makes Integer.parseInt throw
     * NumberFormatException. The method returns true in every case that does not throw.
     */
    @Override
    public boolean onValueSubmitted(String text) {
        switch (mode) {
            case 3:
                ClockSettingActivity clockSettingActivity = (ClockSettingActivity) target;
                clockSettingActivity.clockStyleIndex = Integer.parseInt(text);
                BezierClock clockStyle = clockSettingActivity.clockPreview.getClock();
                clockStyle.styleIndex = clockSettingActivity.clockStyleIndex;
                clockStyle.applyStyle();
                break;
            default:
                PictureEffectSettingActivity context = (PictureEffectSettingActivity) target;
                if (ListUtil.isEmpty(context.loadedImages)) {
                    Toast mToast = Toast.makeText(context, R.string.select_photo_first_msg, Toast.LENGTH_SHORT);
                    // The toast is patched only on Android 7.0 and 7.1 (API 24 and 25).
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        ScreenDimensions.patchToast(mToast);
                    }
                    mToast.show();

                } else {
                    context.edgeSelection = Integer.parseInt(text);
                    context.startLoading();
                }
        }
        return true;
    }

    /**
     * Mode 12 reloads Jumpone, mode 17 reloads Plane, and every other mode reloads Tacit. The
     * game's page calls it (exposed to the page's script).
     */
    @Override
    @JavascriptInterface
    public void refresh() {
        switch (this.mode) {
            case 12:
                ((Jumpone) target).reloadGame();
                break;
            case 17:
                ((Plane) target).reloadGame();
                break;
            default:
                ((Tacit) target).reloadGame();
        }

    }

    /**
     * Mode 7 notifies every listener registered in the favorites store, casting each to
     * AllAppsContainerView. Other modes run TaskRunnable 18 on the theme activity's UI thread. The
     * result string is not read.
     */
    @Override
    public void back(String result) {
        switch (mode) {
            case 7:
                Iterator listenerIterator = ((FavoritesStore) target).listeners.iterator();
                while (listenerIterator.hasNext()) {
                    ((AllAppsContainerView) ((AppChangeListener) listenerIterator.next())).onAppInstallChange();
                }
                break;
            default:
                ((ThemeApplyActivity) target).runOnUiThread(new TaskRunnable(this, 18));
        }

    }

    @Override
    public void onActivityResult(Object uriObject) {
        Uri uri = (Uri) uriObject;
        // Looks up the picker state registered for this crop activity; a missing entry or missing
        // listener ends the callback quietly.
        PickerHolder model = (PickerHolder) Registry.bindings.get((CropPhotoActivity) target);
        if (model == null) {
            return;
        }
        BorderSelectListener holder = model.resultListener;
        if (holder == null) {
            return;
        }
        CropPhotoActivity hostActivity = (CropPhotoActivity) holder.target;
        // A null uri leaves the photo unchanged. Otherwise the uri is applied as a one-item image
        // list with an empty crop list, and the panel is refreshed afterwards.
        if (uri != null) {
            ArrayList cropUris = new ArrayList();
            ArrayList imageUris = new ArrayList();
            imageUris.add(uri);
            hostActivity.applySelectedPhoto(cropUris, imageUris);
            hostActivity.panelView.update();
        }
    }

    @Override
    public void onBitmapDecoded(Bitmap bitmap) {
        ColorPrefs colorPrefs = (ColorPrefs) target;
        ImageTarget imageTarget = (ImageTarget) colorPrefs.callback;
        // A failed decode is logged and reported to the callback as a null image. A successful one
        // is cropped to cropRect on ContentUriAsset's executor instead of on this thread.
        if (bitmap == null) {
            Log.e("ContentUriAsset", "There was an error decoding the asset's full bitmap with content URI: " + ((ContentUriAsset) colorPrefs.asset).uri);
            ImageWriter.write(imageTarget, null);
        } else {
            ContentUriAsset.executor.execute(new BackgroundTask(this, imageTarget, bitmap, (Rect) colorPrefs.cropRect));
        }
    }

    /**
     * Works only for mode 19, whose target is the listener set. getClass throws
     * NullPointerException for a null listener before the set is touched.
     */
    public synchronized void removeListener(ChangeObserver listener) {
        listener.getClass();
        ((LinkedHashSet) target).remove(listener);
    }

    @Override
    public void onOptionsChanged(List options) {
        switch (this.mode) {
            // Mode 4 sorts the fetched options into the controller's top row, accent and main
            // lists, then picks the options to show as active.
            case 4:
                Objects.toString(options);

                ArrayList topRowOptions = new ArrayList();
                ArrayList accentOptions = new ArrayList();
                ArrayList mainColorOptions = new ArrayList();
                ColorSectionController colorSectionController = (ColorSectionController) target;
                ArrayList activeColorOptions = colorSectionController.activeOptions;
                HashMap tagColorMap = colorSectionController.tagOptionsMap;
                PresetColorOption customColorOption = colorSectionController.defaultColorOption;
                boolean customGroupEnabled = colorSectionController.customGroupEnabled;
                Context context = colorSectionController.context;
                ArrayList categoryColors;
                // The controller's default option leads the top row unless custom colors are
                // loaded or custom grouping is on; in that case it leads the main list instead.
                if (!context.getResources().getBoolean(R.bool.load_custom_color) && !customGroupEnabled) {
                    topRowOptions.add(customColorOption);
                } else {
                    mainColorOptions.add(customColorOption);
                }
                HashMap map = new HashMap();
                ArrayList matchedCategories = new ArrayList();
                for (Iterator optionIterator = options.iterator(); optionIterator.hasNext(); ) {
                    ColorOption colorOption = (ColorOption) optionIterator.next();
                    // Seed options go to the top row, bundled ones to accents and custom ones to
                    // main. Any other ColorOption type is dropped.
                    if (colorOption instanceof ColorSeedOption) {
                        topRowOptions.add(colorOption);
                        continue;
                    }
                    if (colorOption instanceof BundledColorOption) {
                        accentOptions.add(colorOption);
                        continue;
                    }
                    if (colorOption instanceof ColorCustomOption) {
                        mainColorOptions.add(colorOption);
                        // With grouping on, custom options are bucketed by tag in first-seen
                        // order. Tags A, B, A give matchedCategories [A, B], with two options in
                        // A's list.
                        if (customGroupEnabled) {
                            String tag = ((ColorCustomOption) colorOption).getTag();
                            if (matchedCategories.contains(tag)) {
                                ((ArrayList) map.get(tag)).add(colorOption);
                                continue;
                            }
                            ArrayList tagOptions = new ArrayList();
                            map.put(tag, tagOptions);
                            tagOptions.add(colorOption);
                            matchedCategories.add(tag);
                        }
                    }
                }

                // Each tag is recorded with its index, e.g. A as 0 and B as 1. The default option
                // is then inserted at the front of the first tag's list.
                if (customGroupEnabled) {
                    for (int i = 0; i < matchedCategories.size(); i++) {
                        colorSectionController.tagNames.add(matchedCategories.get(i));
                        colorSectionController.tagIndexes.add(i);
                    }

                    tagColorMap.putAll(map);
                    if (!matchedCategories.isEmpty()) {
                        ((ArrayList) tagColorMap.get(matchedCategories.get(0))).add(0, customColorOption);
                    }
                }

                colorSectionController.topRowOptions = topRowOptions;
                colorSectionController.accentOptions = accentOptions;
                colorSectionController.mainOptions = mainColorOptions;
                mainColorOptions.size();
                activeColorOptions.clear();
                ArrayList defaultTopColors = colorSectionController.topRowOptions;
                ArrayList defaultAccentColors = colorSectionController.accentOptions;
                ArrayList defaultMainColors = colorSectionController.mainOptions;
                ThemeColorWriter currentColors = colorSectionController.currentColors;
                categoryColors = new ArrayList();
                int currentClr = BitmapUtil.getDefaultColorCount(context);
                SharedPreferences wpPrefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
                // The flag is cleared with commit, which writes synchronously, so the first-time
                // preselection below runs only once per preference file.
                boolean firstTime = wpPrefs.getBoolean("first_set_color_section", true);
                if (firstTime) {
                    wpPrefs.edit().putBoolean("first_set_color_section", false).commit();
                }

                int i;
                Iterator iterator;
                // On the first run, without custom colors or grouping, top-row and accent options
                // are combined and the first entry is removed. That entry is the default option
                // whenever it was put in the top row. Up to getDefaultColorCount of the rest are
                // preselected; with a count of 2 and [default, s1, s2, b1], s1 and s2 are chosen.
                if (firstTime && !context.getResources().getBoolean(R.bool.load_custom_color) && !context.getResources().getBoolean(R.bool.color_section_customize_group)) {
                    ArrayList arrayList = new ArrayList(defaultTopColors);
                    arrayList.addAll(defaultAccentColors);
                    arrayList.remove(0);

                    for (i = 0; i < currentClr && i < arrayList.size(); ++i) {
                        ColorOption tempColorOption = (ColorOption) arrayList.get(i);
                        categoryColors.add(tempColorOption);
                    }
                }

                //筛选与当前颜色匹配的
                iterator = defaultTopColors.iterator();

                ColorOption activeColorOption;
                while (iterator.hasNext()) {
                    activeColorOption = (ColorOption) iterator.next();
                    // Each group is scanned in turn for options that report themselves active for
                    // the current theme colors; these are appended after any first-run picks.
                    if (activeColorOption.isActive(currentColors)) {
                        categoryColors.add(activeColorOption);
                    }
                }

                iterator = defaultAccentColors.iterator();

                while (iterator.hasNext()) {
                    activeColorOption = (ColorOption) iterator.next();
                    if (activeColorOption.isActive(currentColors)) {
                        categoryColors.add(activeColorOption);
                    }
                }

                iterator = defaultMainColors.iterator();

                while (iterator.hasNext()) {
                    activeColorOption = (ColorOption) iterator.next();
                    if (activeColorOption.isActive(currentColors)) {
                        categoryColors.add(activeColorOption);
                    }
                }

                //如果当前无颜色匹配，选择第一个默认
                if (ListUtil.isEmpty(categoryColors)) {
                    // The fallback mirrors where the default option was placed: the top row (or
                    // the first accent if the top row is empty), else the first main option.
                    if (!context.getResources().getBoolean(R.bool.load_custom_color) && !customGroupEnabled) {
                        categoryColors.add(defaultTopColors.isEmpty() ? (ColorOption) defaultAccentColors.get(0) : (ColorOption) defaultTopColors.get(0));
                    } else {
                        categoryColors.add((ColorOption) defaultMainColors.get(0));
                    }
                }

                //筛选出的数据保存
                activeColorOptions.addAll(categoryColors);
                // The refresh is posted to the options container, so it runs on that view's thread
                // after all lists are set.
                colorSectionController.optionsContainer.post(new TaskRunnable3(this, 7));
                break;
            default:

                // Other modes replace the decorator section's options, select the first one, and
                // refresh the adapter if one exists. The title shows the count against the maximum
                // only when more than one decorator is allowed.
                IconDecoratorSection model = (IconDecoratorSection) target;
                Context prefs = model.context;
                ArrayList decoratorOptions = model.options;
                decoratorOptions.clear();
                decoratorOptions.addAll(options);
                if (decoratorOptions.size() > 0) {
                    model.selectedOption = (IconDecOption) decoratorOptions.get(0);
                }

                RecyclerView.Adapter adapter = model.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                if (BitmapUtil.getMaxDecoratorCount(prefs) > 1) {
                    TextView titleView = model.titleView;
                    String title = prefs.getResources().getString(R.string.icon_decorator_section_title_up_to, decoratorOptions.size(), BitmapUtil.getMaxDecoratorCount(prefs));
                    titleView.setText(title);
                }
        }
    }

    /**
     * Slot data lives under the key index, plus index_uri and index_sourceFile; a missing or empty
     * main value gives null. The value after the last '|' becomes the file name. When that '|' is
     * past position 0, the '|'-separated fields before it, minus the empty one before a leading
     * '|', become items. "|a|b|clip" gives fileName clip and items [a, b], while "|clip" or "clip"
     * leaves items unset.
     */
    public PhotoFrameEntry loadSlot(int index) {
        SharedPreferences preferences = (SharedPreferences) target;
        String iconName = preferences.getString(String.valueOf("" + index), "");
        Uri uri = Uri.parse(preferences.getString(index + "_uri", ""));
        String videoCoverFile = preferences.getString(index + "_sourceFile", "");
        if (iconName.equals("")) {
            return null;
        } else {
            PhotoFrameEntry entry = new PhotoFrameEntry();
            entry.slot = index;
            entry.uri = uri;
            entry.sourceFile = videoCoverFile;
            int indexOfIconName = iconName.lastIndexOf("|");
            if (indexOfIconName <= 0) {
                String videoFile = iconName.substring(indexOfIconName + 1);
                entry.fileName = videoFile;
            } else {
                String videoFile = iconName.substring(indexOfIconName + 1);
                entry.fileName = videoFile;
                String leftString = iconName.substring(0, indexOfIconName);
                String[] colors = leftString.split("\\|");
                ArrayList urls = new ArrayList();

                for (int i = 1; i < colors.length; ++i) {
                    urls.add(colors[i]);
                }
                entry.items = urls;
            }
            return entry;
        }
    }

    @Override
    public void onSliderChanged(String sliderName, float sliderValue) {
        switch (this.mode) {
            case 14:
                LogoEditPanel sliderModel = (LogoEditPanel) target;
                byte action = -1;
                // Switches on the name's hashCode and then confirms with equals, so an unknown
                // name leaves action at -1 and no case runs.
                switch (sliderName.hashCode()) {
                    case -1112434481: //vertical_dist
                        if (sliderName.equals("vertical_dist")) {
                            action = 2;
                        }
                        break;
                    case 92960979:  //angle
                        if (sliderName.equals("angle")) {
                            action = 0;
                        }
                        break;
                    case 109250890:   //scale
                        if (sliderName.equals("scale")) {
                            action = 1;
                        }
                        break;
                    case 2052883914:    //horizon_dist
                        if (sliderName.equals("horizon_dist")) {
                            action = 3;
                        }
                        break;
                }
                switch (action) {
                    case 0:
                        // Angle is centred on 180: a slider value of 200 gives a rotation of 20.
                        sliderModel.getLogo().setRotation(sliderValue - 180.0F);
                        break;
                    case 1:
                        Logo logo = sliderModel.getLogo();
                        float size = 100.0F;
                        // Scale is the slider value over 100, floored at 0.1: 50 gives 0.5, and 5
                        // gives 0.05, which is raised to 0.1.
                        size = sliderValue / size;
                        if (size < 0.1F) {
                            size = 0.1F;
                        }

                        logo.setSize(size);
                        break;
                    case 2:
                        // Distances are centred on 50 and scaled by 100: a value of 75 gives an
                        // offset of 0.25.
                        sliderModel.getLogo().getOffset().setDy((sliderValue - 50.0F) / 100.0F);
                        break;
                    case 3:
                        sliderModel.getLogo().getOffset().setDx((sliderValue - 50.0F) / 100.0F);
                }

                sliderModel.getLogo().toString();
                break;
            default:
                // Other modes edit a text shadow; the radius is held at 1 or more. Offsets are (16
                // - value) / 100, so 6 gives 0.1 and 26 gives -0.1. Unknown names are ignored.
                ShadowEditPanel textModel = (ShadowEditPanel) target;
                switch (sliderName) {
                    case "opacity":
                        textModel.getShadow().setOpacity(sliderValue);
                        break;
                    case "radius":
                        float norR = sliderValue < 1.0F ? 1.0F : sliderValue;
                        textModel.getShadow().setRadius(norR);
                        break;
                    case "vertical_dist":
                        textModel.getShadow().setOffsetY((16.0F - sliderValue) / 100.0F);
                        break;
                    case "horizon_dist":
                        textModel.getShadow().setOffsetX((16.0F - sliderValue) / 100.0F);
                }
        }

    }

    /**
     * Writes the items as '|'-joined text followed by the file name under the key index; loadSlot
     * splits this format back apart. The uri and source file are written only when present, so
     * older values under those keys stay in place otherwise. The single commit writes all edits
     * synchronously.
     */
    public void saveSlot(PhotoFrameEntry entry) {
        ArrayList colorStopsData = entry.items;
        String videoName = entry.fileName;
        int index = entry.slot;
        String colorStops = "|";

        for (int i = 0; i < colorStopsData.size(); ++i) {
            colorStops = BuilderHelper.concat((String) colorStopsData.get(i), "|", MathUtil.builderOf(colorStops));
        }

        String iconName = BuilderHelper.concat(colorStops, videoName, new StringBuilder());
        SharedPreferences.Editor editor = ((SharedPreferences) target).edit();
        Uri uri = (Uri) entry.uri;
        if (uri != null) {
            String url = uri.toString();
            editor.putString(index + "_uri", url);
        }

        String videoFile = (String) entry.sourceFile;
        if (!TextUtils.isEmpty(videoFile)) {
            editor.putString(index + "_sourceFile", videoFile);
        }

        editor.putString("" + index, iconName).commit();
    }

    /**
     * An empty list is reported and ignored. Products whose zzb() value is "play_pass_subs" are
     * left out of the type check. Then target is replaced by zzco.zzk of the list only if at most
     * one distinct zzb() value remains. Two products of one type plus a play_pass_subs product are
     * accepted; two different types are reported instead.
     */
    public void setProducts(ArrayList products) {

        if (products.isEmpty()) {
            ErrorReporter.report("Product list cannot be empty.");
            return;
        }

        HashSet types = new HashSet();
        Iterator it = products.iterator();
        while (it.hasNext()) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) it.next();

            if (!"play_pass_subs".equals(product.zzb())) {
                types.add(product.zzb());
            }

        }
        if (types.size() <= 1) {
            target = zzco.zzk(products);
        } else {
            ErrorReporter.report("All products should be of the same product type.");
        }
    }

    /**
     * target must be a WallpaperManager, as in mode 1 and the other non-15 modes of the Context
     * constructor.
     */
    public void setWallpaperStream(ByteArrayInputStream value, int which) throws IOException {
        ((WallpaperManager) target).setStream(value);
    }

    @Override
    public void onError(Throwable e) {
        // Only modes 4 and 9 log errors, and only non-null ones; every other mode ignores the
        // failure.
        switch (this.mode) {
            case 4:
                if (e != null) {
                    Log.e("ColorSectionController", "Error loading theme bundles", e);
                }
                break;
            case 9:
                if (e != null) {
                    Log.e("OptionsFecthedListener", "Error loading options", e);
                }
            case 6:
        }

    }

    @Override
    public void onSuccess() {
        switch (this.mode) {
            case 10:
                // Modes 10 and the default both read the feature flag for the section view's
                // context on the calling thread. They then post a ThemeUpdateTask to that view,
                // tagged 0 or 1, but only when settings is non-null.
                IconMaskSectionPresenter presenter = (IconMaskSectionPresenter) target;
                if (presenter.settings != null) {
                    boolean result = FeatureRegistry.getInstance().forContext(presenter.sectionView.getContext()).isEnabled();
                    presenter.sectionView.post(new ThemeUpdateTask(this, result, 0));
                }
                break;
            case 6:
                try {
                    // Mode 6 finishes the host activity if the fragment still has one; any
                    // exception thrown along the way is swallowed.
                    Activity activity = ((HostFragment) target).getActivity();
                    if (activity != null) activity.finish();
                } catch (Exception ignored) {

                }

                break;
            default:
                PagerState pagerState = (PagerState) target;
                if (pagerState.settings != null) {
                    boolean pagerResult = FeatureRegistry.getInstance().forContext(pagerState.sectionView.getContext()).isEnabled();
                    pagerState.sectionView.post(new ThemeUpdateTask(this, pagerResult, 1));
                }
        }

    }


    /**
     * Marks the holder released even if it is not the owner, but clears ownership only for the
     * current owner. notifyAll wakes any thread waiting on this object's monitor.
     */
    public synchronized void release(LockState holder) {

        holder.released = true;
        LockState s = (LockState) target;
        if (s.owner == holder) {
            s.owner = null;
        }

        notifyAll();
    }

    /**
     * Non-blocking acquire: it succeeds when the lock is free or already owned by the same holder,
     * so repeated calls by the owner return true. Any other holder gets false and ownership is
     * left unchanged.
     */
    public synchronized boolean tryAcquire(LockState reimbursementBean) {

        LockState mBean = (LockState) target;

        if (mBean.owner == reimbursementBean || mBean.owner == null) {

            mBean.owner = reimbursementBean;
            notifyAll();

            return true;
        }

        return false;

    }
}
