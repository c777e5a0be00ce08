/*
 * One long-click listener class serves several popups, with the id choosing the action. Ids 0 to 7
 * forward the star to the listener's onItemClick with a code: 1 for ids 0 and 1, 8 for ids 2, 6
 * and 7, 9 for ids 3 and 5, and 7 for id 4. Every other id treats the two parameters as an
 * IconPreviewFragment and an AppInfo2.
 */
package unnamed;

import android.view.View;

import com.zenroro.launcher.galaxy.OnStarItemSelectListener;
import com.zenroro.launcher.galaxy.Star;
import com.zenroro.launcher.views.OptionsPopupView;

public final class OptionsLongClickListener implements android.view.View.OnLongClickListener {
    /**
     * Picks the branch in onLongClick and also decides what types the two parameters must have.
     */
    public final int id;
    public final Object parameters0;
    public final Object parameters1;

    public OptionsLongClickListener(int id, Object parameters0, Object parameters1) {
        this.id = id;
        this.parameters0 = parameters0;
        this.parameters1 = parameters1;
    }

    @Override
    public final boolean onLongClick(View v) {
        int id1 = this.id;
        Object second = this.parameters1;
        Object first = this.parameters0;
        int popupState;
        switch(id1) {
            case 0: {
                // Ids 0 to 7 expect a OnStarItemSelectListener and a Star.
                // Any other types throw ClassCastException when the long click happens.
                OnStarItemSelectListener listener = (OnStarItemSelectListener)first;
                Star star = (Star)second;
                popupState = OptionsPopupView.sPopupState;
                listener.onItemClick(star, 1);
                // Returning true marks the long click as consumed.
                return true;
            }
            case 1: {
                OnStarItemSelectListener listener = (OnStarItemSelectListener)first;
                Star star = (Star)second;
                popupState = OptionsPopupView.sPopupState;
                listener.onItemClick(star, 1);
                return true;
            }
            case 2: {
                OnStarItemSelectListener listener = (OnStarItemSelectListener)first;
                Star star = (Star)second;
                popupState = OptionsPopupView.sPopupState;
                listener.onItemClick(star, 8);
                return true;
            }
            case 3: {
                OnStarItemSelectListener listener = (OnStarItemSelectListener)first;
                Star star = (Star)second;
                popupState = OptionsPopupView.sPopupState;
                listener.onItemClick(star, 9);
                return true;
            }
            case 4: {
                OnStarItemSelectListener listener = (OnStarItemSelectListener)first;
                Star star = (Star)second;
                popupState = OptionsPopupView.sPopupState;
                listener.onItemClick(star, 7);
                return true;
            }
            case 5: {
                OnStarItemSelectListener listener = (OnStarItemSelectListener)first;
                Star star = (Star)second;
                popupState = OptionsPopupView.sPopupState;
                listener.onItemClick(star, 9);
                return true;
            }
            case 6: {
                OnStarItemSelectListener listener = (OnStarItemSelectListener)first;
                Star star = (Star)second;
                popupState = OptionsPopupView.sPopupState;
                listener.onItemClick(star, 8);
                return true;
            }
            case 7: {
                OnStarItemSelectListener listener = (OnStarItemSelectListener)first;
                Star star = (Star)second;
                popupState = OptionsPopupView.sPopupState;
                listener.onItemClick(star, 8);
                return true;
            }
            default: {
                IconPreviewFragment fragment = (IconPreviewFragment)first;
                AppInfo2 appInfo = (AppInfo2)second;
                // The callback runs before dismiss, so it sees the fragment still shown.
                fragment.onItemSelected.invoke(appInfo);
                fragment.dismiss();
                // Returns false, so the long click is not marked consumed and the view may still
                // treat the release as a normal click.
                return false;
            }
        }
    }
}
