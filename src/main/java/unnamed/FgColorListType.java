package unnamed;

import com.android.customization.model.color.ColorCustomOption;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of a theme colour's "fg" list.
 */
public final class FgColorListType extends TypeToken<ArrayList<ColorCustomOption.ColorCustomInfo>> {
}
