package unnamed;

import android.widget.CompoundButton;

import com.zenroro.launcher.EditInfoActivity;

/**
 * The icon editor's "icon base" box: on, the picture sits on a white base; off, it is shown bare.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final EditInfoActivity activity;

    public CheckedChangeListener(EditInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditInfoActivity.applyIconBase(activity, isChecked);
    }
}
