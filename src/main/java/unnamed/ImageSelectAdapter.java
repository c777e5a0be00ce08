/*
 * A ListAdapter for image-select rows: it inflates each row, and on bind reads the row's item and
 * context and lazily publishes one process-wide ImageLoader into ImageLoaderHolder's
 * AtomicReference, so rows share a single loader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ImageSelectAdapter extends ListAdapter {
    public ImageSelectAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageSelectViewHolder imageSelectViewHolder = (ImageSelectViewHolder) holder;
        ((ImageSelectItem) getCurrentList().get(position)).getClass();
        View view = imageSelectViewHolder.itemView;
        Context context = view.getContext();
        AtomicReference atomicReference = ImageLoaderHolder.instance;
        ImageLoader loader = null;
        // Fast path: once a loader is published, the retry loop is skipped entirely.
        if (!(atomicReference.get() instanceof ImageLoader)) {
            // Create the shared loader once and publish it, retrying if another thread changed it meanwhile
            retry:
            while (true) {
                Object current = atomicReference.get();
                ImageLoader previous;
                if (current instanceof ImageLoader) {
                    previous = loader;
                    loader = (ImageLoader) current;
                } else {
                    // Created at most once per bind, even across retries; previous keeps it so a
                    // failed swap can restore it.
                    if (loader == null) {
                        context.getApplicationContext();
                        LoaderOptions options = LoaderOptionsHolder.DEFAULT;
                        loader = ImageLoaderFactory.create(context);
                    }
                    previous = loader;
                }
                // compareAndSet compares by reference; when another thread published first, the
                // outer loop restarts, sees that loader and adopts it instead of its own.
                while (!atomicReference.compareAndSet(current, loader)) {
                    if (atomicReference.get() != current) {
                        loader = previous;
                        continue retry;
                    }
                }
                break;
            }
        }
        view.getContext();
        RequestOption option = RequestOption.DEFAULT;
        DefaultsHolder defaultsHolder = DefaultsHolder.INSTANCE;
        throw new IllegalStateException(Integer.valueOf(R.drawable.menu_hardkey_extra_panel).toString());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_image_select_item, parent, false);
        return new ImageSelectViewHolder(Objects.requireNonNull(view));
    }
}
