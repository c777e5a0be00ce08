/*
 * Live-effect option for the cube photo effect with key "cube_photo"; it starts with no layers,
 * intensity 1 and both flags false.
 */
package unnamed;

import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

public final class CubePhotoEffectOption extends BaseEffect {

    public final ArrayList layers;
    public float intensity;
    public boolean flipped;
    public boolean reversed;

    public CubePhotoEffectOption(int id) {
        super(id, R.string.live_effect_cube_photo, "cube_photo");
        layers = new ArrayList();
        intensity = 1.0F;
    }

}
