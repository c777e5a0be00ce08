package unnamed;

import com.iconlib.edit.studio.bean.ColorInfo;

/**
 * Hears the colour picked in the colour choice and shows it on the colour sheet.
 */
public final class ColorSelectListener {
    public final int kind;
    public final ColorEditSheet sheet;

    public ColorSelectListener(ColorEditSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    public void onColorSelected(ColorInfo colorInfo) {
        sheet.colorInfo = colorInfo;
        if (sheet.swatch != null) {
            sheet.swatch.setBackgroundColor(colorInfo.color);
        }
    }
}
