package unnamed;

import com.iconlib.edit.studio.bean.ColorInfo;

/**
 * Hears the colour picked in the colour choice and shows it: kind 0 on the colour sheet, kind 4 on
 * the style page's fill button.
 */
public final class ColorSelectListener {
    public final int kind;
    public final Object target;

    public ColorSelectListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void onColorSelected(ColorInfo colorInfo) {
        if (kind == 4) {
            ((StyleEditFragment) target).fillButton.setBackgroundColor(colorInfo.color);
            return;
        }
        ColorEditSheet sheet = (ColorEditSheet) target;
        sheet.colorInfo = colorInfo;
        if (sheet.swatch != null) {
            sheet.swatch.setBackgroundColor(colorInfo.color);
        }
    }
}
