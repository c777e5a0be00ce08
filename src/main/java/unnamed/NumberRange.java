/*
 * Holds an int progression and prints it in range notation.
 */
package unnamed;

/**
 * The ints from first to last, going by step.
 */
public final class NumberRange {
    public final int first;
    public final int last;
    public final int step;

    public NumberRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public String toString() {
        if (step == 1) {
            return first + ".." + last;
        }
        // For example, (1, 5, 1) prints "1..5", and (10, 1, -3) prints "10 downTo 1 step 3", with
        // the step shown as positive.
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
