package unnamed;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.ColorInfo;

/**
 * The colour options of the icon editor; its edit click opens the colour editor sheet on the
 * selected option's colour.
 */
public class ColorOptionFragment extends Fragment {
    public Option selectedOption;

    public Option getSelectedOption() {
        return selectedOption;
    }

    /** One colour option. */
    public static final class Option {
        public ColorInfo color;

        public Option(ColorInfo color) {
            this.color = color;
        }

        public ColorInfo getColor() {
            return color;
        }
    }
}
