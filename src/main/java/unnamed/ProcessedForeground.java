/*
 * Value object holding three lists and two flags. equals and hashCode both cover all five fields,
 * so equal instances always hash alike. The constructor does not check for nulls, so a null list
 * makes equals and hashCode throw.
 */
package unnamed;

import java.util.ArrayList;

public final class ProcessedForeground {
    public final ArrayList foregroundBitmaps;
    public final ArrayList fgColors;
    public final ArrayList bgColors;
    public final boolean internalMono;
    public final boolean useSourceColor;

    public ProcessedForeground(ArrayList foregroundBitmaps, ArrayList fgColors, ArrayList bgColors, boolean internalMono, boolean useSourceColor) {
        this.foregroundBitmaps = foregroundBitmaps;
        this.fgColors = fgColors;
        this.bgColors = bgColors;
        this.internalMono = internalMono;
        this.useSourceColor = useSourceColor;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut: the same object is always equal.
        if (this != other) {
            if (!(other instanceof ProcessedForeground)) {
                return false;
            }

            ProcessedForeground that = (ProcessedForeground)other;
            // The lists compare element by element in order through ArrayList.equals.
            if (!foregroundBitmaps.equals(that.foregroundBitmaps) || !fgColors.equals(that.fgColors) || !bgColors.equals(that.bgColors) || internalMono != that.internalMono || useSourceColor != that.useSourceColor) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31 multiplier, and the booleans hash to 1231 or 1237, as Boolean.hashCode does.
        // Example: three lists hashing to 0 with both flags false give 1237 * 31 + 1237 = 39584.
        int result = this.foregroundBitmaps.hashCode() * 31;
        result = (this.fgColors.hashCode() + result) * 31;
        return ((this.bgColors.hashCode() + result) * 31 + (this.internalMono ? 1231 : 1237)) * 31 + (this.useSourceColor ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ProcessedForeground(foregroundBitmaps=" + this.foregroundBitmaps + ", fgColors=" + this.fgColors + ", bgColors=" + this.bgColors + ", internalMono=" + this.internalMono + ", useSourceColor=" + this.useSourceColor + ')';
    }
}
