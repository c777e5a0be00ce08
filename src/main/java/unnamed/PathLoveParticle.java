package unnamed;

import java.util.ArrayList;

/** A heart of the "path love" effect: a parent with its children, or a child of its parent. */
public final class PathLoveParticle extends AnimatorBase {
    public PathLoveParticle parent;
    public final ArrayList<PathLoveParticle> children = new ArrayList<>();

    public PathLoveParticle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }
}
