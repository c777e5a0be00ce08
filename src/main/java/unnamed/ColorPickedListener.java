package unnamed;

/** Told the colour picked in a colour picker dialog. */
public interface ColorPickedListener {
    void onColorPicked(int color);
}
