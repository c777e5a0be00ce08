package unnamed;

import android.content.Context;

import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.IconColorOptionBean;
import com.android.wallpaper.util.IconColorPackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The icon colours of a wallpaper-adapting theme, read from its icon_color_adapter.json: either
 * colour schemes (colorPack) or colour options (colorOptionBean), and the icon shapes to use.
 */
public final class IconColorCache {
    public static final OptionHelper optionHelper = new OptionHelper();
    /**
     * The colours of the theme applied last.
     */
    public static IconColorCache current;

    public final Context context;
    public final ArrayList<ShapeItem> shapes = new ArrayList<>();
    public IconColorPackBean colorPack;
    public IconColorOptionBean colorOptionBean;
    public final ArrayList<ColorCustomOption> options = new ArrayList<>();

    public IconColorCache(Context context) {
        this.context = context;
    }

    /**
     * Takes the bean's options, each followed by its children, as this theme's colours.
     */
    public void applyColorBean(IconColorOptionBean bean) {
        options.clear();
        for (ColorCustomOption option : bean.getIcon_colors()) {
            options.add(option);
            List<ColorCustomOption> childs = option.getColorOptionsChilds();
            if (childs != null) {
                options.addAll(childs);
            }
        }
        current = this;
    }

    /**
     * The colours to choose from: the wallpaper's seed and extra colours, and this theme's
     * foreground fills (its colour options', else its first colour scheme's).
     */
    public ColorCandidates resolveColors(Context context, ArrayList seedColors, ArrayList extraColors) {
        ArrayList<Integer> colors = new ArrayList<>();
        colors.addAll(seedColors);
        colors.addAll(extraColors);
        ArrayList<ColorCustomOption.ColorCustomInfo> infos = new ArrayList<>();
        for (ColorCustomOption option : options) {
            infos.addAll(option.getForegroundColors());
        }
        if (infos.isEmpty() && colorPack != null && !colorPack.getIcon_colors().isEmpty()) {
            infos.addAll(colorPack.getIcon_colors().get(0).getFgColors());
        }
        return new ColorCandidates(colors, infos);
    }

    public static final class OptionHelper {
        /**
         * The option itself, then one option for each further foreground fill, paired with the
         * background fill at the same place (or the first one).
         */
        public ArrayList<ColorCustomOption> buildChildOptions(Context context, ColorCustomOption option, String preMethod) {
            ArrayList<ColorCustomOption> result = new ArrayList<>();
            result.add(option);
            List<ColorCustomOption.ColorCustomInfo> fg = option.getForegroundColors();
            List<ColorCustomOption.ColorCustomInfo> bg = option.getBackgroundColors();
            for (int i = 1; i < fg.size(); i++) {
                ColorCustomOption child = new ColorCustomOption();
                child.setTag(option.getTag());
                child.setIconpack_name(option.getIconpack_name());
                child.getForegroundColors().add(fg.get(i));
                if (!bg.isEmpty()) {
                    child.getBackgroundColors().add(bg.get(i < bg.size() ? i : 0));
                }
                result.add(child);
            }
            return result;
        }
    }
}
