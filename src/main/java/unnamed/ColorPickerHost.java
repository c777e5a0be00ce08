package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The fragment that holds a colour picker palette: the colour it edits and whether that colour
 * may be translucent.
 */
public class ColorPickerHost extends Fragment {
    public int color;
    public boolean alphaSliderEnabled;
}
