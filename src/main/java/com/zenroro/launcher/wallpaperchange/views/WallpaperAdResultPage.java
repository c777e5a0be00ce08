/*
 * Inflates the ad result page layout into this vertical container and, unless the user has ads
 * removed, fills its ad area with a banner and starts a native ad load. Both constructors call
 * addAdContainer, so all of this happens while the view is being constructed. The banner and the
 * native ad share one AdRequest and the same ad unit id, and each gets a BannerAdListener wrapping
 * the application's AppOpenManager. The loaded native ads are passed to a NativeAdLoadListener
 * through nativeAds.
 */
package com.zenroro.launcher.wallpaperchange.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.util.AppUtil;

import unnamed.AdHolder;
import unnamed.AppOpenManager;
import unnamed.BannerAdListener;
import unnamed.NativeAdLoadListener;

public class WallpaperAdResultPage extends LinearLayout {
    /**
     * Top frame of the inflated layout; it is assigned before the ad-removal check, so it is set
     * even when no ads load.
     */
    public FrameLayout mTopLayout;
    /** The native ads loaded for this page. */
    public final AdHolder nativeAds = new AdHolder();
    public WallpaperAdResultPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addAdContainer();
    }

    public WallpaperAdResultPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        addAdContainer();
    }

    public final void addAdContainer(){
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view as the root, so the lookups below
        // search the whole inflated tree.
        View parent = inflater.inflate(R.layout.include_ad_result_page, this, true);
        ScrollView mScrollView = (ScrollView) parent.findViewById(R.id.ad_result_page_scrollView);
        mTopLayout = (FrameLayout) parent.findViewById(R.id.ad_result_page_top_layout);
        LinearLayout mADLayout = (LinearLayout) parent.findViewById(R.id.ad_result_page_container_layout);
        // A banner in the ad layout and a native ad load here, except for a user without ads.
        if (AppUtil.isRemoveAd(getContext())) {
            // Returning here leaves the ad layout empty and starts no ad requests.
            return;
        }
        AppOpenManager ads = LauncherApplication.mInstance.appOpenManager;
        // One request object is reused for both the banner load and the native ad load.
        AdRequest request = new AdRequest.Builder().build();
        AdView banner = new AdView(getContext());
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(AppOpenManager.AD_UNIT_ID);
        banner.setAdListener(new BannerAdListener(ads));
        // The banner is put into the hierarchy before loading starts, so a finished load has
        // somewhere to show.
        mADLayout.addView(banner);
        banner.loadAd(request);
        new AdLoader.Builder(getContext(), AppOpenManager.AD_UNIT_ID).forNativeAd(new NativeAdLoadListener(nativeAds))
                .withAdListener(new BannerAdListener(ads)).build().loadAd(request);
    }

}
