package l3;

import android.view.View;

import com.zenroro.launcher.Launcher;

/**
 * Long-pressing an item on the workspace starts dragging it, unless the workspace is locked.
 */
public class LongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        Launcher launcher = Launcher.getLauncher(v.getContext());
        if (launcher.isWorkspaceLocked()) {
            return false;
        }
        return launcher.getDragController().startDrag(v);
    }
}
