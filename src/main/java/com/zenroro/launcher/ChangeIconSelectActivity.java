/*
 * Reads an icon pack's icon list into mIconIds during onCreate and shows it in a four-column grid
 * backed by that list. On a tap, the chosen drawable is turned into a bitmap and returned
 * compressed as PNG. The adapter and the click handler both load drawables through the one
 * Resources object for the pack's package, so onCreate must set it before the grid is built.
 */
package com.zenroro.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Lists the icons of one installed icon pack ("package_name"); the icon tapped goes back to the
 * icon editor as PNG bytes under "package_icon". The pack's icons are the entries of its
 * res/xml/drawable.xml, as icon packs publish them.
 */
public class ChangeIconSelectActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * These are the pack's own resources; the ids in mIconIds resolve only against this object,
     * not against the launcher's.
     */
    private Resources mPackResources;
    /**
     * Holds drawable ids in the order the pack's XML lists them, without duplicates; grid
     * positions index straight into this list.
     */
    private final ArrayList<Integer> mIconIds = new ArrayList<>();
    private IconAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("package_name");
        setTitle(getIntent().getStringExtra("app_name"));
        try {
            // This throws when the package isn't installed, which lands in the catch below with an
            // empty list.
            mPackResources = getPackageManager().getResourcesForApplication(packageName);
            loadIcons(packageName);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not load the icons of this icon pack", Toast.LENGTH_SHORT).show();
            // If an error comes after some icons were read, those icons are still shown; only an
            // empty list closes the screen.
            if (mIconIds.isEmpty()) {
                finish();
                return;
            }
        }
        GridView gridView = new GridView(this);
        gridView.setNumColumns(4);
        gridView.setAdapter(mAdapter = new IconAdapter(this));
        gridView.setOnItemClickListener(this);
        setContentView(gridView);
    }

    /** A posted refresh: the grid shows the icons read so far. */
    public static void runPostedTask(ChangeIconSelectActivity activity) {
        if (activity.mAdapter != null) {
            activity.mAdapter.notifyDataSetChanged();
        }
    }

    private void loadIcons(String packageName) throws Exception {
        // An id of 0 means the pack has no such file; the list then stays empty and the grid shows
        // nothing.
        int xmlId = mPackResources.getIdentifier("drawable", "xml", packageName);
        if (xmlId == 0) {
            return;
        }
        XmlResourceParser parser = mPackResources.getXml(xmlId);
        // Walks every parse event, but only item start tags are collected.
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                String name = parser.getAttributeValue(null, "drawable");
                // A missing attribute and a name the pack doesn't define both give 0 and are
                // dropped; two items naming the same drawable add its id only once.
                int id = name == null ? 0 : mPackResources.getIdentifier(name, "drawable", packageName);
                if (id != 0 && !mIconIds.contains(id)) {
                    mIconIds.add(id);
                }
            }
        }
        parser.close();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position matches the adapter's, so it picks the id shown in the tapped cell.
        Drawable drawable = mPackResources.getDrawable(mIconIds.get(position), null);
        Bitmap bitmap = Utilities.createIconBitmap(drawable, this);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG keeps transparency, and the quality argument of 100 is ignored for this lossless
        // format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        setResult(Activity.RESULT_OK, new Intent().putExtra("package_icon", out.toByteArray()));
        finish();
    }

    private final class IconAdapter extends BaseAdapter {
        private final Context mContext;

        IconAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mIconIds.size();
        }

        @Override
        public Object getItem(int position) {
            return mIconIds.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused. Each cell is a 56 dp square, for example 168 px at a
            // density of 3.0.
            ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(mContext);
            int size = (int) (56 * mContext.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            // The drawable is loaded from the pack again on every bind, with no caching.
            imageView.setImageDrawable(mPackResources.getDrawable(mIconIds.get(position), null));
            return imageView;
        }
    }
}
