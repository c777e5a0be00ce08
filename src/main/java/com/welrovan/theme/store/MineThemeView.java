/*
 * Builds a three-column grid of theme previews when the tab's onCreate runs, filling it from the
 * list a subclass returns. ThemeAdapter holds that list, and showThemes replaces the list's
 * contents and refreshes the grid. Each cell takes its preview from the previewProvider if it
 * returns a resource, otherwise from the entry's thumbnail URL loaded with Glide. The package of
 * the theme in use is read once, when the tab is created.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.IconThemeManager;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.InternalThemePreviewProvider;
import unnamed.ThemeInfo;

/**
 * The store's "Mine" tab: the themes this launcher has, in a grid of previews. Subclasses say
 * which themes are built in.
 */
public abstract class MineThemeView extends TabView {
    /**
     * Package of the theme in use, as the icon theme manager keeps it.
     */
    protected String mApplyThemePkg;
    /**
     * List position of a theme, by package.
     */
    protected final HashMap<String, Integer> mApplyMap = new HashMap<>();
    private RecyclerView mRecyclerView;
    private ThemeAdapter mAdapter;

    public MineThemeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called only from onCreate, once the adapter exists. The list it returns becomes the whole
     * grid.
     */
    public abstract ArrayList<ThemeInfo> initInternalTheme();

    public ThemeAdapter getListAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation, so a theme applied later is not reflected here until a new view
        // is created.
        mApplyThemePkg = IconThemeManager.getThemePackageName(getContext());
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new ThemeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Must come after the adapter is set, because showThemes writes into mAdapter, which is
        // null before this point.
        showThemes(this, initInternalTheme());
    }

    /**
     * Clears the list and then adds the new themes, so the call replaces the grid's contents
     * rather than appending to them. Calling it before onCreate fails, because the adapter does
     * not exist yet.
     */
    public static void showThemes(MineThemeView view, ArrayList<ThemeInfo> themes) {
        view.mAdapter.themes.clear();
        view.mAdapter.themes.addAll(themes);
        view.mAdapter.notifyDataSetChanged();
    }

    public static final class ThemeHolder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final TextView name;
        public final View applied;

        public ThemeHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.mine_theme_preview);
            name = itemView.findViewById(R.id.mine_theme_name);
            applied = itemView.findViewById(R.id.mine_theme_applied);
        }
    }

    public static final class ThemeAdapter extends RecyclerView.Adapter<ThemeHolder> {
        public final ArrayList<ThemeInfo> themes = new ArrayList<>();
        /**
         * When this is null, every cell skips the resource lookup and uses the thumbnail URL or an
         * empty image.
         */
        public InternalThemePreviewProvider previewProvider;

        @Override
        public int getItemCount() {
            return themes.size();
        }

        @NonNull
        @Override
        public ThemeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ThemeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_theme_item, parent, false));
        }

        /**
         * The preview is the entry's own drawable, else its package's, else its thumbnail URL.
         */
        @Override
        public void onBindViewHolder(@NonNull ThemeHolder holder, int position) {
            ThemeInfo info = themes.get(position);
            holder.name.setText(info.themeName);
            holder.applied.setVisibility(info.isApplied ? View.VISIBLE : View.GONE);
            // 0 means no resource was found. The lookup by ThemeInfo is tried first and the lookup
            // by package name second. For example, if the first returns 0 and the second returns
            // an id, that id is shown.
            int resId = 0;
            if (previewProvider != null) {
                resId = previewProvider.getInternalThemePreviewResId(info);
                if (resId == 0) {
                    resId = previewProvider.getInternalThemePreviewResId(info.packageName);
                }
            }
            if (resId != 0) {
                holder.preview.setImageResource(resId);
            } else if (info.thumbnailUrl != null) {
                // Glide loads the image asynchronously and ties the request to the lifecycle of
                // the preview view.
                Glide.with(holder.preview).load(info.thumbnailUrl).into(holder.preview);
            } else {
                // Clears the image so that a recycled holder does not keep showing the previous
                // row's preview.
                holder.preview.setImageDrawable(null);
            }
        }
    }
}
