package unnamed;

import android.content.Context;

import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.IconColorOptionBean;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IconPackManager implements OptionManager {
    /** Icon pack data is read and fetched on this thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static IconPackManager instance;
    public final Context context;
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
}
