package unnamed;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.Stroke;

/**
 * The icon editor's panel for the icon's outline; its sliders change this outline.
 */
public class StrokeEditor extends Fragment {
    private final Stroke stroke = new Stroke();

    public Stroke getStroke() {
        return stroke;
    }
}
