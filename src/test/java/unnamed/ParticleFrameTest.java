/*
 * Drives one particle at a time through single frames with frame(), which repeats the steps the
 * renderer runs per particle. It sets the view size, initializes once, flags a restart when
 * shouldRestart says so, runs the whole init chain when an update is flagged, starts the clock on
 * the first frame, then derives elapsed and fraction before the update steps. The tests follow a
 * rain drop falling straight from 1.5 to -1.0 and starting again, and a meteor whose scale rises
 * and falls while it stays in place.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParticleFrameTest {

    /** The calls that ParticleEffectRenderer.rebuildEffect makes on a particle in one frame. */
    private static void frame(AnimatorBase p, long now) {
        p.aspectRatio = 1080.0F / 1920.0F;
        p.viewWidth = 1080;
        p.viewHeight = 1920;
        if (!p.initialized) {
            p.initialize();
            p.initialized = true;
        }
        if (p.shouldRestart()) {
            // A finished particle is flagged so the full reset below runs in this same frame.
            p.needsUpdate = true;
        }
        if (p.needsUpdate) {
            // startTime is cleared so that the check further down restarts the particle's clock at
            // now.
            p.startTime = 0L;
            p.resetState();
            p.initSize();
            p.initPosition();
            p.initAlpha();
            p.computeRangeX();
            p.computeRangeY();
            p.computeRangeZ();
            p.initRotation();
            p.initDurations();
            p.initInterpolators();
            p.initOffsets();
            p.initAxes();
            p.initTransform();
            p.initFlags();
            p.resetMotion();
            p.needsUpdate = false;
        }
        if (p.startTime == 0L) {
            p.startTime = now;
        }
        // Elapsed time since the start, narrowed to int.
        p.elapsed = (int) (now - p.startTime);
        // With a duration of 0 the fraction keeps its last value instead of dividing by zero.
        if (p.duration > 0) {
            p.fraction = (float) p.elapsed / (float) p.duration;
        }
        p.updateStart();
        p.updateEnd();
        p.updateSample();
        p.updateFrame();
    }

    @Test
    public void rainDropsFallStraightDownFrameByFrameAndStartAgainAtTheTop() {
        // The constructor arguments are only passed through; the test relies on no meaning of them
        // beyond what it asserts.
        RotatingTileEffect drop = new RotatingTileEffect(4, new int[]{7}, new int[]{32}, new int[]{64});
        long now = 1000L;
        frame(drop, now);
        // The drawn duration must lie between 2000 and 5000 ms.
        assertTrue(drop.duration >= 2000 && drop.duration <= 5000);
        // The first frame puts the drop at y 1.5, and x somewhere between minus and plus its
        // width.
        assertEquals(1.5F, drop.posY, 1e-4F);
        float x = drop.posX;
        assertTrue(x >= -drop.width && x < drop.width);

        float lastY = drop.posY;
        // nine steps stay short of the end even when duration is a multiple of ten, so the end frame
        // below is the first that reaches it
        for (int i = 0; i < 9; i++) {
            now += drop.duration / 10;
            frame(drop, now);
            assertTrue(drop.posY < lastY);
            // x must not change at all while the drop falls.
            assertEquals(x, drop.posX, 0.0F);
            lastY = drop.posY;
        }
        // Jumping exactly to the end gives a fraction of 1, where the drop must be at y -1.0.
        now = drop.startTime + drop.duration;
        frame(drop, now);
        assertEquals(-1.0F, drop.posY, 1e-4F);

        // finished: the next frame starts a new drop at the top
        frame(drop, now + 16);
        // The frame after the end restarts the drop: its clock starts at that frame's time and y
        // is back at 1.5.
        assertEquals(now + 16, drop.startTime);
        assertEquals(1.5F, drop.posY, 1e-4F);
    }

    @Test
    public void aMeteorGrowsAndShrinksInPlaceOverItsLife() {
        AnimatedParticle meteor = new AnimatedParticle(new int[]{1, 2}, new int[]{40, 40}, new int[]{40, 40});
        frame(meteor, 1000L);
        assertTrue(meteor.duration >= 3000 && meteor.duration <= 8000);
        float x = meteor.posX;
        float y = meteor.posY;
        // At the start of its life the meteor's scale is 0.
        assertEquals(0.0F, meteor.scale, 1e-4F);

        // At a third of its life the scale reaches scaleX, at two thirds it is half of that, and
        // at the end it is 0 again; the 0.01 margin covers duration/3 being cut to a whole number
        // of ms.
        frame(meteor, 1000L + meteor.duration / 3);
        assertEquals(meteor.scaleX, meteor.scale, 0.01F);
        frame(meteor, 1000L + meteor.duration * 2 / 3);
        assertEquals(meteor.scaleX * 0.5F, meteor.scale, 0.01F);
        frame(meteor, 1000L + meteor.duration);
        assertEquals(0.0F, meteor.scale, 1e-4F);
        // Position is compared exactly: the meteor never moves.
        assertEquals(x, meteor.posX, 0.0F);
        assertEquals(y, meteor.posY, 0.0F);
    }
}
