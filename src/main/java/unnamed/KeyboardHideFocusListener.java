/*
 * Hides the soft keyboard on any focus change unless one of the given edit texts still has focus,
 * so moving focus between them keeps the keyboard open.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public final class KeyboardHideFocusListener implements View.OnFocusChangeListener {
    public final EditText[] editTexts;

    public KeyboardHideFocusListener(EditText[] editTexts) {
        this.editTexts = editTexts;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        for (EditText et : this.editTexts) {
            if (et.hasFocus()) {
                return;
            }
        }
        ViewUtils.hideKeyboard(v, false);
    }
}
