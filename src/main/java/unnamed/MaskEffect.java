package unnamed;

/**
 * A picture effect whose pictures are cut to shapes (paper, bubbles, pendulums): the pictures made
 * for it and the scale they are shown at.
 */
public final class MaskEffect extends BaseEffect {
    public final boolean visible;
    public String[] picturePaths;
    public float scale = 1.0f;

    public MaskEffect(boolean visible, String name, int id, int titleRes) {
        super(id, titleRes, name);
        this.name = name;
        this.visible = visible;
    }
}
