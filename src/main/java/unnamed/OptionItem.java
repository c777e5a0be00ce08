package unnamed;

/**
 * One choice in the picture effect's option grids: its icon, its label and the key saved when it
 * is picked; a screen choice may also show its page number.
 */
public final class OptionItem {
    public int iconRes;
    public String label;
    public String key;
    public boolean showIndex;
    public String indexText;

    public OptionItem() {
    }

    public OptionItem(int iconRes, String label, String key) {
        this.iconRes = iconRes;
        this.label = label;
        this.key = key;
    }
}
