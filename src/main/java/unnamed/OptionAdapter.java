/*
 * A RecyclerView adapter with two modes, chosen by whether binder is null. With a binder, tiles
 * come from binder.options: an icon pack shows its bundled drawable or a remotely loaded preview.
 * A tap moves the single selectedPosition and calls every listener in binder.selectedKeys. Without
 * a binder, tiles come from items as OptionItems. Selection is then either the single
 * selectedValue or, when selections is set, a toggled set of int keys, and a tap reports the key
 * to listener. Every tile is built in code, so viewType is ignored.
 */
package unnamed;

import java.util.ArrayList;

import android.text.TextUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.Request;

/**
 * The tiles of an option grid: each option's picture and name. A tapped option becomes the
 * selected one and is told to the binder's listeners.
 */
public final class OptionAdapter extends RecyclerView.Adapter {
    public final ColorSectionBinder binder;
    public final OptionManager manager;
    /**
     * NO_POSITION means no tile has been tapped yet, so none shows as selected.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * The picture effect's option grids (no binder): their OptionItems, the key of the selected
     * one (or, for a grid of several choices, the keys chosen, as ints), told to the listener.
     */
    public ArrayList items;
    public String selectedValue;
    public ArrayList<Integer> selections;
    public ValueListener listener;

    public OptionAdapter(ColorSectionBinder binder, OptionManager manager) {
        this.binder = binder;
        this.manager = manager;
    }

    /**
     * Puts the adapter in the binder-free mode; getItemCount and onBindViewHolder then read items.
     */
    public OptionAdapter(String selectedValue, ArrayList items) {
        this((ColorSectionBinder) null, (OptionManager) null);
        this.selectedValue = selectedValue;
        this.items = items;
    }

    public OptionAdapter() {
        this((ColorSectionBinder) null, (OptionManager) null);
    }

    @Override
    public int getItemCount() {
        // After the no-argument constructor, items must be assigned before the grid asks for a
        // count.
        return binder != null ? binder.options.size() : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The image is a square three quarters of the tile width, with integer division: a 100 px
        // tile gives a 75 x 75 image.
        int tile = context.getResources().getDimensionPixelSize(com.zenroro.launcher.heart.R.dimen.option_tile_width);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(tile, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        item.addView(image, new LinearLayout.LayoutParams(tile * 3 / 4, tile * 3 / 4));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setSingleLine(true);
        item.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The anonymous subclass exists because ViewHolder is abstract. The binders find the image
        // as child 0 and the name as child 1, so the addView order above must not change.
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (binder == null) {
            bindOptionItem(holder, (OptionItem) items.get(position));
            return;
        }
        final Object option = binder.options.get(position);
        LinearLayout item = (LinearLayout) holder.itemView;
        ImageView image = (ImageView) item.getChildAt(0);
        TextView name = (TextView) item.getChildAt(1);
        // Clears the picture left by a recycled tile, so it does not show while a preview loads or
        // when the option has no picture.
        image.setImageDrawable(null);
        if (option instanceof IconPack2Option) {
            IconPack2Option pack = (IconPack2Option) option;
            name.setText(pack.name);
            // A bundled drawable wins; the remote preview is loaded only when there is no drawable
            // id and the URL is non-empty.
            if (pack.drawableId > 0) {
                image.setImageResource(pack.drawableId);
            } else if (pack.preview_url != null && !pack.preview_url.isEmpty()) {
                Request.Companion.loadPreview(item.getContext(), image, pack.preview_name, pack.preview_url);
            }
        } else {
            name.setText(String.valueOf(option));
        }
        // The selected look is recomputed on every bind from selectedPosition.
        item.setSelected(position == selectedPosition);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int old = selectedPosition;
                // Uses the position at tap time rather than the captured bind position, since the
                // item may have moved since it was bound.
                selectedPosition = holder.getBindingAdapterPosition();
                if (old != RecyclerView.NO_POSITION) {
                    // Rebinding only the old and new positions updates the two tiles whose
                    // selected look changes.
                    notifyItemChanged(old);
                }
                notifyItemChanged(selectedPosition);
                // Each entry of selectedKeys is cast to OptionSelectedListener and given the
                // tapped option.
                for (Object listener : binder.selectedKeys) {
                    ((OptionSelectedListener) listener).onOptionSelected(option);
                }
            }
        });
    }

    /** A picture effect option: a tap selects it (or, with selections, adds or takes away its key). */
    private void bindOptionItem(RecyclerView.ViewHolder holder, final OptionItem option) {
        LinearLayout item = (LinearLayout) holder.itemView;
        ((ImageView) item.getChildAt(0)).setImageResource(option.iconRes);
        ((TextView) item.getChildAt(1)).setText(option.showIndex ? option.indexText : option.label);
        // In multi-choice mode option.key must be a numeric string, or Integer.valueOf throws
        // NumberFormatException.
        item.setSelected(selections != null ? selections.contains(Integer.valueOf(option.key))
                : TextUtils.equals(selectedValue, option.key));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selections != null) {
                    Integer key = Integer.valueOf(option.key);
                    // Because key is an Integer, remove works by value, not by index. With [2, 5],
                    // tapping "5" leaves [2]; tapping "3" then gives [2, 3].
                    if (!selections.remove(key)) {
                        selections.add(key);
                    }
                } else {
                    selectedValue = option.key;
                }
                // Refreshes the whole grid, since the previously selected tile's position is not
                // tracked.
                notifyDataSetChanged();
                if (listener != null) {
                    // The listener gets the tapped key even when the tap has just removed it from
                    // selections.
                    listener.onValueSubmitted(option.key);
                }
            }
        });
    }
}
