package unnamed;

import android.app.Activity;
import android.view.View;

import com.android.customization.model.iconpack.IconPack2Option;

/**
 * A click on a list item; kind 2: an icon pack tile, which its adapter selects.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int position;
    public final int kind;

    public ItemClickListener(Object target, Object item, int position, int kind) {
        this.target = target;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    /** A click that needs no item; kind 2: the picker's cancel button, which leaves the picker. */
    public ItemClickListener(Object target, int kind) {
        this(target, null, -1, kind);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default:
                if (kind == 2 && item == null) {
                    ((Activity) target).finish();
                    break;
                }
                ((IconPackAdapter) target).selectOption((IconPack2Option) item, position);
                break;
        }
    }
}
