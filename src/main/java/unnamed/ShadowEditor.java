package unnamed;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.Shadow;

/**
 * The icon editor's panel for a layer's shadow; its sliders change this shadow.
 */
public class ShadowEditor extends Fragment {
    private final Shadow shadow = new Shadow();

    public Shadow getShadow() {
        return shadow;
    }
}
