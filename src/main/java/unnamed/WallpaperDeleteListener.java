/*
 * Long-pressing a local wallpaper opens a delete dialog, whose delete button is handled by a
 * WallpaperDeleteClickListener given this listener, the pressed view and the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.WallpaperLocalView;

public final class WallpaperDeleteListener implements AdapterView.OnItemLongClickListener {
    public final WallpaperLocalView localView;

    public WallpaperDeleteListener(WallpaperLocalView localView) {
        this.localView = localView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // The item with id 0 never offers deletion; returning true still consumes the press, so it
        // is not also treated as a click.
        if (id == 0) {
            return true;
        }
        AlertDialog builder = new AlertDialog.Builder(this.localView.a).create();
        builder.setTitle("deletewallpaper");
        builder.setButton("delete", new WallpaperDeleteClickListener(this, view, builder));
        builder.show();
        return true;
    }
}
