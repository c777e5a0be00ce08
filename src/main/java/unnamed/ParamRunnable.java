package unnamed;

import com.example.application.usetime.View.AnnularView;

import java.util.Map;

/**
 * Hands a result worked out on another thread to the main thread. Kind 1: the package labels that
 * TaskRunnable kind 2 looked up, put into its AnnularView's label map.
 */
public final class ParamRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;
    public final boolean flag;

    public ParamRunnable(Object owner, int kind, Object value, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AnnularView annularView = (AnnularView) ((TaskRunnable) owner).target;
            annularView.labels.putAll((Map) value);
            annularView.invalidate();
            if (annularView.ready) AnnularView.onLabelsLoaded(annularView);
        }
    }
}
