package unnamed;

/** Hands the colour picked in the advanced picker back to the palette's host. */
public final class ColorPickedCallback implements ColorPickedListener {
    public final ColorPickerHost host;

    public ColorPickedCallback(ColorPickerHost host) {
        this.host = host;
    }

    @Override
    public void onColorPicked(int color) {
        host.color = color;
    }
}
