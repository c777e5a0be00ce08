/*
 * Base for entities placed by their center point, with bounds as an axis-aligned rectangle of the
 * given size centered on that point.
 */
package unnamed;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public abstract class BoundedEntity {
    public final Vector2 position;
    public final Rectangle bounds;
    public final Vector2 scratch;
    public final float height;
    public final float width;

    public BoundedEntity(float x,float y,float width,float height) {
        this.width = width;
        this.height = height;

        position = new Vector2(x,y);
        // Example: x=10, y=4, width 6 and height 2 give a rectangle starting at (7,3) with size 6
        // by 2.
        bounds = new Rectangle(x - width / 2.0f,y - height / 2.0f,width,height);
        scratch = new Vector2();
        new Vector2();
    }

}
