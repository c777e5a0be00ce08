package unnamed;

import com.badlogic.gdx.math.Vector2;

/**
 * A layer of the particle scene wider than the screen: it scrolls horizontally between -margin
 * and screen width - size.x - margin.
 */
public final class SceneLayer {
    public final Vector2 position = new Vector2();
    public final Vector2 size = new Vector2();
    public float margin;
}
