package unnamed;

import java.util.Locale;

/** Text formats. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** A time left in milliseconds as m:ss, or h:mm:ss from an hour up; e.g. 3000 gives "0:03". */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds % 60);
    }
}
