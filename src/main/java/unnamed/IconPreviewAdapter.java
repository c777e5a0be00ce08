/*
 * Binds app entries to icon preview cells in a RecyclerView, with list diffs computed by
 * IconPreviewDiffCallback. Each bind shows a placeholder, then uses the fragment's iconCache
 * bitmap when one exists. On a cache miss it starts IconLoadBlock in the fragment's viewModel
 * scope, tags the cell's root with the app, and adds a detach listener holding the job. Click and
 * long click go to listeners built from the fragment and the app.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

import kotlinx.coroutines.Job;

public final class IconPreviewAdapter extends ListAdapter {
    public final IconPreviewFragment fragment;

    public IconPreviewAdapter(IconPreviewFragment iconPreviewFragment) {
        super(new IconPreviewDiffCallback());
        this.fragment = iconPreviewFragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IconPreviewViewHolder iconPreviewViewHolder = (IconPreviewViewHolder) viewHolder;
        Object item = getCurrentList().get(i);
        AppInfo2 appInfo = (AppInfo2) item;
        // The same PreviewState instance is handed to IconLoadBlock, so the cache lookup result
        // and the loader share one holder.
        PreviewState previewState = new PreviewState();
        IconPreviewFragment previewFragment = iconPreviewViewHolder.adapter.fragment;
        previewState.bitmap = previewFragment.iconCache.get(appInfo);
        IconPreviewItemBinding binding = iconPreviewViewHolder.binding;
        // The placeholder is set before any branch so a recycled cell never keeps the previous
        // app's icon while the new one loads.
        binding.icon.setImageResource(R.drawable.ic_place_hold);
        Object cachedBitmap = previewState.bitmap;
        if (cachedBitmap == null) {
            // Loads the icon asynchronously; the job is cancelled when the view detaches.
            Job job = ListUtil.launch(previewFragment.viewModel, null, new IconLoadBlock(previewState, previewFragment, appInfo, iconPreviewViewHolder, null), 3);
            // The tag records which app this cell's load belongs to; a rebind for another app
            // overwrites it.
            binding.getRoot().setTag(R.id.tag_job, appInfo);
            binding.getRoot().addOnAttachStateChangeListener(new JobCancelOnDetach(job, iconPreviewViewHolder));
        } else {
            binding.icon.setImageBitmap((Bitmap) cachedBitmap);
        }
        binding.getRoot().setOnLongClickListener(new OptionsLongClickListener(8, this.fragment, appInfo));
        binding.getRoot().setOnClickListener(new IconClickListener(4, this.fragment, appInfo));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int layoutId = IconPreviewItemBinding.layoutId;
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        IconPreviewItemBinding iconPreviewItemBinding = DataBindingUtil.inflate(inflater, R.layout.lib_item_icon_preview, viewGroup, false, null);
        return new IconPreviewViewHolder(this, iconPreviewItemBinding);
    }
}
