package unnamed;

import android.hardware.SensorManager;

/**
 * A particle that drifts with the device's tilt: the renderer hands it the accelerometer's values
 * every frame (and listens to the sensor only while such a particle leads the list).
 */
public abstract class GravityParticle extends AnimatorBase {

    public GravityParticle(int[] textures, int[] sizes, int[] heights) {
        super(textures, sizes, heights);
    }

    /** Tilted sideways, the particle is pushed off its path towards the lower side, by up to the area's width. */
    @Override
    public void applyGravity(float[] gravity) {
        offsetX = -gravity[0] / SensorManager.GRAVITY_EARTH * areaWidth;
    }
}
