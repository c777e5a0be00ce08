/*
 * Handles a tap on a theme or a gallery image, with kind choosing the case. Kind 1 and every kind
 * other than 0 open a theme: kind 1 takes the activity from an ActivityHolder and the rest take it
 * from a ThemeHolder. Kind 0 adds the image to a capped selection list and, when a listener is
 * set, shows it in the selector's preview. owner and item are cast per kind, so a mismatched pair
 * fails with ClassCastException on click.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

public final class ClickActionListener implements View.OnClickListener {

    public final Object owner;
    public final Object item;
    public final int kind;

    public ClickActionListener(int type, Object owner, Object param) {
        kind = type;
        this.owner = owner;
        this.item = param;
    }

    @Override
    public final void onClick(View view) {

        if(kind == 1) {
            Activity activity = ((ActivityHolder)owner).activity;
            ThemeItem themeItem = (ThemeItem) item;
            // Online themes go to the download screen with the whole item as the theme_data extra;
            // installed ones are opened by package name.
            if(themeItem.isOnline){
                Intent intent = new Intent(activity, ThemeDownloadActivity.class);
                intent.putExtra("theme_data", themeItem);
                activity.startActivity(intent);
            } else {
                ThemeOpener.open(activity, themeItem.packageName);
            }
            return;
        }

        if(kind != 0) {
            // Reached for every kind except 0 and 1; the theme logic matches kind 1, but the
            // activity comes from a ThemeHolder.
            ThemeHolder holder = (ThemeHolder)owner;
            ThemeItem themeItem = (ThemeItem) item;
            if(themeItem.isOnline){
                Intent intent = new Intent(holder.activity, ThemeDownloadActivity.class);
                intent.putExtra("theme_data", themeItem);
                holder.activity.startActivity(intent);
            } else {
                ThemeOpener.open(holder.activity, themeItem.packageName);
            }
            return;
        }

        if (kind == 0) {
            SelectionHolder holder = (SelectionHolder) owner;
            Image image = (Image) item;

	    final ArrayList<Image> list = holder.images;
	    final int limitCount = holder.limit;
            // Refuse the selection once the limit is reached
            if (limitCount > 0 && list.size() >= limitCount) {
                final AppCompatActivity activity = holder.activity;
                ToastHelper.makeText(
                        activity,
                        activity.getResources().getString(R.string.toast_already_select_enough_pictures, limitCount),
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }
            // There is no duplicate check: tapping the same image twice adds it twice and counts
            // twice toward the limit.
            list.add(image);
            if (holder.listener != null) {
                final int total = list.size();
                ImageSelectorActivity activity2 = (ImageSelectorActivity) holder.listener.target;

                activity2.selectedImage = image;
                activity2.selectedCount = total;
                final String path = image.path;

                final Uri uri = image.uri;
                // Glide loads the content Uri when present and the file path otherwise, skipping
                // the disk cache but allowing the memory cache.
                if (uri != null) {
                    Glide.with(activity2)
                            .load(uri)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .dontAnimate()
                            .into(activity2.previewImageView);
                } else {
                    Glide.with(activity2)
                            .load(path)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .dontAnimate()
                            .into(activity2.previewImageView);
                }

                // The full-size bitmap is decoded from path on the calling thread, separately from
                // the Glide preview load.
                activity2.previewBitmap = BitmapFactory.decodeFile(path);
                activity2.previewLayout.setVisibility(View.VISIBLE);
            }
        }
     }
}
