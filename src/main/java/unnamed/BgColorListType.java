package unnamed;

import com.android.customization.model.color.ColorCustomOption;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of a theme colour's "bg" list.
 */
public final class BgColorListType extends TypeToken<ArrayList<ColorCustomOption.ColorCustomInfo>> {
}
