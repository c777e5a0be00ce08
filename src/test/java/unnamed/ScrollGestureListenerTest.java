/*
 * Plain JUnit tests, without Robolectric, of ScrollGestureListener.pan on a ParticleScene and of
 * BoundedParticle's respawn. They write screen sizes into the static fields of ScreenDimensions
 * and ScreenInfo, which stay set for later tests in the same JVM. scrollingScene gives a scene in
 * state 2 with panning and scrolling on, a 2000-wide layer and a 720-wide screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScrollGestureListenerTest {

    private static ParticleScene scrollingScene() {
        ParticleScene scene = new ParticleScene();
        scene.state = 2;
        scene.panEnabled = true;
        scene.scrollable = true;
        scene.layer.size.x = 2000.0f;
        ScreenDimensions.width = 720.0f;
        return scene;
    }

    @Test
    public void panMovesTheLayerInFixedStepsUpToTheDriftAndBackToItsEdge() {
        ParticleScene scene = scrollingScene();
        ScrollGestureListener listener = new ScrollGestureListener(scene);
        listener.maxDrift = 30.0f;

        // Seven leftward pans of -40 each move the layer in fixed steps, whatever the distance,
        // and stop at maxDrift: x ends at -30.
        for (int i = 0; i < 7; i++) {
            listener.pan(0, 0, -40.0f, 0);
        }
        assertEquals(-30.0f, scene.layer.position.x, 0.0f);

        // turning round first resets the count without moving, then steps back; the edge clamps
        listener.pan(0, 0, 1.0f, 0);
        assertEquals(-30.0f, scene.layer.position.x, 0.0f);
        // Six further rightward pans bring x back and clamp it at 0, the layer's edge.
        for (int i = 0; i < 6; i++) {
            listener.pan(0, 0, 1.0f, 0);
        }
        assertEquals(0.0f, scene.layer.position.x, 0.0f);
    }

    @Test
    public void panCentresALayerThatDoesNotScrollAndIgnoresOtherStates() {
        ParticleScene scene = scrollingScene();
        scene.scrollable = false;
        ScrollGestureListener listener = new ScrollGestureListener(scene);
        listener.viewWidth = 600.0f;
        listener.pan(0, 0, -10.0f, 0);
        // With scrolling off, the layer is centred instead of moved: for a 720-wide screen and
        // viewWidth 600 the expected x is 60, whatever the pan.
        assertEquals(60.0f, scene.layer.position.x, 0.0f);

        // In state 1 pan leaves the layer where it was: x stays 5.
        scene.state = 1;
        scene.layer.position.x = 5.0f;
        listener.pan(0, 0, -10.0f, 0);
        assertEquals(5.0f, scene.layer.position.x, 0.0f);
    }

    @Test
    public void aParticleLeavingTheScreenRespawnsInItsMiddleHalf() {
        ScreenInfo.width = 720.0f;
        ScreenInfo.height = 1280.0f;
        // A 40 by 40 particle, so its half width is 20 and the margin of 1.5 half widths is 30.
        BoundedParticle particle = new BoundedParticle(100.0f, 100.0f, 40.0f, 40.0f);
        particle.displacement.set(3.0f, 4.0f);
        particle.position.set(-31.0f, 100.0f);
        // x -31 lies beyond the 30 margin, so the particle respawns.
        particle.respawnIfOffscreen();

        assertTrue(particle.position.x >= 0.0f && particle.position.x < 720.0f);
        // The middle half of a 1280-high screen runs from 320 to 960.
        assertTrue(particle.position.y >= 320.0f && particle.position.y < 960.0f);
        // lastPosition is set to the new position and displacement cleared, so the respawn carries
        // no leftover motion.
        assertEquals(particle.position, particle.lastPosition);
        assertEquals(0.0f, particle.displacement.len(), 0.0f);

        // inside the margin (1.5 half-widths) it stays where it is
        particle.position.set(-29.0f, 100.0f);
        particle.respawnIfOffscreen();
        // x -29 is within the 30 margin, so the particle stays put.
        assertEquals(-29.0f, particle.position.x, 0.0f);
    }
}
