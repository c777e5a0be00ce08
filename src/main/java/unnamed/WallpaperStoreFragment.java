/*
 * Wallpaper store screen that pages between three views (latestView, tabView and categoryView)
 * under a ThemeTab strip. onCreate obtains the StoreViewModel and builds and creates the three
 * views. setupContent then inflates the layout, adds the views to pageViews in tab order, picks
 * the starting tab and links pager and strip both ways. selectTab keeps currentTab, pager and
 * strip in step. onStart forwards to latestView and tabView and applies a one-time refresh, and
 * onResume forwards to tabView only.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeTab;
import com.welrovan.theme.store.WallpaperCategoryView;
import com.welrovan.theme.store.WallpaperLatestView;
import com.welrovan.theme.store.config.WpaperConfigService;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

public class WallpaperStoreFragment extends BaseFragment2 implements ViewPager.OnPageChangeListener {
    public int currentTab;
    public final ArrayList pageViews;
    /**
     * One-shot flag: when it is set, the next onStart updates latestView and categoryView and then
     * clears it. Nothing in this class sets it true.
     */
    public boolean needsRefresh;
    public ThemeTab tabLayout;
    public ViewPager viewPager;
    public TabView tabView;
    public WallpaperCategoryView categoryView;
    public StoreViewModel viewModel;
    public WallpaperLatestView latestView;


    /**
     * Static, so it is shared by every instance and rewritten by each onCreate.
     */
    public static boolean isWinnerLauncher;

    public WallpaperStoreFragment() {
        super();
        this.pageViews = new ArrayList();
    }

    @Override
    public final TabView createTabView() {
        return new EmptyTabView(this.getContext());
    }

    @Override
    public final void setupContent() {
        // Observing with the view lifecycle owner removes the observer when the fragment's view is
        // destroyed.
        ThemeStore.themeLiveData.observe(this.getViewLifecycleOwner(), new ThemeStoreCallback(this, 4));
        if(this.containerLayout != null) {
            View view0 = LayoutInflater.from(this.getContext()).inflate(R.layout.play_wallpaper_activity, this.containerLayout, true);

            this.tabLayout = (ThemeTab)view0.findViewById(R.id.indicator_layout);
            this.viewPager = (ViewPager)view0.findViewById(R.id.viewpage);
            // pageViews takes whatever the three view fields hold, so onCreate must have built
            // them first. Adding them in this order makes each list index equal the index passed
            // to addTab.
            this.pageViews.add(this.latestView);
            this.tabLayout.addTab(0, this.getString(R.string.play_wallpaper_tab_latest), new ImageLoadTask(this, 16));
            this.pageViews.add(this.tabView);
            this.tabLayout.addTab(1, this.getString(R.string.play_wallpaper_tab_live_wallpaper), new CompletionListener(this, 0));
            this.pageViews.add(this.categoryView);
            this.tabLayout.addTab(2, this.getString(R.string.play_wallpaper_tab_categories), new CompletionListener(this, 1));
            Bundle bundle0 = this.getArguments();
            // Only EXTRA_CURRENT_THEME equal to 1 opens tab 1. No arguments, a missing key (read
            // as 0) or any other value, such as 2, opens tab 0.
            if(bundle0 == null || bundle0.getInt("EXTRA_CURRENT_THEME", 0) != 1) {
                this.currentTab = 0;
            }
            else {
                this.currentTab = 1;
            }
            this.viewPager.setAdapter(new WallpaperPagerAdapter(this.pageViews));
            this.viewPager.setCurrentItem(this.currentTab);
            this.tabLayout.setCurrentTab(this.currentTab);
            // Registered after the initial setCurrentItem, so the starting page does not call back
            // into selectTab; currentTab is already set by then.
            this.viewPager.addOnPageChangeListener(this);
            ImageView wallBtn = view0.findViewById(R.id.wallpaper3d_button);
            // Let the tab strip follow the pager and show the current tab
            this.viewPager.addOnPageChangeListener(this.tabLayout);
            this.tabLayout.pagerAttached = true;
            this.tabLayout.updateIndicator(this.tabLayout.getChildAt(this.tabLayout.currentIndex));
        }

        // Any exception thrown while reading the stored wallpaper version or launching the
        // coroutine is caught and dropped, so setupContent still returns normally. A missing
        // preference reads as 0.
        try {
            int v = WpaperConfigService.versionCode;
            int oldV = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("new_wallpaper_version", 0);
            StoreViewModel viewModel = this.viewModel;
            Context context = this.getContext();
            ListUtil.launch(ViewModelKt.getViewModelScope(viewModel), null, new ViewModelCoroutine(viewModel, context, oldV, null, 1), 3);
        }catch (Exception e){
        }
    }

    public final void selectTab(int tab) {
        // The guard breaks the feedback loop: setCurrentItem reports the page back through
        // onPageSelected, which calls here with the tab already stored and returns. viewPager and
        // tabLayout must already be inflated by setupContent.
        if(this.currentTab != tab) {
            this.currentTab = tab;
            this.viewPager.setCurrentItem(tab);
            this.tabLayout.setCurrentTab(this.currentTab);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ViewModelProvider scoped to this fragment returns the same StoreViewModel across
        // configuration changes.
        ViewModel v1 = new ViewModelProvider(this).get(StoreViewModel.class);
        this.viewModel = (StoreViewModel)v1;
        ScreenDimensions.initialize();
        this.latestView = new WallpaperLatestView(this.getContext(), null);
        this.latestView.onCreate(bundle);
        this.tabView = (TabView)LayoutInflater.from(this.getContext()).inflate(R.layout.livewallpaper_list, null);
        this.tabView.onCreate(bundle);
        this.categoryView = new WallpaperCategoryView(this.getContext(), null,0);
        this.categoryView.onCreate(bundle);
        Context context = getContext();
        isWinnerLauncher = "com.winner.launcher".equals(context.getPackageName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.selectTab(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(this.tabView != null) {
            this.tabView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(this.latestView != null) {
            this.latestView.onStart();
        }

        if(this.tabView != null) {
            this.tabView.onStart();
        }

        if(this.needsRefresh) {
            if(this.latestView != null) {
                this.latestView.update();
            }

            if(this.categoryView != null) {
                this.categoryView.update();
            }

            this.needsRefresh = false;
        }
    }
}
