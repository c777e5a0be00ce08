package unnamed;

/**
 * A gradient of an edited icon: opacity, angle (degrees) and radius (fraction of the icon size).
 */
public final class GradientSettings {
    private float opacity = 255f;
    private float angle;
    private float radius;

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
