package unnamed;

import java.util.ArrayList;

/**
 * A particle of the "one time path" effect: it flies the setting's path (placed by offsetX and
 * offsetY, scaled by pathScale), a parent with its children or a child of its parent.
 */
public final class OneTimePathParticle extends AnimatorBase {
    public String pathData;
    public float pathScale;
    public OneTimePathParticle parent;
    public final ArrayList<OneTimePathParticle> children = new ArrayList<>();

    public OneTimePathParticle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }
}
