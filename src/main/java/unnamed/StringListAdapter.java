/*
 * Shows a list of strings as dialog rows. getView inflates list_dialog_item only when no recycled
 * view is offered. Each row's text view and tag both get the string at that position. items and
 * context start null and must be assigned before a list view queries the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

public final class StringListAdapter extends BaseAdapter {
    public ArrayList items;
    public Context context;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        Object item = this.items.get(position);
        return item;
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the string, when the list
        // changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A null root means the layout is inflated without parent layout params.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_dialog_item, (ViewGroup) null);
        }

        // Any item that is not a String throws ClassCastException here.
        String text = (String) this.items.get(position);
        TextView textView = (TextView) convertView.findViewById(R.id.text);
        textView.setText(text);
        // The tag carries the text, so code holding only the row view can recover its string.
        convertView.setTag(text);
        return convertView;
    }
}
