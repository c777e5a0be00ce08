package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import com.iconlib.edit.studio.bean.Background;

/**
 * The icon editor's panel for the background layer; its sliders change this background.
 */
public class ShapeEditor extends Fragment {
    private final Background background = new Background();
    /** The shapes the shape list offers, in list order. */
    public final ArrayList shapeTypes = new ArrayList();

    public Background getBackground() {
        return background;
    }
}
