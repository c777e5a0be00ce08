/*
 * Shows a four-column grid of icon previews built from the host activity's icon list, and cancels
 * tracked coroutine jobs when the fragment is destroyed. onCreateView inflates the data-binding
 * layout, creates an adapter tied to this fragment, attaches a GridLayoutManager and submits the
 * activity's iconItems mapped through IconMapper(4). Jobs started elsewhere must be added to
 * subscriptions so that onDestroy can cancel them. viewModel is a scope on Dispatchers.Default,
 * created once per fragment instance.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.iconlib.edit.studio.MainActivity;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class IconPreviewFragment extends BaseFragment {
    /**
     * Set in onCreateView; every later read null-checks it and throws through
     * Checks.throwUninitialized, so reading it before the view exists fails.
     */
    public IconPreviewBinding binding;
    public IconPreviewAdapter adapter;

    /**
     * onDestroy cancels only the Jobs held in subscriptions; nothing shown here cancels this scope
     * itself.
     */
    public final CoroutineScope viewModel;
    public final HashMap iconCache;

    public Action spanLookup;
    public Action itemDecoration;
    /**
     * Must hold only Job instances: onDestroy casts every element to Job, so any other object
     * causes a ClassCastException at destroy time.
     */
    public final ArrayList subscriptions;
    /** Called with the app that is picked. */
    public Action onItemSelected;

    public IconPreviewFragment() {
        final CoroutineDispatcher dispatcher;

        dispatcher = Dispatchers.getDefault();
        this.viewModel = CoroutineScopeKt.CoroutineScope(dispatcher);
        this.iconCache = new HashMap<>();
        this.spanLookup = new ChunkMapper(3);
        this.itemDecoration = new ItemFilter(1);
        this.subscriptions = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Acts as a null check: a null inflater throws NullPointerException before any inflation
        // happens.
        inflater.getClass();

        int initFlag = IconPreviewBinding.initFlag;
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        final IconPreviewBinding inflate = DataBindingUtil.inflate(inflater, R.layout.lib_icon_preview_layout, container, false, null);
        inflate.getClass();
        this.binding = inflate;

        this.adapter = new IconPreviewAdapter(this);
        IconPreviewBinding binding = this.binding;
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }

        final RecyclerView recyclerView = binding.recyclerView;

        getContext();

        // Uses 4 spans per row, so a list of 10 icons lays out as rows of 4, 4 and 2.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);

        binding = this.binding;
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }

        final RecyclerView recyclerView2 = binding.recyclerView;

        final IconPreviewAdapter adapter = this.adapter;
        if (adapter == null) {
            Checks.throwUninitialized("adapter");
            throw null;
        }

        recyclerView2.setAdapter(adapter);

        ListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Checks.throwUninitialized("adapter");
            throw null;
        }

        final FragmentActivity requireActivity = this.requireActivity();
        requireActivity.getClass();

        // requireActivity throws if the fragment is detached, and the cast means the fragment
        // works only inside MainActivity. The icon list is read once here, and nothing in this
        // method resubmits it when the value changes later.
        listAdapter.submitList(CollectionUtils.map((Iterable) ((MainActivity) requireActivity).iconItems.getValue(), new IconMapper(4)));

        IconPreviewBinding binding2 = this.binding;

        if (binding2 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }

        return binding2.getRoot();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every tracked job with a null cause. The list is not cleared afterwards.
        Iterator iterator = this.subscriptions.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            Job jobs = (Job) item;
            jobs.cancel(null);
        }
    }
}
