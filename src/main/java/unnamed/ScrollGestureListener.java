/*
 * Drives a particle scene from libGDX gestures while the scene's state is 2. Pans slide the
 * scene's layer sideways, and touch-downs set a displacement on nearby particles. Pans move in
 * fixed steps; their running sum is kept in stepAccum, reset on each touch-down, and must stay
 * within maxDrift. Every handler returns false, leaving events unconsumed, and the other gestures
 * do nothing.
 */
package unnamed;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public final class ScrollGestureListener implements GestureDetector.GestureListener {
    public final ParticleScene owner;
    public float viewWidth = 0.0f;
    public float scrollOffset = 0.0f;
    /**
     * Sum of the ±6 steps since the last touch-down or reversal.
     */
    public float stepAccum = 0.0f;
    /**
     * At 0, a first step of 6 already goes past this limit, so pans do not move the offset.
     */
    public float maxDrift = 0.0f;

    public ScrollGestureListener(ParticleScene owner) {
        this.owner = owner;
    }

    @Override
    public final boolean pan(float x, float y, float deltaX, float deltaY) {
        float step;
        ParticleScene store = this.owner;
        if (store.state == 2 && store.panEnabled) {
            if (!store.centered && store.scrollable) {
                // Drags with no horizontal movement change nothing; only the sign of deltaX
                // matters, not its size.
                if (deltaX != 0.0f) {
                    if (deltaX > 0.0f) {
                        step = 6.0f;
                    } else {
                        step = -6.0f;
                    }
                    this.stepAccum += step;
                    // E.g. with maxDrift 12: two +6 steps move (sum 6, then 12) and a third does
                    // not (18). A -6 then leaves 12 > 0, so the sum resets to 0 without moving,
                    // and the next -6 moves.
                    if (step < 0.0f) {
                        if (this.stepAccum > 0.0f) {
                            this.stepAccum = 0.0f;
                        } else if (this.stepAccum >= (-this.maxDrift)) {
                            this.scrollOffset += step;
                        }
                    } else if (step > 0.0f) {
                        if (this.stepAccum < 0.0f) {
                            this.stepAccum = 0.0f;
                        } else if (this.stepAccum <= this.maxDrift) {
                            this.scrollOffset += step;
                        }
                    }
                    // Clamps the offset between -margin and width - layer width - margin, e.g.
                    // width 1080, layer 2000 and margin 20 give -940 to -20.
                    if (this.scrollOffset >= (-store.layer.margin)) {
                        this.scrollOffset = -store.layer.margin;
                    } else if (this.scrollOffset <= ScreenDimensions.width - store.layer.size.x - store.layer.margin) {
                        this.scrollOffset = ScreenDimensions.width - store.layer.size.x - store.layer.margin;
                    }
                    store.layer.position.x = this.scrollOffset;
                }
            } else {
                // Centered or unscrollable scenes recenter on every pan, e.g. (1080 - 800) / 2 =
                // 140.
                this.scrollOffset = (ScreenDimensions.width - this.viewWidth) / 2.0f;
                store.layer.position.x = this.scrollOffset;
            }
        }
        return false;
    }

    @Override
    public final boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public final boolean touchDown(float x, float y, int pointer, int button) {
        ParticleScene store = this.owner;
        if (store.state == 2) {
            // Each touch-down in state 2 restarts the step sum.
            this.stepAccum = 0.0f;
            if (store.touchEnabled && store.particlesActive) {
                // unproject rewrites touchPoint in place, from screen to world coordinates.
                store.camera.unproject(store.touchPoint.set(x, y, 0.0f));
                for (BoundedParticle particle : store.particles) {
                    Vector3 touch = store.touchPoint;
                    float touchX = touch.x;
                    float touchY = touch.y;
                    float gravity = particle.gravity;
                    Vector2 anchor = particle.anchor;
                    float anchorX = anchor.x;
                    float anchorY = anchor.y;
                    float dx2 = (touchX - anchorX) * (touchX - anchorX);
                    float dy2 = (touchY - anchorY) * (touchY - anchorY);
                    // only particles within the touch radius react
                    if (!(dx2 + dy2 >= 36000.0f)) {
                        // The displacement is anchor minus touch plus the unit vector toward the
                        // touch, times gravity, e.g. anchor (0,0) and touch (3,4) give (-2.4,
                        // -3.2) times gravity.
                        particle.phase = Math.atan2((double) (touchY - anchorY), (double) (touchX - anchorX));
                        particle.displacement.x = (float) (((double) particle.anchor.x) + Math.cos(particle.phase) + ((double) (-touchX))) * gravity;
                        particle.displacement.y = (float) (((double) particle.anchor.y) + Math.sin(particle.phase) + ((double) (-touchY))) * gravity;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public final boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public final boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public final boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public final void pinchStop() {
    }
}
