/*
 * Runs one of several unrelated jobs on whatever thread executes it, chosen by an integer selector
 * fixed at construction and fed by three untyped payload slots. run() switches on the selector,
 * casts the three slots to the types that branch expects, and does the work: writing chosen color
 * options as JSON to a settings provider, cropping a bitmap for an image target, adding views to
 * launcher pages, fetching a preview bundle and handing it to the main thread, refreshing views
 * waiting on a saved file path, or forwarding to ironSource SDK calls. The creator must pair each
 * selector with payloads of matching types, or the cast in run() throws ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.lib.request.PrefUtils;
import com.lib.request.Request;
import com.zenroro.launcher.CellLayout;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Workspace;
import com.zenroro.launcher.galaxy.GalaxyPage;
import com.zenroro.launcher.heart.R;
import com.unity3d.mediation.LevelPlayInitListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTask implements Runnable {

    /**
     * Picks the branch of run(); 0 to 10 have their own cases and any other value falls to the
     * default branch.
     */
    public final int $processingId$;
    /**
     * Holds the first payload, whose type depends on $processingId$; in case 0 it is the
     * ThemeColorWriter, in case 4 the String key.
     */
    public final Object $previewListener$;
    /**
     * Holds the second payload; in case 0 the list of selected color options, in case 1 the source
     * bitmap.
     */
    public final Object $reverse$;
    /**
     * Holds the third payload; in case 0 the ResultCallback, in case 1 the crop rectangle.
     */
    public final Object $action$;

    /**
     * Fixes the selector to 1, so run() crops the bitmap to the rect and passes it to the target;
     * the cropper argument is not kept.
     */
    public BackgroundTask(ModeDispatcher cropper, ImageTarget target, Bitmap bitmap, Rect rect) {
        this.$processingId$ = 1;
        this.$previewListener$ = target;
        this.$reverse$ = bitmap;
        this.$action$ = rect;
    }

    /**
     * Stores i as the selector; obj, obj2 and obj3 must have the types cast in that selector's
     * case, checked only when run() executes.
     */
    public BackgroundTask(Object obj, int i, Object obj2, Object obj3) {
        this.$processingId$ = i;
        this.$previewListener$ = obj;
        this.$reverse$ = obj2;
        this.$action$ = obj3;
    }

    @Override
    public final void run() {
        // Starting at true means the non-preview preset path reports success; only the preview
        // preset path can turn it false, through the result of setCustomColorEnabled(false).
        boolean isDebug = true;
        switch ($processingId$) {
            case 0: {
                final ThemeColorWriter writer = (ThemeColorWriter) $previewListener$;
                final ArrayList<ColorOption> selectedOptions = (ArrayList<ColorOption>) $reverse$;
                final ResultCallback resultCallback = (ResultCallback) $action$;
                Context applicationContext = writer.context;
                // A single preset option means going back to preset colors: custom colors are
                // switched off and no JSON is written to the provider.
                if (selectedOptions.size() == 1 && (((ColorOption) selectedOptions.get(0)) instanceof PresetColorOption)) {
                    if (writer.preview) {
                        isDebug = ThemeManager.getInstance(applicationContext).setCustomColorEnabled(false);
                    } else {
                        // The disable is queued on the manager's executor and not awaited, so the
                        // callback reports success before that task has run.
                        ThemeManager themeManager = ThemeManager.getInstance(applicationContext);
                        ((ExecutorService) themeManager.executor).submit(new ThemeUpdateTask(themeManager, false, 2));
                    }
                    if (isDebug) {
                        resultCallback.onSuccess();
                    } else {
                        resultCallback.onError(null);
                    }
                } else {
                    // Any other selection, several options or one non-preset option, turns custom
                    // colors on before the configuration is written.
                    if (writer.preview) {
                        if (!ThemeManager.getInstance(applicationContext).isCustomColorEnabled()) {
                            ThemeManager.getInstance(applicationContext).setCustomColorEnabled(true);
                        }
                    } else {
                        if (!((ColorPrefs) ThemeManager.getInstance(applicationContext).prefsHolder).isCustomized()) {
                            ThemeManager themeManager = ThemeManager.getInstance(applicationContext);
                            ((ExecutorService) themeManager.executor).submit(new ThemeUpdateTask(themeManager, true, 2));
                        }
                    }
                    // Collects one JSON object per option; the whole array is later stored as a
                    // single string value.
                    JSONArray jSONArray = new JSONArray();
                    for (int i2 = 0; i2 < selectedOptions.size(); i2++) {
                        ColorOption colorOption = (ColorOption) selectedOptions.get(i2);
                        try {
                            JSONObject jSONObject = new JSONObject();
                            JSONObject jsonPackages = colorOption.getJsonPackages(true);
                            Iterator it = ThemeColorWriter.excludedKeys.iterator();
                            while (it.hasNext()) {
                                jSONObject.remove((String) it.next());
                            }
                            // Copies each entry of the option's package JSON into the object for
                            // this option.
                            Iterator<String> keys = jsonPackages.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                jSONObject.put(next, jsonPackages.get(next));
                            }
                            // The index is stored as a string, so an index of 3 is written as "3",
                            // not as a number.
                            jSONObject.put("android.theme.customization.color_source", colorOption.getSource());
                            jSONObject.put("android.theme.customization.color_index", String.valueOf(colorOption.getIndex()));
                            jSONObject.put("android.theme.customization.theme_style", colorOption.getStyle().toString());
                            // Non-preset sources get color_both set to "1"; a preset source has
                            // that key removed.
                            if (!"preset".equals(colorOption.getSource())) {
                                jSONObject.put("android.theme.customization.color_both", "1");
                            } else {
                                jSONObject.remove("android.theme.customization.color_both");
                            }
                            jSONObject.toString(2);
                            jSONArray.put(jSONObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The icon pack name is saved only from the first option, and only when
                        // that option is a ColorCustomOption.
                        if ((colorOption instanceof ColorCustomOption) && i2 == 0) {
                            String iconpack_name = ((ColorCustomOption) colorOption).getIconpack_name();
                            PrefsHelper.get(applicationContext).putString("icon_pack_prefs", "icon_pack_name", iconpack_name);
                        }
                    }
                    ContentUriHolder contentUriHolder = (ContentUriHolder) ThemeManager.getInstance(applicationContext).uriHolder;
                    // Without a provider URI the method returns early, and neither onSuccess nor
                    // onError is called.
                    if (contentUriHolder == null || contentUriHolder.uri == null) {
                        return;
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("string_value", jSONArray.toString());
                    // Preview mode writes the color_cfg_preview entry and otherwise color_cfg;
                    // success requires exactly one updated row, after which the writer's pending
                    // options are cleared.
                    if (writer.resolver.update(contentUriHolder.buildUri(writer.preview ? "color_cfg_preview" : "color_cfg"), contentValues, null, null) == 1) {
                        writer.options.clear();
                        resultCallback.onSuccess();
                    } else {
                        resultCallback.onError(null);
                    }
                }
                return;
            }
            case 1: {
                ImageTarget chatWork = (ImageTarget) $previewListener$;
                Bitmap outBitmap = (Bitmap) $reverse$;
                Rect block = (Rect) $action$;
                // Crops the rect's area out of the source; a rect (10, 20, 110, 70) yields a
                // 100x50 bitmap starting at x 10, y 20, and a rect reaching past the bitmap's
                // edges makes createBitmap throw IllegalArgumentException.
                ImageWriter.write(chatWork, Bitmap.createBitmap(outBitmap, block.left, block.top, block.width(), block.height()));
                return;
            }
            case 2: {
                GalaxyPage galaxyPage = (GalaxyPage) $previewListener$;
                View view = (View) $reverse$;
                ItemInfo item = (ItemInfo) $action$;
                boolean isUpdateUser = GalaxyPage.isUpdateUser;
                // Registers the view with the galaxy page for the given item.
                galaxyPage.addStarTarget(view, item);
                return;
            }
            case 3: {
                IconDecoratorUris decoratorUris = (IconDecoratorUris) $previewListener$;
                Bundle shuffleOptions = (Bundle) $reverse$;
                ImageLoadTask threader = (ImageLoadTask) $action$;
                ContentResolver contentResolver2 = decoratorUris.context.getContentResolver();
                Uri buildUri2 = decoratorUris.getUri("preview");
                // Calls the provider's get_preview method synchronously on this thread, with the
                // Bundle as extras; the returned Bundle may be null.
                Bundle call = contentResolver2.call(buildUri2, "get_preview", null, shuffleOptions);
                // Posts the result to the main looper so the ImageLoadTask gets the Bundle on the
                // UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new TaskRunnable2(26, threader, call));
                return;
            }
            case 4: {
                String key = (String) $previewListener$;
                File file = (File) $reverse$;
                Context applicationContext2 = (Context) $action$;
                Object result;
                try {
                    // Any Throwable from saving the path is caught and wrapped in a FailureResult,
                    // so the code below can tell the two outcomes apart.
                    PrefUtils.Companion.savePath(key, file.getPath());
                    result = Boolean.TRUE;
                } catch (Throwable e) {
                    result = new FailureResult(e);
                }
                if (!(result instanceof FailureResult)) {
                    ((Boolean) result).booleanValue();
                    // Locks the shared map while views registered under this key are updated and
                    // the entry is removed.
                    synchronized (Request.waitingViews) {
                        ArrayList collection = (ArrayList) Request.waitingViews.get(key);
                        if (collection != null) {
                            for (Object reference : collection) {
                                // Views are held weakly, so collected ones come back null; the tag
                                // check also skips views since rebound to another key.
                                View view2 = (View) ((WeakReference) reference).get();
                                if (Intrinsics.areEqual(view2 != null ? view2.getTag(R.id.preview_tag_id) : null, key)) {
                                    Object tag = view2.getTag(R.id.preview_tag_file_path);
                                    if (tag instanceof String) {
                                        // The stem is the path before the file name's first dot; "/sdcard/icon.webp"
                                        // gives "/sdcard/icon". A dot at index 0 yields no stem.
                                        int stemEnd = ((String) tag).indexOf('.', ((String) tag).lastIndexOf('/') + 1);
                                        if (stemEnd > 0) {
                                            String substring = ((String) tag).substring(0, stemEnd);
                                            // Tries the extensions in this order: png, jpg, jpeg,
                                            // svg, then .9.png; with the stem "/sdcard/icon" the
                                            // first to exist, say "/sdcard/icon.jpg", becomes the
                                            // preview.
                                            File file2 = new File(substring + ".png");
                                            if (!file2.exists()) {
                                                file2 = new File(substring + ".jpg");
                                            }
                                            if (!file2.exists()) {
                                                file2 = new File(substring + ".jpeg");
                                            }
                                            if (!file2.exists()) {
                                                file2 = new File(substring + ".svg");
                                            }
                                            if (!file2.exists()) {
                                                file2 = new File(substring + ".9.png");
                                            }
                                            // When no candidate exists, the view keeps its current
                                            // image.
                                            if (file2.exists()) {
                                                Request.Companion.setPreview(applicationContext2, view2, file2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The key is removed after the pass whether or not any view got a preview,
                        // so later waiters need a new registration.
                        Request.waitingViews.remove(key);
                    }
                }
                // On failure the waiting views are dropped without a preview being set.
                if (ResultHelper.exceptionOrNull(result) == null) {
                    return;
                }
                Request.waitingViews.remove(key);
                return;
            }
            case 5: {
                CellLayout galaxyLayout = (CellLayout) $previewListener$;
                GalaxyPage galaxy = (GalaxyPage) $reverse$;
                ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) $action$;
                boolean mSwipeGestureOn = Workspace.mSwipeGestureOn;
                // Inserts the galaxy page at child index 1 of the cell layout, using the given
                // layout params.
                galaxyLayout.addView(galaxy, 1, lp);
                return;
            }
            case 6:
                // Cases 6 to 10 hand their three payloads unchanged to the named ironSource SDK
                // methods.
                com.ironsource.mediationsdk.c.f((AbstractAdapter) this.$previewListener$, (String) this.$reverse$, (List) this.$action$);
                return;
            case 7:
                com.ironsource.mediationsdk.c.d((AdapterBaseInterface) this.$previewListener$, (String) this.$reverse$, (List) this.$action$);
                return;
            case 8:
                com.ironsource.ct.j((Context) this.$previewListener$, (com.ironsource.vs) this.$reverse$, (com.ironsource.ts) this.$action$);
                return;
            case 9:
                com.ironsource.d5.b((com.ironsource.d5) $previewListener$, (ImpressionDataListener) $reverse$,
                        (ImpressionData) $action$);
                return;
            case 10:
                com.ironsource.w6.a.b((com.ironsource.w6) $previewListener$, (View) $reverse$, (View) $action$);
                return;
            default:
                // Any selector not matched above, such as 11 or a negative value, ends here and is
                // cast for a LevelPlayInitListener call.
                com.ironsource.wm.a.c((LevelPlayInitListener) $previewListener$, (com.ironsource.ib) $reverse$, (com.ironsource.ps) $action$);
                return;
        }
    }
}
