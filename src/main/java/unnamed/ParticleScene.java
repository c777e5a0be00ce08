package unnamed;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

/**
 * State of a particle wallpaper scene that its gesture listener reads: the scene reacts to
 * gestures in state 2 only.
 */
public final class ParticleScene {
    public int state;
    public boolean panEnabled;
    public boolean centered;
    public boolean scrollable;
    public boolean touchEnabled;
    public boolean particlesActive;
    public final SceneLayer layer = new SceneLayer();
    public Camera camera;
    public final Vector3 touchPoint = new Vector3();
    public final ArrayList<BoundedParticle> particles = new ArrayList<>();
}
