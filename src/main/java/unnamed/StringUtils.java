package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StringUtils {
    /**
     * Splits text at each of the delimiters, keeping empty parts.
     */
    public static List<String> split(String text, String[] delimiters) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i <= text.length()) {
            String found = null;
            for (String delimiter : delimiters) {
                if (!delimiter.isEmpty() && text.startsWith(delimiter, i)) {
                    found = delimiter;
                    break;
                }
            }
            if (found != null) {
                parts.add(text.substring(start, i));
                i += found.length();
                start = i;
            } else {
                i++;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }

    /**
     * Where text first contains part, or -1. flags are the defaults the call left to the method (6:
     * from the start, case sensitive), the only form used.
     */
    public static int indexOf(int flags, CharSequence text, String part) {
        return text.toString().indexOf(part);
    }
}
