package unnamed;

import com.android.customization.model.color.ColorPickCallback;
import com.android.customization.model.color.ColorPickHueView;
import com.android.customization.model.color.ColorPickSatView;

/**
 * The custom colour picker's two strips and where the picked colour goes.
 */
public final class ColorPickerHolder {
    public ColorPickHueView hueView;
    public ColorPickSatView satView;
    public ColorPickCallback colorCallback;
}
