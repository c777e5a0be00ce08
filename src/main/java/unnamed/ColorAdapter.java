package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.PictureEffectSettingActivity;

/**
 * The stroke colours of the cube photo effect (activity.gradientList) as round swatches; a tapped
 * swatch becomes the activity's gradient and the pictures are made again with it; the swatch of a
 * colour of one's own opens the colour picker first.
 */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PictureEffectSettingActivity activity;

    public ColorAdapter(PictureEffectSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        int side = (int) (32 * parent.getResources().getDisplayMetrics().density + 0.5f);
        swatch.setLayoutParams(new RecyclerView.LayoutParams(side, side));
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GradientColors colors = activity.gradientList.get(position);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        if (colors.colors.length > 1) {
            swatch.setColors(colors.colors);
        } else {
            swatch.setColor(colors.colors[0]);
        }
        // the chosen colour is ringed in black
        if (colors == activity.gradient) {
            swatch.setStroke((int) (3 * holder.itemView.getResources().getDisplayMetrics().density), 0xFF000000);
        }
        holder.itemView.setBackground(swatch);
        // the swatch of a colour of one's own opens the colour picker
        if (colors.type == GradientColors.TYPE_PICK_COLOR) {
            holder.itemView.setOnClickListener(new EffectColorClickListener(this, colors));
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.gradient = colors;
                notifyDataSetChanged();
                activity.startLoading();
            }
        });
    }

    @Override
    public int getItemCount() {
        return activity.gradientList.size();
    }
}
