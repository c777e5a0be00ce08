package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Reads the icon decorations (backs, decorators) chosen in the theme provider. The provider keeps
 * names as one ';'-separated value; cachedName is the icon back name last read, decorators the
 * decorator names last read.
 */
public final class IconDecoratorRepository {
    public final Context context;
    public final IconDecoratorUris uris;
    public String cachedName;
    public final ArrayList<String> decorators = new ArrayList<>();

    public IconDecoratorRepository(Context context, IconDecoratorUris uris) {
        this.context = context;
        this.uris = uris;
    }

    /** The names in a ';'-separated value, in order, empty ones left out. */
    public static ArrayList<String> parseDecorators(String value) {
        ArrayList<String> names = new ArrayList<>();
        if (value != null) {
            for (String name : value.split(";")) {
                if (!name.trim().isEmpty()) {
                    names.add(name.trim());
                }
            }
        }
        return names;
    }

    /** The first name in a ';'-separated value, or null when it holds none. */
    public static String parseName(String value) {
        ArrayList<String> names = parseDecorators(value);
        return names.isEmpty() ? null : names.get(0);
    }
}
