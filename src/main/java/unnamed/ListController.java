package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A list of choices shown as a dialog: its mode and the choice marked when it opens. Its done
 * button (ClickDispatcher2 kind 4) submits it.
 */
public final class ListController extends DialogFragment {
    public static void show(FragmentManager manager, int mode, int selection) {
        ListController controller = new ListController();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putInt("selection", selection);
        controller.setArguments(args);
        controller.show(manager, "ListController");
    }

    /** The choice is taken: the list closes. */
    public void submit() {
        dismiss();
    }
}
