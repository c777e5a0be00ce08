/*
 * Long-click handler for one star: kind picks a fixed option code, and the star and code go to the
 * item-select listener. Every branch returns true, so the long press is always consumed.
 */
package unnamed;

import android.view.View;

import com.zenroro.launcher.galaxy.OnStarItemSelectListener;
import com.zenroro.launcher.galaxy.Star;
import com.zenroro.launcher.views.OptionsPopupView;

public final class StarLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final OnStarItemSelectListener listener;
    public final Star star;

    /**
     * The fields are fixed at construction, so a null listener fails only when a long click
     * arrives.
     */
    public StarLongClickListener(OnStarItemSelectListener clickListener,
            Star item, int kind) {
        this.kind = kind;
        this.listener = clickListener;
        this.star = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        int kind = this.kind;
        Star star = this.star;
        OnStarItemSelectListener listener = this.listener;
        // Codes by kind: 0 gives 0, 1 gives 7, 2 gives 5, 3 gives 4, 4 gives 2, 5 gives 3, 6 gives
        // 4, 7 gives 7, and any other kind gives 7. Kinds 3 and 6 share code 4, and kinds 1, 7 and
        // unknown kinds share code 7.
        switch (kind) {
            case 0:
                int i = OptionsPopupView.popupMode;
                listener.onItemClick(star, 0);
                return true;
            case 1:
                int i2 = OptionsPopupView.popupMode;
                listener.onItemClick(star, 7);
                return true;
            case 2:
                int i3 = OptionsPopupView.popupMode;
                listener.onItemClick(star, 5);
                return true;
            case 3:
                int i4 = OptionsPopupView.popupMode;
                listener.onItemClick(star, 4);
                return true;
            case 4:
                int i5 = OptionsPopupView.popupMode;
                listener.onItemClick(star, 2);
                return true;
            case 5:
                int i6 = OptionsPopupView.popupMode;
                listener.onItemClick(star, 3);
                return true;
            case 6:
                int i7 = OptionsPopupView.popupMode;
                listener.onItemClick(star, 4);
                return true;
            case 7:
                int i8 = OptionsPopupView.popupMode;
                listener.onItemClick(star, 7);
                return true;
            default:
                int i9 = OptionsPopupView.popupMode;
                listener.onItemClick(star, 7);
                return true;
        }
    }
}
