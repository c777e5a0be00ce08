package com.android.customization.model.color;

import unnamed.ColorSectionBinder;
import unnamed.ThemeOption;

/**
 * What a picked custom colour goes into: the custom option and its colour entry, and the colour
 * section (controller and binder) that shows it.
 */
public class ColorPickCallback {
    public final ColorSectionController controller;
    public final ColorSectionBinder binder;
    public final ThemeOption option;
    public final ColorCustomOption.ColorCustomInfo customInfo;

    public ColorPickCallback(ColorSectionController controller, ColorSectionBinder binder, ThemeOption option,
                             ColorCustomOption.ColorCustomInfo customInfo) {
        this.controller = controller;
        this.binder = binder;
        this.option = option;
        this.customInfo = customInfo;
    }
}
