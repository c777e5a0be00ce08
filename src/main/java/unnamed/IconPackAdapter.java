/*
 * Recycler adapter that serves two unrelated lists, chosen by which constructor built it. Built
 * from an IconPackSectionController, it shows one page of up to 8 icon-pack options from the
 * controller and marks the selected ones. A click there records the choice in the controller,
 * shared preferences and the view model. Built from a HomeActivity, it lists the given saved packs
 * by title, each with a long-press delete listener. Every method checks the activity field first
 * to pick its mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconpack.IconPack2Option;
import com.iconlib.edit.studio.HomeActivity;
import com.iconlib.edit.studio.bean.IconConfig;
import com.lib.request.Request;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class IconPackAdapter extends RecyclerView.Adapter {
    /**
     * Picker mode: activity and items stay null, and page starts at 0 so the first 8 options show
     * until the caller changes page.
     */
    public IconPackAdapter(IconPackSectionController sectionController, Context context) {
        this.page = 0;
        this.parentModel = sectionController;
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        this.items = null;
        this.activity = null;
    }

    /** The icon studio's home list of its saved icon packs (IconConfig). */
    public IconPackAdapter(HomeActivity homeActivity, List packs) {
        // Home mode: parentModel stays null, so selectOption and the picker paths must not run on
        // this instance.
        this.parentModel = null;
        this.context = homeActivity;
        this.displayMetrics = homeActivity.getResources().getDisplayMetrics();
        this.items = packs;
        this.activity = homeActivity;
    }

    /**
     * Makes the option the only selection, redraws its row, and records this adapter and position
     * in the controller. It then saves the option name under theme_icon_pack_preview, sets the
     * view model's selection flag and notifies the controller. It works only in picker mode,
     * because it dereferences parentModel.
     */
    public final void selectOption(IconPack2Option iconPack2Option, int i) {
        IconPackSectionController controller = this.parentModel;
        ArrayList selected = controller.selectedOptions;
        selected.clear();
        selected.add(iconPack2Option);
        notifyItemChanged(i);
        // The previous selection may belong to another page's adapter, so that adapter redraws its
        // old position before the controller's pointer moves to this one.
        RecyclerView.Adapter adapter = controller.selectedAdapter;
        if (adapter != null) {
            adapter.notifyItemChanged(controller.selectedPosition);
        }
        controller.selectedPosition = i;
        controller.selectedAdapter = this;
        PreferenceManager.getDefaultSharedPreferences(controller.activity).edit().putString("theme_icon_pack_preview", ((IconPack2Option) selected.get(0)).name).apply();
        controller.viewModel.getSelectionChanged().setValue(Boolean.TRUE);
        controller.onSelectionChanged();
    }

    /**
     * Zero-based page for picker mode; an item's index in the options is page * 8 + position.
     */
    public int page;
    public final IconPackSectionController parentModel;
    public final Context context;
    public final DisplayMetrics displayMetrics;
    public final List items;
    public final HomeActivity activity;

    @Override
    public final int getItemCount() {
        if (this.activity != null) return this.items.size();
        ArrayList sharedOptions = IconPackSectionController.sharedOptions;
        IconPackSectionController controller = this.parentModel;
        // Counts the options left from this page's start, capped at 8. For example, 19 options on
        // page 2 give min(8, 19 - 16) = 3.
        int min = Math.min(8, controller.options.size() - (this.page * 8));
        return min;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IconPackViewHolder holder = (IconPackViewHolder) viewHolder;
        if (this.activity != null) {
            holder.iconPackName.setText(((IconConfig) this.items.get(position)).getTitle());
            holder.itemView.setOnLongClickListener(new IconDeleteListener(this, position, this.activity));
            return;
        }
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Width is 90% of screen width over 4 columns and height is 1.12 times that, so a 1080 px
        // screen gives 243 by 272 px.
        layoutParams.width = (int) (this.displayMetrics.widthPixels * 0.9d / 4.0d);
        layoutParams.height = (int) (layoutParams.width * 1.12f);
        int page = this.page;
        ArrayList sharedOptions = IconPackSectionController.sharedOptions;
        IconPackSectionController controller = this.parentModel;
        ArrayList options = controller.options;
        int index = (page * 8) + position;
        IconPack2Option iconPack2Option = (IconPack2Option) options.get(index);
        IconPackEditItemBinding binding = holder.binding;
        binding.title.setText(iconPack2Option.name);
        // The title text is set but kept invisible, since 4 is View.INVISIBLE.
        binding.title.setVisibility(4);
        ArrayList selected = controller.selectedOptions;
        // Selection shows through the item view's selected state, matched against the controller's
        // selected list.
        if (selected.contains(iconPack2Option)) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        Context context = this.context;
        ImageView imageView = binding.icon;
        // A positive drawable id wins and gets bounds of 62% of the cell width, 150 px for a 243
        // px cell. Otherwise a non-empty preview_url is loaded remotely, and with neither the
        // image view keeps whatever it showed before.
        if (((IconPack2Option) options.get(index)).drawableId > 0) {
            Drawable drawable = AppCompatResources.getDrawable(context, ((IconPack2Option) options.get(index)).drawableId);
            int iconSize = (int) (layoutParams.width * 0.62f);
            drawable.setBounds(0, 0, iconSize, iconSize);
            imageView.setImageDrawable(drawable);
        } else if (!TextUtils.isEmpty(((IconPack2Option) options.get(index)).preview_url)) {
            HashMap requestMap = Request.requestMap;
            Request.Companion.loadPreview(context, imageView, iconPack2Option.preview_name, iconPack2Option.preview_url);
        }
        // The option is stored as the view's tag and passed, with its position, to the click
        // listener built with selector 2.
        holder.itemView.setTag(options.get(index));
        holder.itemView.setOnClickListener(new ItemClickListener(this, iconPack2Option, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Home mode inflates the plain studio layout. Picker mode inflates a data-binding layout
        // and keeps the binding on the holder, where onBindViewHolder reads it.
        if (this.activity != null) {
            return new IconPackViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.icon_studio_pack_item, viewGroup, false));
        }
        IconPackEditItemBinding binding = (IconPackEditItemBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.icon_pack_edit_item, viewGroup, false, null);
        IconPackViewHolder holder = new IconPackViewHolder(this, binding.getRoot());
        holder.binding = binding;
        return holder;
    }
}
