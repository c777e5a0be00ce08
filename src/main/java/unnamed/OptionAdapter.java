package unnamed;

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
    public int selectedPosition = RecyclerView.NO_POSITION;

    public OptionAdapter(ColorSectionBinder binder, OptionManager manager) {
        this.binder = binder;
        this.manager = manager;
    }

    @Override
    public int getItemCount() {
        return binder.options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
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
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Object option = binder.options.get(position);
        LinearLayout item = (LinearLayout) holder.itemView;
        ImageView image = (ImageView) item.getChildAt(0);
        TextView name = (TextView) item.getChildAt(1);
        if (option instanceof IconPack2Option) {
            IconPack2Option pack = (IconPack2Option) option;
            name.setText(pack.name);
            if (pack.drawableId > 0) {
                image.setImageResource(pack.drawableId);
            } else if (pack.preview_url != null && !pack.preview_url.isEmpty()) {
                Request.Companion.loadPreview(item.getContext(), image, pack.preview_name, pack.preview_url);
            }
        } else {
            name.setText(String.valueOf(option));
        }
        item.setSelected(position == selectedPosition);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int old = selectedPosition;
                selectedPosition = holder.getBindingAdapterPosition();
                if (old != RecyclerView.NO_POSITION) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(selectedPosition);
                for (Object listener : binder.selectedKeys) {
                    ((OptionSelectedListener) listener).onOptionSelected(option);
                }
            }
        });
    }
}
