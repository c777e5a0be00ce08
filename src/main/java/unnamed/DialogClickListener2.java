/*
 * Handles dialog clicks for three uses chosen by kind. Kind 0 reports a color picker's current
 * color, kind 1 acts on a photo frame menu, and any other kind saves a theme sort choice and
 * reloads the list. Every branch casts source and payload to fixed types, so the kind and the
 * objects must match at construction.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.welrovan.theme.store.ThemeLatestView;
import com.midelor.photoframe.NewCropPhotoActivity;
import com.midelor.photoframe.SelectRahmenActivity;
import com.zenroro.launcher.widget.PhotoFrameWrapView;

import java.util.ArrayList;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object source;

    /**
     * The second argument becomes source and the third becomes payload, in that order.
     */
    public DialogClickListener2(int n, Object object, Object object2) {
        this.kind = n;
        this.source = object;
        this.payload = object2;
    }

    /**
     * Color picker form, giving kind 0: the listener becomes the payload and the layout becomes
     * the source.
     */
    public DialogClickListener2(ColorPickedListener listener, ColorPickerLayout colorPickerLayout) {
        this.kind = 0;
        this.payload = listener;
        this.source = colorPickerLayout;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object source = this.source;
        Object payload = this.payload;
        switch (kind) {
            // Reads the picker's color at click time, whichever button was pressed.
            case 0:
                ((ColorPickedListener) payload).onColorPicked(((ColorPickerLayout) source).colorPickerView.getColor());
                return;
            case 1: {
                PhotoFrameItem item = (PhotoFrameItem) payload;
                ObjectPair pair = (ObjectPair) source;
                Context context = (Context) pair.first;
                PhotoFrameHost host = (PhotoFrameHost) pair.second;
                // Choice 0 opens the frame selection screen with one-element Uri and path lists
                // and the host's widget id. Choice 1 opens the crop screen with the item's widget
                // id and a change-photo flag. Any other value only resizes the frame view, if
                // there is one.
                if (which == 0) {
                    ArrayList uris = new ArrayList<>();
                    uris.add(item.imageUri);
                    ArrayList paths = new ArrayList<>();
                    paths.add(item.imagePath);
                    Intent intent = new Intent(context, SelectRahmenActivity.class);
                    int frameStyle = PhotoFrameHost.frameStyle;
                    intent.putExtra("is_select_images_uri", uris);
                    intent.putExtra("is_select_images", paths);
                    intent.putExtra("widget_id", host.widgetId);
                    // The Intent is built from the pair's context but started from the host view's
                    // context.
                    host.getContext().startActivity(intent);
                } else if (which == 1) {
                    Intent intent = new Intent(context, NewCropPhotoActivity.class);
                    int frameStyle = PhotoFrameHost.frameStyle;
                    intent.putExtra("widget_id", item.widgetId);
                    ArrayList uris = new ArrayList<>();
                    uris.add(item.imageUri);
                    ArrayList paths = new ArrayList<>();
                    paths.add(item.imagePath);
                    intent.putExtra("is_select_images", paths);
                    intent.putExtra("is_select_images_uri", uris);
                    intent.putExtra("extra_change_photo", true);
                    host.getContext().startActivity(intent);
                } else {
                    PhotoFrameWrapView frameView = host.frameView;
                    if (frameView != null) {
                        frameView.sizeChange();
                    }
                }
                return;
            }
            default: {
                // which indexes the int array directly, so it must be a list item position within
                // the array; for example, the second item stores payload[1].
                int sortType = ((int[]) payload)[which];
                ThemeLatestFragment fragment = (ThemeLatestFragment) source;
                Context activity = fragment.getActivity();
                int sortMode = ThemeLatestView.sortMode;
                // commit writes synchronously to private-mode preferences (mode 0), so the value
                // is stored before reload runs and the dialog closes.
                activity.getSharedPreferences("store_pref_file", 0).edit().putInt("theme_latest_sort", sortType).commit();
                ThemeLatestView latestView = fragment.latestView;
                if (latestView != null) {
                    latestView.reload();
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
