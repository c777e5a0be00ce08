/*
 * RecyclerView adapter that shows each entry of the host ShapeEditor's shapeTypes list as a square
 * PathView preview. Binding copies that shape's Path into the view and installs a click listener
 * tied to its position.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.iconlib.edit.studio.views.PathView;
import com.zenroro.launcher.heart.R;

public final class ShapeAdapter extends RecyclerView.Adapter {
    public final ShapeEditor host;

    public ShapeAdapter(ShapeEditor host) {
        super();
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        // The count is read live from host.shapeTypes, so the RecyclerView only sees changes to
        // that list after a notify call.
        return this.host.shapeTypes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShapeViewHolder viewHolder = (ShapeViewHolder)holder;

        PathView pathView = viewHolder.pathView;
        ShapeEditor shapeList = this.host;

        Path path = ((ShapeType)shapeList.shapeTypes.get(position)).shapeView.getPath();

        pathView.path = path;
        // Clearing cache after the path swap keeps a recycled view from drawing its previous
        // shape, and invalidate then schedules the redraw.
        pathView.cache = null;
        pathView.invalidate();
        pathView.setOnClickListener(new ShapeClickListener(shapeList, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.host.getContext()).inflate(R.layout.lib_shape_edit_item, parent, false);

        PathView pathView = (PathView)view;
        ViewGroup.LayoutParams params = pathView.getLayoutParams();

        // Resources.getSystem() reports the whole display, not this window; on a 1080 by 2340
        // pixel display the side is 1080 / 4 = 270. The 1f factor leaves the value unchanged.
        int screenWidth = (int)(1f * ((float)Resources.getSystem().getDisplayMetrics().widthPixels));
        int screenHeight = (int)(1f * ((float)Resources.getSystem().getDisplayMetrics().heightPixels));

        // A quarter of the shorter screen side, square
        params.width = (screenWidth > screenHeight ? screenHeight : screenWidth) / 4;
        pathView.getLayoutParams().height = pathView.getLayoutParams().width;
        ShapeViewHolder viewHolder = new ShapeViewHolder(pathView);

        viewHolder.pathView = pathView;
        return viewHolder;
    }
}
