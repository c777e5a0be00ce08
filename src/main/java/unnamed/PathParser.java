package unnamed;

import android.graphics.Path;

public final class PathParser {
    private PathParser() {
    }

    /** Parses SVG path data; throws on data that is not a path. */
    public static Path parse(String pathData) {
        Path path = androidx.core.graphics.PathParser.createPathFromPathData(pathData);
        if (path == null) {
            throw new IllegalArgumentException("Bad path data: " + pathData);
        }
        return path;
    }
}
