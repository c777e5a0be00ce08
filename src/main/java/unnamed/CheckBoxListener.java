package unnamed;

import android.widget.CompoundButton;

import com.zenroro.launcher.EditInfoActivity;

/**
 * The icon editor's "apply in drawer" box: its state goes with the edited icon.
 */
public final class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final EditInfoActivity activity;

    public CheckBoxListener(EditInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditInfoActivity.setApplyInDrawer(activity, isChecked);
    }
}
