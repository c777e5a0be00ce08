/*
 * Discovery list row whose clicks, on the row and on its image, go to the AllAppsContainerView
 * passed to init. onFinishInflate must run before init or apply, since both use mImage, which is
 * only looked up there.
 */
package com.zenroro.launcher.discovery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.launcher.accessibility.LauncherAccessibilityDelegate;
import com.zenroro.launcher.allapps.AllAppsContainerView;
import com.zenroro.launcher.heart.R;

/**
 * RelativeLayout that shows an app discovery entry with an image, title, rating, price and review count.
 */
public class AppDiscoveryItemView extends RelativeLayout {
    private ImageView mImage;

    public AppDiscoveryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppDiscoveryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void apply() {
        setTag(null);
        mImage.setTag(null);
        throw null;
    }

    /**
     * The row and its image share one listener, which receives the clicked view as its argument.
     */
    public final void init(AllAppsContainerView onClickListener, LauncherAccessibilityDelegate accessibilityDelegate, AllAppsContainerView extraView) {
        setOnClickListener(onClickListener);
        mImage.setOnClickListener(onClickListener);
        setAccessibilityDelegate(accessibilityDelegate);
    }

    @Override
    public final void onFinishInflate() {
        // Title, rating, rating view, price and review count are looked up as locals; only the
        // image is kept in a field.
        super.onFinishInflate();
        mImage = findViewById(R.id.image);
        TextView title = findViewById(R.id.title);
        TextView rating = findViewById(R.id.rating);
        RatingView ratingView = findViewById(R.id.rating_view);
        TextView price = findViewById(R.id.price);
        TextView reviewCount = findViewById(R.id.review_count);
    }
}
