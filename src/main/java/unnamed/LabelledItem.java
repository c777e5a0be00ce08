/*
 * Data holder on BaseEffect. Flags and visibility are fixed at construction, while the dirty flag,
 * index, weight and labels stay mutable.
 */
package unnamed;

public final class LabelledItem extends BaseEffect {
    public boolean dirty = false;
    public final int flags;
    public final boolean visible;
    public int index;
    public float weight;
    public String[] labels;

    public LabelledItem(int primary, int secondary, int flags, String label, boolean visible) {
        super(primary, secondary, label);
        this.flags = flags;
        this.visible = visible;
    }
}
