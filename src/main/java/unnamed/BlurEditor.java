package unnamed;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.Blur;

/**
 * The icon editor's panel for the blurred copy under the icon; its sliders change this blur.
 */
public class BlurEditor extends Fragment {
    private final Blur blur = new Blur();

    public Blur getBlur() {
        return blur;
    }
}
