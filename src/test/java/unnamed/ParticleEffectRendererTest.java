/*
 * Tests of ParticleEffectRenderer driven without a GL surface. surface() gives a renderer its
 * setting, a 1080 by 1920 view size and its program, in that order, and each call to rebuildEffect
 * then stands for one frame. The tests cover snow flakes being built and moving down, factory
 * effects that need one texture index per type before they are built, and the left and right flip
 * flags a picture effect takes from the screen saved for it in preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.zenroro.launcher.heart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParticleEffectRendererTest {

    static ParticleEffectRenderer surface(ResourceEffectSetting setting) {
        Context context = RuntimeEnvironment.getApplication();
        ParticleEffectRenderer renderer = new ParticleEffectRenderer(context);
        renderer.setting = setting;
        renderer.setViewSize(1080, 1920);
        renderer.initGlProgram();
        return renderer;
    }

    @Test
    public void theSnowEffectMakesItsFlakesAndMovesThemDownFrameByFrame() throws Exception {
        ResourceEffectSetting snow = new ResourceEffectSetting(0, 0, "snow");
        // One placeholder drawable serves as the flakes' texture.
        snow.resourceIds = new int[]{R.drawable.photo_frame_placeholder};
        snow.particleCount = 4;
        ParticleEffectRenderer renderer = surface(snow);

        // The first call builds the four flakes and clears needsRebuild.
        renderer.rebuildEffect();
        assertFalse(renderer.needsRebuild);
        assertEquals(4, renderer.particles.size());
        float[] lastY = new float[4];
        for (int i = 0; i < 4; i++) {
            AnimatorBase flake = (AnimatorBase) renderer.particles.get(i);
            // Each snow flake is expected to be a RotatingTileEffect.
            assertTrue(flake instanceof RotatingTileEffect);
            lastY[i] = flake.posY;
        }
        for (int frame = 0; frame < 3; frame++) {
            // The 80 ms pause lets time pass between frames, so each rebuild moves every flake;
            // lower on the screen means a smaller posY here.
            Thread.sleep(80);
            renderer.rebuildEffect();
            for (int i = 0; i < 4; i++) {
                AnimatorBase flake = (AnimatorBase) renderer.particles.get(i);
                assertTrue(flake.posY < lastY[i]);
                lastY[i] = flake.posY;
            }
        }
    }

    @Test
    public void aFactoryEffectWithoutAPictureForEachTypeIsNotBuiltAndIsTriedAgain() {
        ResourceEffectSetting leaves = new ResourceEffectSetting(0, 0, "leaves1");
        leaves.resourceIds = new int[]{R.drawable.photo_frame_placeholder};
        // typeNumbers names two types, 3 and 2 particles, but textureIndexes gives only one index.
        leaves.typeNumbers = new int[]{3, 2};
        leaves.textureIndexes = new int[]{0};
        ParticleEffectRenderer renderer = surface(leaves);
        // With too few indexes nothing is built, and needsRebuild stays true so the next frame
        // tries again.
        renderer.rebuildEffect();
        assertTrue(renderer.needsRebuild);
        assertTrue(renderer.particles.isEmpty());

        // With one index per type the build goes through: 3 + 2 gives 5 particles, and
        // particleCount is set to that total.
        leaves.textureIndexes = new int[]{0, 0};
        renderer.rebuildEffect();
        assertFalse(renderer.needsRebuild);
        assertEquals(5, renderer.particles.size());
        assertEquals(5, renderer.particleCount);
    }

    @Test
    public void aPictureEffectFadesInOnlyOnTheScreensItWasSavedFor() {
        Context context = RuntimeEnvironment.getApplication();
        ParticleEffectRenderer renderer = new ParticleEffectRenderer(context);
        renderer.setting = new LabelledItem(0, 0, 0, "picture_disc", true);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(EffectConfig.PREF_SCREEN + "picture_disc", 2).commit();
        // With screen 2 saved, current screen 2 of 4 must set only flipLeft, and current screen 1
        // only flipRight.
        renderer.updateFlipFlags(2, 4);
        assertTrue(renderer.flipLeft);
        assertFalse(renderer.flipRight);
        renderer.updateFlipFlags(1, 4);
        assertFalse(renderer.flipLeft);
        assertTrue(renderer.flipRight);

        // Clearing the preferences removes the saved screen, so the default applies next.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        renderer.updateFlipFlags(3, 4);     // all screens, the default
        assertTrue(renderer.flipLeft);
    }
}
