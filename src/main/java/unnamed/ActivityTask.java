package unnamed;

import com.zenroro.launcher.iconshape.IconShapeSettingActivity;

/**
 * Work on a screen's UI thread; kind 1 marks the icon-shape screen's current theme once its theme
 * list is read.
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                IconShapeSettingActivity.selectCurrentTheme((IconShapeSettingActivity) target);
                break;
        }
    }
}
