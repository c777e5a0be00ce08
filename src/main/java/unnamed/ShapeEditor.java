package unnamed;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.Background;

/**
 * The icon editor's panel for the background layer; its sliders change this background.
 */
public class ShapeEditor extends Fragment {
    private final Background background = new Background();

    public Background getBackground() {
        return background;
    }
}
