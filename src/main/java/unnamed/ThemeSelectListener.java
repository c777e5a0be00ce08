package unnamed;

import android.content.DialogInterface;

import com.zenroro.launcher.iconshape.IconShapeSettingActivity;

/**
 * A row picked in a theme dialog; kind 2 is the icon-shape screen's theme dialog.
 */
public final class ThemeSelectListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ThemeSelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                IconShapeSettingActivity.onThemeSelected((IconShapeSettingActivity) target, dialog, which);
                break;
        }
    }
}
