package unnamed;

/**
 * Told when the date or the time zone changed.
 */
public interface DateChangeListener {
    void onDateChange();
}
