package unnamed;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.Shadow;

/**
 * The icon editor's panel for the text's shadow; its sliders change this shadow.
 */
public class ShadowEditPanel extends Fragment {
    private final Shadow shadow = new Shadow();

    public Shadow getShadow() {
        return shadow;
    }
}
