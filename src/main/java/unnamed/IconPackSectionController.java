/*
 * Builds and runs the icon pack section of a picker screen. The constructor marks the shared
 * IconPackManager as having a load requested and queues a background task on its executor.
 * createView then inflates the section, attaches the pages adapter to a ViewPager2 with swiping
 * disabled, logs the screen and queues a second task that is handed a BorderSelectListener for
 * this controller. The chosen options reach the screen through onSelectionChanged, and the open
 * tab index is written to the saved-state bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.picker.iconpack.IconPackSectionView;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class IconPackSectionController implements SectionPresenter {
    public final IconPackCallbacks callbacks;
    public final FragmentActivity activity;
    public final LifecycleOwner lifecycleOwner;
    public final IconPackManager iconPackManager;
    public final IconPackPagesAdapter pagerCallback;
    public IconPackSectionView sectionView;
    public ViewPager2 viewPager;
    public SeparatedTabLayout tabLayout;
    public IconPackAdapter pageAdapter;
    public final IconPackViewModel viewModel;
    public final ArrayList items = new ArrayList();
    /** Posts download results back onto the main thread. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public final HashMap iconPackCache = new HashMap();
    /** The options of the shown icon pack, the chosen one, and the page adapter and place showing it. */
    public static ArrayList sharedOptions = new ArrayList();
    public ArrayList options = new ArrayList();
    public final ArrayList selectedOptions = new ArrayList();
    public androidx.recyclerview.widget.RecyclerView.Adapter selectedAdapter;
    public int selectedPosition;

    public IconPackSectionController(FragmentActivity fragmentActivity, LifecycleOwner lifecycleOwner, IconPackViewModel iconPackViewModel, IconPackCallbacks iconPackCallbacks) {
        this.callbacks = iconPackCallbacks;
        this.activity = fragmentActivity;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = iconPackViewModel;
        this.iconPackManager = IconPackManager.getInstance(this.activity);
        IconPackManager manager = this.iconPackManager;
        // Set before submitting; work done before submit is visible to the task when it starts, so
        // the task sees the flag.
        manager.loadRequested = true;
        IconPackManager.executor.submit(new ActionRunnable(manager, 7));
        // Built last, once callbacks, activity, viewModel and manager are assigned, because the
        // adapter is given this controller.
        this.pagerCallback = new IconPackPagesAdapter(this);
    }

    @Override
    public void release() {
    }

    @Override
    public SectionView createView(Context context) {
        this.sectionView = (IconPackSectionView) LayoutInflater.from(context).inflate(R.layout.icon_pack_section_view, null);
        this.viewPager = (ViewPager2) this.sectionView.findViewById(R.id.icon_pack_view_pager);
        this.tabLayout = (SeparatedTabLayout) this.sectionView.findViewById(R.id.icon_pack_tabs);
        this.viewPager.setAdapter(this.pagerCallback);
        // Users cannot swipe between pages; the pager moves only when its current item is set in
        // code.
        this.viewPager.setUserInputEnabled(false);
        this.tabLayout.a(this.viewPager);
        BorderSelectListener listener = new BorderSelectListener(this, 14);
        IconPackManager iconPackManager = this.iconPackManager;
        ScreenTracker.instance.logScreen("IconPackManager");
        TaggedDispatcher.logVerbose();
        // Queued on the manager's executor, so it runs off the calling thread; the listener built
        // above is passed to it.
        IconPackManager.executor.submit(new TaskRunnable2(13, iconPackManager, listener));
        return this.sectionView;
    }

    /** Tells the screen that another icon pack was chosen. */
    public void onSelectionChanged() {
        // When no callbacks were supplied, a selection change is not reported anywhere.
        if (this.callbacks != null) {
            this.callbacks.onIconPackSelected(this.selectedOptions);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Skipped when createView never ran, because the pager exists only after it; the key
        // ICON_PACK_TAB_POSITION holds the page index.
        if (this.viewPager != null) {
            bundle.putInt("ICON_PACK_TAB_POSITION", this.viewPager.getCurrentItem());
        }

    }
}
