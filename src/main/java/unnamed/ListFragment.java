package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.iconlib.edit.studio.HomeActivity;

import java.io.File;

/**
 * The icon studio's image choice: lists the images of selectType ("texture") kept in the studio's
 * folder of that name.
 */
public final class ListFragment extends DialogFragment {
    public String selectType;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new File(HomeActivity.configDir(requireContext()).getParentFile(), selectType).list();
        return new MaterialAlertDialogBuilder(requireContext()).setTitle(selectType)
                .setItems(names != null ? names : new String[0], null).create();
    }
}
