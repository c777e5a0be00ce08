/*
 * Gathers samples from a scan across a size-by-size area: addCheckpoint keeps the most opaque
 * color, fills nine evenly spaced slots of values, and writes per-position scores into four
 * EdgeProfile objects, each measured against a different reference shape. isSmooth and isBalanced
 * read only those nine slots, so they belong after all checkpoints are added. A slot never hit
 * stays 0, and any 0 slot always fails the non-reversed balance check.
 */
package unnamed;

import android.graphics.Color;

public final class CheckpointResults {
    public final EdgeProfile bottomEdge;
    public int bestColor;
    public int fullAlphaColor;
    public final EdgeProfile leftEdge;
    public final EdgeProfile rightEdge;
    public final int size;
    public final EdgeProfile topEdge;
    public final int[] values;

    public CheckpointResults(final int size) {
        this.bestColor = 0;
        this.fullAlphaColor = 0;
        this.values = new int[9];
        this.size = size;
        this.leftEdge = new EdgeProfile(this.size);
        this.topEdge = new EdgeProfile(this.size);
        this.rightEdge = new EdgeProfile(this.size);
        this.bottomEdge = new EdgeProfile(this.size);
        if (this.values.length % 2 != 1) {
            Preconditions.fail("Checkpointresults must have odd size");
            throw null;
        }
    }

    public static boolean isSmooth(final CheckpointResults results) {
        final int[] values = results.values;
        final int size = results.size;
        // Allowed step between neighbouring slots is size/32 with a floor of 1, e.g. 6 for size
        // 192 and 1 for size 20.
        final int tolerance = Math.max(1, size / 32);
        int previous = 0;
        for (int i = 0; i < values.length; ++i) {
            // The first slot is compared with itself, so only adjacent pairs can fail.
            if (i == 0) {
                previous = values[i];
            }
            if (Math.abs(values[i] - previous) > tolerance) {
                return false;
            }
            previous = values[i];
        }
        return true;
    }

    /**
     * Walks inward from both ends together. On each side, values must move strictly away from the
     * start bound (0, or size when reversed) toward the middle, and only the middle slot may equal
     * its neighbours. A slot and its mirror may differ by at most (9 - index) * tolerance, e.g. 54
     * at the ends and 30 at the middle for size 192.
     */
    public static boolean isBalanced(final CheckpointResults results, final boolean reversed) {
        final int[] values = results.values;
        final int size = results.size;
        final int tolerance = Math.max(1, size / 32);
        int backStart;
        if (reversed) {
            backStart = size;
        }
        else {
            backStart = 0;
        }
        int frontStart;
        if (reversed) {
            frontStart = size;
        }
        else {
            frontStart = 0;
        }
        int back = backStart;
        int front = frontStart;
        int index = 0;
        while (index < values.length / 2 + 1) {
            final int mirror = values.length - 1 - index;
            if (reversed) {
                if (values[index] > front || values[mirror] > back) {
                    return false;
                }
            }
            else if (values[index] < front || values[mirror] < back) {
                return false;
            }
            if (index != values.length / 2 && (values[index] == front || values[mirror] == back)) {
                return false;
            }
            int frontValue = values[index];
            back = values[mirror];
            if (Math.abs(frontValue - back) > (values.length - index) * tolerance) {
                return false;
            }
            ++index;
            front = frontValue;
        }
        return true;
    }

    public final void addCheckpoint(final int color, final int x, final int y, final boolean swapped) {
        // 1. Track the most opaque color seen so far
        if (Color.alpha(this.bestColor) < Color.alpha(color)) {
            // A strictly greater alpha is needed, so among equally opaque colors the first one
            // seen is kept.
            this.bestColor = color;
        }

        // 2. Track fullAlphaColor if color has an alpha of at least 240 (mostly opaque)
        if (Color.alpha(color) >= 240) {
            // Overwritten by each qualifying color, so it ends as the last one seen, not the most
            // opaque.
            this.fullAlphaColor = color;
        }

        //3. Calculate reference distances.
        final float squareHalf = this.size * 152.0F / 192.0F / 2.0f;
        final float shortHalf = this.size * 128.0F / 192.0F / 2.0f;
        final float longHalf = this.size * 176.0F / 192.0F / 2.0f;

        final float mid = this.size / 2.0f; 
        final float dx = Math.abs(mid - x); 
        final float dy = Math.abs(mid - y); 
        final int index;
        if (swapped) {
            index = y;
        }
        else {
            index = x;
        }
        final int value;
        if (swapped) {
            value = x;
        }
        else {
            value = y;
        }

        // Before continuing, distribute the edge values for this checkpoint into
        // the portions of the array.
        final int[] values = this.values;
        final int length = values.length;

        for (int slot = 0; slot < length; ++slot) {
            // Slot k matches position size*(k+1)/10 with integer division. For size 192, slots 0
            // to 8 sit at 19, 38, 57, 76, 96, 115, 134, 153 and 172, and any other position leaves
            // values untouched.
            if (index == this.size * (slot + 1) / (length + 1)) {
                values[slot] = value;
            }
        }

        // A checkpoint on either center line gets a fixed score.
        if (dx <= 0.0f || dy <= 0.0f) {
            // dx or dy is 0 only when the coordinate equals size/2 exactly, which needs an even
            // size. These writes go straight into scores and skip put.
            this.leftEdge.scores[index] = 1.8F;
            this.topEdge.scores[index] = 1.8F;
            this.rightEdge.scores[index] = 1.8F;
            this.bottomEdge.scores[index] = 1.8F;
        }
        else {
            // Each score is reference distance over actual distance, capped at 1, so points inside
            // the shape score 1. For example, size 192 with x 20 and y 40 gives dx 76 and dy 56:
            // circle 88/94.4 = 0.93, square 1, tall 64/76 = 0.84, wide 1.
            final float circleScore = Math.min(1.0f, longHalf / (float) Math.sqrt(dy * dy + dx * dx));
            final float squareScore = Math.min(1.0f, Math.min(squareHalf / dy, squareHalf / dx));
            final float tallScore = Math.min(1.0f, Math.min(shortHalf / dx, longHalf / dy));
            final float wideScore = Math.min(1.0f, Math.min(longHalf / dx, shortHalf / dy));

            // Add the edge values to each edge.
            this.leftEdge.put(circleScore, index);
            this.topEdge.put(squareScore, index);
            this.rightEdge.put(tallScore, index);
            this.bottomEdge.put(wideScore, index);
        }
    }
}
