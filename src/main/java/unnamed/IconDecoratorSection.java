package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;

/**
 * The icon decorator section: its options, the one selected, the list showing them and its
 * title, which counts them against the most that may be chosen.
 */
public final class IconDecoratorSection {
    public final Context context;
    public final TextView titleView;
    public final ArrayList options = new ArrayList();
    public IconDecOption selectedOption;
    public RecyclerView.Adapter adapter;

    public IconDecoratorSection(Context context, TextView titleView) {
        this.context = context;
        this.titleView = titleView;
    }
}
