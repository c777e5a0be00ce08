/*
 * Particle that starts with a random velocity, speed and acceleration drawn around fixed ranges.
 * It re-randomises the same values in respawn once respawnIfOffscreen finds it outside the screen
 * margins from ScreenInfo. The constructor and respawn set the same fields in the same way. The
 * difference is that respawn also moves the particle to a random point and clears the
 * displacement. Screen tests use half the entity size as a margin, so a particle is replaced only
 * after it is fully out of view on the left, right or bottom. There is no test against the top
 * edge.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public final class BoundedParticle extends BoundedEntity {
    public double phase;
    public final Vector2 displacement = new Vector2();
    public final float gravity = 2.0F;
    public final float damping = 0.92F;
    public final Vector2 drift = new Vector2();
    public float speedCap = 10.0F;
    public final float wobble = 0.1F;
    public boolean active = false;
    public final float startScale = 1.0F;
    public final float endScale = 1.0F;
    public final float pulseScale = 1.0F;
    /**
     * This field and the five below it are overwritten on construction and on every respawn.
     */
    public float angle = 1.0F;
    public float spin = 1.0F;
    public float speedX = 1.0F;
    public float speedY = 0.0F;
    public float accelX = 0.0F;
    public float accelY = 0.0F;
    public final float boundsScale = 1.0F;
    /**
     * Holds the construction point and is never changed by respawn.
     */
    public final Vector2 anchor;
    public final Vector2 lastPosition;
    public final Vector2 initialVelocity;
    /**
     * Half the width and height, used as the off-screen margin.
     */
    public final Vector2 bounds2;

    public BoundedParticle(float x, float y, float width, float height) {
        super(x, y, width, height);
        this.anchor = new Vector2(x, y);
        this.lastPosition = new Vector2(x, y);
        this.initialVelocity = new Vector2(0.0F, 0.0F);
        this.bounds2 = new Vector2(width / 2.0F, height / 2.0F);
        Random random = new Random();
        // Copies the position the base constructor set, so both start equal.
        this.lastPosition.set(this.position);
        Vector2 scratch = this.scratch;
        // The Y velocity lies in [5, 20), since nextFloat is below 1.
        scratch.set(NumberUtils.randomScaled(random, 70.0F, 10.0F), random.nextFloat() * 15.0F + 5.0F);
        this.initialVelocity.set(scratch);
        // nextInt(6) gives 0 to 5, so speedCap is a whole number from 6 to 11.
        this.speedCap = (float)(random.nextInt(6) + 6);
        this.angle = NumberUtils.randomScaled(random, 0.6F, 0.4F);
        float speed = NumberUtils.randomScaled(random, 0.4F, 0.6F);
        float accel = NumberUtils.randomScaled(random, 1.6F, 0.4F);
        this.angle = 0.0F;
        this.spin = 0.0F;
        this.speedX = speed;
        this.speedY = speed - 0.0F;
        this.accelY = 0.0F;
        this.accelX = accel;
        this.active = true;
    }

    public final void respawnIfOffscreen() {
        // Example: with width 100, bounds2.x is 50, so the particle respawns once x drops below
        // -50 * 1.0 * 1.5 = -75.
        if (this.position.x < -this.bounds2.x * this.boundsScale * 1.5F) {
            this.respawn();
        } else if (this.position.x > AttributeOperators.multiplyAdd(this.bounds2.x, this.boundsScale, 1.5F, ScreenInfo.width)) {
            this.respawn();
        }

        // This is a separate test from the horizontal one. A particle that is both off to the side
        // and below the screen calls respawn twice.
        if (this.position.y > this.bounds2.y * this.boundsScale + ScreenInfo.height) {
            this.respawn();
        }

    }

    public final void respawn() {
        Random random = new Random();
        // Each respawn draws a fresh Random. X is spread across the full screen width.
        this.position.x = random.nextFloat() * ScreenInfo.width;
        this.position.y = AttributeOperators.multiplyAdd(ScreenInfo.height / 4.0F, 2.0F, random.nextFloat(), ScreenInfo.height / 4.0F);
        this.lastPosition.set(this.position);
        final float velocityX = NumberUtils.randomScaled(random, 70.0F, 10.0F);
        final float velocityY = random.nextFloat() * 15.0F + 5.0F;
        Vector2 scratch = this.scratch;
        scratch.set(velocityX, velocityY);
        this.initialVelocity.set(scratch);
        // Displacement is cleared so that movement accumulated before the respawn does not carry
        // over.
        this.displacement.set(0.0F, 0.0F);
        this.angle = random.nextFloat() * 0.6F + 0.4F;
        final float speed = NumberUtils.randomScaled(random, 0.4F, 0.6F);
        final float accel = NumberUtils.randomScaled(random, 1.6F, 0.4F);
        this.angle = 0.0F;
        this.spin = 0.0F;
        this.speedX = speed;
        this.speedY = speed - 0.0F;
        this.accelY = 0.0F;
        this.accelX = accel;
        this.active = true;
    }
}
