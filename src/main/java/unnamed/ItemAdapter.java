/*
 * Feeds an AdapterView from the items list in one of two layouts, chosen by mode. In mode 0 each
 * AppInfo becomes an icon-and-label grid cell, and one extra cell is placed after the last item.
 * In other modes each MessageItem becomes a client or server row, and server rows are styled by
 * their read flag. context, inflater and items are public fields set after construction and must
 * be filled before the view asks for data; mode 0 also needs a non-null items list, while message
 * mode treats null as empty.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.feedback_client.MainActivity;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

/**
 * Mode 0 lists selected apps followed by an "add" cell; any other mode lists feedback messages.
 */
public final class ItemAdapter extends BaseAdapter {
    public final int mode;

    public Context context;

    public LayoutInflater inflater;

    public ArrayList items;

    public ItemAdapter(int i) {
        this.mode = i;
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                // The extra one is the trailing add cell: with 3 selected apps getCount is 4 and
                // position 3 is the add cell.
                return this.items.size() + 1;
            default:
                ArrayList messages = this.items;
                if (messages != null) {
                    return messages.size();
                }
                // A null list gives zero rows here, whereas mode 0 would throw on a null list.
                return 0;
        }
    }

    @Override
    public final Object getItem(int i) {
        int mode = this.mode;
        Object item = null;
        switch (mode) {
            case 0:
                ArrayList selectedApps = this.items;
                // Position equal to the list size is the add cell, so it maps to null rather than
                // an app.
                if (i != selectedApps.size()) {
                    item = selectedApps.get(i);
                }
                return item;
            default:
                // Message rows expose no item object and all share id 0.
                return null;
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.mode) {
            case 0:
                return i;
            default:
                return 0L;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        int mode = this.mode;
        AppInfo selectedAppItem = null;
        switch (mode) {
            case 0: {
                LayoutInflater inflater = this.inflater;
                ArrayList items = this.items;
                View itemView;
                if (i == items.size()) {
                    // The add cell is inflated fresh each time and convertView is ignored; this
                    // code sets no tag on it, so if it is later recycled into an app position it
                    // is replaced by the untagged-view branch.
                    itemView = inflater.inflate(R.layout.icon_add, viewGroup, false);
                } else {
                    if (view == null) {
                        view = inflater.inflate(R.layout.app_selected_grid_item, viewGroup, false);
                    } else if (view.getTag() == null) {
                        view = inflater.inflate(R.layout.app_selected_grid_item, viewGroup, false);
                    }
                    ImageView iconView = (ImageView) view.findViewById(R.id.icon);
                    TextView nameView = (TextView) view.findViewById(R.id.name);
                    if (i != items.size()) {
                        selectedAppItem = (AppInfo) items.get(i);
                    }
                    if (iconView != null && selectedAppItem != null) {
                        iconView.setImageDrawable(selectedAppItem.icon);
                    }
                    if (nameView != null && selectedAppItem != null) {
                        nameView.setText(selectedAppItem.label);
                        // The label color comes from the application instance's resources, not
                        // from context, so it applies even if context is unset.
                        nameView.setTextColor(LauncherApplication.mInstance.getResources()
                                .getColor(R.color.kidzone_app_color));
                    }
                    // The "app" tag marks the view as an app cell, which is what allows reuse on
                    // the next call.
                    view.setTag("app");
                    itemView = view;
                }
                return itemView;
            }
            default: {
                LayoutInflater inflater = this.inflater;
                // context must be a MainActivity or this cast throws ClassCastException.
                AppCompatActivity activity = (MainActivity) this.context;
                ArrayList items = this.items;
                MessageHolder holder;
                // Reuse the row only when it was built for the same message type.
                if (view != null && ((MessageHolder) view.getTag()).type == ((MessageItem) items.get(i)).type) {
                    holder = (MessageHolder) view.getTag();
                } else {
                    holder = new MessageHolder();
                    View messageView;
                    // Type 0 uses the client layout and every other type the server layout, and
                    // the holder records the type so the reuse check can match it.
                    if (((MessageItem) items.get(i)).type == 0) {
                        holder.type = ((MessageItem) items.get(i)).type;
                        // With a null parent the layout's root LayoutParams are dropped, so the
                        // ListView gives the row default sizing.
                        messageView = inflater.inflate(R.layout.feedback_item_message_client, null);
                    } else {
                        holder.type = ((MessageItem) items.get(i)).type;
                        messageView = inflater.inflate(R.layout.feedback_item_message_server, null);
                    }
                    holder.text = (TextView) messageView.findViewById(R.id.tv_item_message);
                    holder.time = (TextView) messageView.findViewById(R.id.tv_item_time);
                    holder.bg = (LinearLayout) messageView.findViewById(R.id.feedback_message_bg);
                    messageView.setTag(holder);
                    view = messageView;
                }
                holder.text.setText(((MessageItem) items.get(i)).text);
                holder.time.setText(((MessageItem) items.get(i)).time);
                // Only type 1 rows get read or unread colors and backgrounds; since a reused row
                // always has the same type, these values are set again on every bind.
                if (((MessageItem) items.get(i)).type == 1) {
                    boolean read = ((MessageItem) items.get(i)).read;
                    TextView textView = holder.text;
                    if (!read) {
                        textView.setTextColor(activity.getResources().getColor(R.color.feedback_server_new_message));
                        holder.time.setTextColor(activity.getResources().getColor(R.color.feedback_server_new_message));
                        holder.bg.setBackground(activity.getResources().getDrawable(R.drawable.feedback_new_message_bg));
                    } else {
                        textView.setTextColor(activity.getResources().getColor(R.color.feedback_server_message));
                        holder.time.setTextColor(activity.getResources().getColor(R.color.feedback_server_message));
                        holder.bg.setBackground(activity.getResources().getDrawable(R.drawable.feedback_message_bg));
                    }
                }
                return view;
            }
        }
    }
}
