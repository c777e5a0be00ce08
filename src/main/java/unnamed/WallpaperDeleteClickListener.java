/*
 * Handles the confirm click of a delete dialog for a local wallpaper. The clicked view's tag is
 * the file base name; the .jpg and .png files with that name are deleted, the host's wallpaper
 * list is reloaded, and the dialog is closed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.welrovan.theme.store.WallpaperLocalView;

public final class WallpaperDeleteClickListener implements DialogInterface.OnClickListener {
    public final WallpaperDeleteListener host;
    public final View tagView;
    public final AlertDialog dialog;

    public WallpaperDeleteClickListener(WallpaperDeleteListener wallpaperDeleteListener, View view, AlertDialog alertDialog) {
        this.host = wallpaperDeleteListener;
        this.tagView = view;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        final WallpaperDeleteListener wallpaperDeleteListener = this.host;
        View view = this.tagView;
        final AlertDialog alertDialog = this.dialog;
        // The tag must be set, or toString throws NullPointerException. A tag of "w3" targets
        // "w3.jpg" and "w3.png".
        String obj = view.getTag().toString();
        ScreenDimensions.deleteJpgFile(obj + ".jpg");
        ScreenDimensions.deletePngFile(obj + ".png");
        WallpaperLocalView wallpaperLocalView = wallpaperDeleteListener.localView;
        // The list is read again from storage after the deletes, so the refreshed adapter no
        // longer shows the removed wallpaper.
        wallpaperLocalView.wallpapers = ScreenDimensions.listLocalWallpapers();
        wallpaperLocalView.adapter.notifyDataSetChanged();
        alertDialog.cancel();
    }
}
