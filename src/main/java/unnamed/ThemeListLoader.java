package unnamed;

import java.util.ArrayList;

/** Keeps the theme list that a request (RequestCallbackAdapter) hands it. */
public final class ThemeListLoader {
    public ArrayList themes;

    public static void deliver(ThemeListLoader loader, ArrayList list) {
        loader.themes = list;
    }
}
