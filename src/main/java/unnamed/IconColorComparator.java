package unnamed;

import java.util.Comparator;

/**
 * Orders the hues of a theme's coloured icon backs or covers (upon) by how near they are, around the colour
 * wheel, to the hue of the icon.
 */
public final class IconColorComparator implements Comparator<Integer> {
    public final int hue;

    public IconColorComparator(int hue) {
        this.hue = hue;
    }

    @Override
    public int compare(Integer a, Integer b) {
        return Integer.compare(distance(a), distance(b));
    }

    private int distance(int other) {
        int d = Math.abs(other - hue) % 360;
        return Math.min(d, 360 - d);
    }
}
