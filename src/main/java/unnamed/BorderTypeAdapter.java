/*
 * Shows border-type choices as a RecyclerView list and marks the row whose type equals
 * selectedType with a select icon. Each row's frame carries its adapter position as a tag. A click
 * reads that tag back, records the chosen type, and, if a listener is set, pushes the type to the
 * RGB light settings screen's renderer. It then redraws every row so the mark moves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

public final class BorderTypeAdapter extends RecyclerView.Adapter<BorderItemHolder> implements View.OnClickListener {
    public ArrayList<BorderTypeItem> items;
    public int selectedType;
    public BorderSelectListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BorderItemHolder holder,final int pos) {
        // The position stored here is what onClick reads back to find the tapped item.
        holder.itemFrame.setTag(pos);
        holder.itemImage.setImageResource(items.get(pos).imageRes);
        if(selectedType==items.get(pos).type)
            holder.selectIcon.setVisibility(View.VISIBLE);
        else
            holder.selectIcon.setVisibility(View.GONE);
    }

    @Override
    public BorderItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
          View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rgb_border_type_item, null, false);
        BorderItemHolder h=new BorderItemHolder(itemView);
        h.itemFrame = itemView.findViewById(R.id.fl_item);
        h.itemImage = itemView.findViewById(R.id.iv_item);
        h.selectIcon = itemView.findViewById(R.id.iv_select);
        // One shared click handler serves all rows, and the tag set at bind time tells them apart.
        h.itemFrame.setOnClickListener(this);

        return h;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_item)
        {
               int i = (int)v.getTag();
                int type = selectedType = items.get(i).type;
               if(listener!=null) {
                  // listener.target must be an RGBLightSettingActivity, or this cast throws.
                  RGBLightSettingActivity activity = (RGBLightSettingActivity) listener.target;
                  activity.borderType = type;
                  activity.lightView.getRenderer().setBorder(activity.borderWidth, activity.borderType);
               }
                // Rebinds all rows so the old selection icon hides and the new one shows.
                notifyDataSetChanged();
        }
    }

}
