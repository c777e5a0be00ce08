package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.iconpack.IconPack2Option;
import com.android.wallpaper.util.IconColorOptionBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IconPackManager implements OptionManager {
    /** Icon pack data is read and fetched on this thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static IconPackManager instance;
    public final Context context;
    /** Results go to the callbacks on the main thread through this handler. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Set once the icon pack section asked for the packs. */
    public boolean loadRequested;

    private IconPackManager(Context context) {
        this.context = context;
    }

    public static synchronized IconPackManager getInstance(Context context) {
        if (instance == null) {
            instance = new IconPackManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The icon pack in use, and the one loaded to replace it; the load task swaps them. */
    public volatile String activePack;
    public volatile String pendingPack;

    /**
     * An option of a theme's colour file names no icon pack of its own: it takes the theme's.
     */
    public static void bindOption(IconColorOptionBean bean, ColorCustomOption option) {
        if (option.getIconpack_name() == null && !bean.getIcon_colors().isEmpty()) {
            option.setIconpack_name(bean.getIcon_colors().get(0).getIconpack_name());
        }
    }

    /**
     * Makes each fill drawable: no colours becomes an empty list, and a gradient without
     * positions gets them spread evenly from 0 to 1.
     */
    public static void normalizeColors(List<ColorCustomOption.ColorCustomInfo> infos) {
        if (infos == null) {
            return;
        }
        for (ColorCustomOption.ColorCustomInfo info : infos) {
            int[] colors = info.getColors();
            if (colors == null) {
                colors = new int[0];
                info.setColors(colors);
            }
            float[] positions = info.getPositions();
            if (colors.length > 1 && (positions == null || positions.length != colors.length)) {
                positions = new float[colors.length];
                for (int i = 0; i < colors.length; i++) {
                    positions[i] = i / (float) (colors.length - 1);
                }
                info.setPositions(positions);
            }
        }
    }

    /**
     * Where the icon pack section takes its packs from: "s_s" is the packs this manager already
     * knows, handed over at once without a request.
     */
    public static String defaultPackage = "s_s";
    /** The icon packs known so far, in the order the pack list gave them. */
    public final ArrayList<IconPack2Option> packs = new ArrayList<>();

    /** Hands a copy of the known packs to the listener on the main thread (TaskRunnable2 kind 12). */
    public void deliverOptions(BorderSelectListener listener) {
        ArrayList<IconPack2Option> options;
        synchronized (packs) {
            options = new ArrayList<>(packs);
        }
        new Handler(Looper.getMainLooper()).post(new TaskRunnable2(12, listener, options));
    }

    /** The pack list could not be had: the listener still gets the packs known so far. */
    public void onLoadFailed(BorderSelectListener listener) {
        deliverOptions(listener);
    }

    /**
     * Reads a pack list, a JSON array of packs whose keys are IconPack2Option's fields (name,
     * preview_url, preview_name), keeps it as the known packs and hands it to the listener. A list
     * that does not parse throws and leaves the known packs as they were.
     */
    public void parseIconPacks(String json, BorderSelectListener listener) {
        IconPack2Option[] parsed = new Gson().fromJson(json, IconPack2Option[].class);
        synchronized (packs) {
            packs.clear();
            if (parsed != null) {
                packs.addAll(Arrays.asList(parsed));
            }
        }
        deliverOptions(listener);
    }

    /** The default pack list: the packs known so far as a pack-list JSON, or null when none is known. */
    public String loadDefault() {
        synchronized (packs) {
            return packs.isEmpty() ? null : new Gson().toJson(packs);
        }
    }

    /**
     * Reads a pack list (the JSON parseIconPacks reads) and hands the packs to the callback on the
     * main thread (TaskRunnable2 kind 14). A list that does not parse throws.
     */
    public void loadData(String json, ListCallback callback) {
        IconPack2Option[] parsed = new Gson().fromJson(json, IconPack2Option[].class);
        ArrayList<IconPack2Option> options = new ArrayList<>();
        if (parsed != null) {
            options.addAll(Arrays.asList(parsed));
        }
        handler.post(new TaskRunnable2(14, callback, options));
    }
}
