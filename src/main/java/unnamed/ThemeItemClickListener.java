package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A tap on a theme of the picker dialog: the callback gets that theme and the dialog closes.
 */
public final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertDialog dialog;
    public final EventCallback callback;
    public final List themes;

    public ThemeItemClickListener(AlertDialog dialog, EventCallback callback, List themes) {
        this.dialog = dialog;
        this.callback = callback;
        this.themes = themes;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        callback.event(themes.get(position));
        dialog.dismiss();
    }
}
