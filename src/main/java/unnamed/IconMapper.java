package unnamed;

/**
 * Maps an item of a list. Kind 4: an icon item of the icon studio is the app whose icon it shows.
 */
public final class IconMapper implements Action {
    public final int kind;

    public IconMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return (AppInfo2) value;
    }
}
