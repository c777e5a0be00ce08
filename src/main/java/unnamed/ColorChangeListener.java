package unnamed;

/**
 * Hears the colour a picker settled on.
 */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
