package com.test3dwallpaper.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionRunnable;
import unnamed.WallpaperDataListener;
import unnamed.WallpaperItem;
import unnamed.WallpaperItemHolder;

/**
 * The 3D wallpaper store; internalWallpaper is the built-in 3D wallpaper of this launcher style
 * (registered by WallpaperRecommendHelper), null when the style has none. The store lists it, then
 * the wallpapers of its saved list (WallpaperFiles.dataFileName in its files folder: a JSON array
 * of "name", "preview" picture, layer "files" and "prime", the files named from that folder); a
 * tap opens the wallpaper's preview, which sets it.
 */
public class wallpaper3dStoreMain extends Activity {
    public static WallpaperItem internalWallpaper;
    /** Set once the user bought prime or subscribed. */
    public static boolean isPurchased;
    /** The wallpapers listed, in their order; the preview names one by its position. */
    public static final ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
    /** Told the wallpaper list once it is loaded. */
    public WallpaperDataListener dataListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Whether the store may show ads (false in limited mode). */
    public static final String EXTRA_SHOW_AD = "extra_show_ad";

    /** Opens the store; isPrime tells whether the user bought prime. */
    public static void launch(Activity activity, boolean isPrime, boolean showAd) {
        if (isPrime) {
            isPurchased = true;
        }
        Intent intent = new Intent(activity, wallpaper3dStoreMain.class);
        intent.putExtra(EXTRA_SHOW_AD, showAd);
        activity.startActivity(intent);
    }

    /** The running wallpaper list load, if any. */
    public AsyncTask loadTask;
    /** The loading dialog shown while the list loads. */
    public DialogHolder dialogHolder;

    /** Holds the loading dialog once it is shown. */
    public static final class DialogHolder {
        public Object dialog;
    }

    public static void dismissDialog(wallpaper3dStoreMain store) {
        if (store.dialogHolder != null && store.dialogHolder.dialog != null) {
            ((Dialog) store.dialogHolder.dialog).dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper3d_store);
        wallpapers.clear();
        if (internalWallpaper != null) {
            wallpapers.add(internalWallpaper);
        }
        RecyclerView list = findViewById(R.id.wallpaper3d_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(new WallpaperAdapter());
        dataListener = data -> {
            dismissDialog(this);
            addWallpapers(getExternalFilesDir(null), data);
            list.getAdapter().notifyDataSetChanged();
        };
        dialogHolder = new DialogHolder();
        dialogHolder.dialog = new AlertDialog.Builder(this).setView(new ProgressBar(this)).show();
        // the list loads with a time-out, after which the store says the network failed
        new ActionRunnable(this, 28).run();
    }

    /** The wallpapers of the saved list, each file named from the folder. */
    static void addWallpapers(File folder, String data) {
        try {
            JSONArray list = new JSONArray(data);
            for (int i = 0; i < list.length(); i++) {
                JSONObject entry = list.getJSONObject(i);
                WallpaperItem item = new WallpaperItem();
                item.name = entry.optString("name");
                item.previewUrl = new File(folder, entry.optString("preview")).getPath();
                item.isPrime = entry.optBoolean("prime");
                JSONArray files = entry.optJSONArray("files");
                for (int j = 0; files != null && j < files.length(); j++) {
                    item.files.add(new File(folder, files.getString(j)).getPath());
                }
                wallpapers.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The store's grid: each wallpaper's preview, with the prime badge on those that need prime. */
    final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperItemHolder> {
        @Override
        public WallpaperItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper3d_item, parent, false);
            WallpaperItemHolder holder = new WallpaperItemHolder(view);
            holder.container = (ConstraintLayout) view;
            holder.preview = view.findViewById(R.id.wallpaper3d_preview);
            holder.badge = view.findViewById(R.id.wallpaper3d_badge);
            return holder;
        }

        @Override
        public void onBindViewHolder(WallpaperItemHolder holder, int position) {
            WallpaperItem item = wallpapers.get(position);
            holder.preview.setImageBitmap(Wallpaper3dPreview.picture(wallpaper3dStoreMain.this, item.previewUrl));
            holder.badge.setVisibility(item.isPrime ? View.VISIBLE : View.GONE);
            holder.container.setOnClickListener(v -> startActivity(new Intent(wallpaper3dStoreMain.this, Wallpaper3dPreview.class)
                    .putExtra(Wallpaper3dPreview.EXTRA_POSITION, holder.getAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return wallpapers.size();
        }
    }
}
