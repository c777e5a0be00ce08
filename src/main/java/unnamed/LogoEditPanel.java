package unnamed;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.Logo;

/**
 * The icon editor's panel for the logo layer; its sliders change this logo.
 */
public class LogoEditPanel extends Fragment {
    private final Logo logo = new Logo();

    public Logo getLogo() {
        return logo;
    }
}
