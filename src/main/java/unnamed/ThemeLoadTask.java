package unnamed;

import com.zenroro.launcher.iconshape.IconShapeSettingActivity;

/**
 * Background work of a screen; kind 0 reads the icon-shape screen's theme list.
 */
public final class ThemeLoadTask implements Runnable {
    public final Object target;
    public final int kind;

    public ThemeLoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                IconShapeSettingActivity.loadThemeList((IconShapeSettingActivity) target);
                break;
        }
    }
}
