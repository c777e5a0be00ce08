package com.midelor;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

import com.zenroro.launcher.heart.R;

/**
 * Base of the screens with a toolbar: finds the layout's toolbar (id "toolbar") once the content is
 * set, makes it the action bar with an up arrow, colours it and pads the content for the system bars.
 */
public class ToolbarActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 1001;

    private Toolbar mToolbar;
    private final ArrayList<View> mBottomPaddingViews = new ArrayList<>();
    private final ArrayList<View> mTopMarginViews = new ArrayList<>();

    public final Toolbar getMToolbar() {
        return mToolbar;
    }

    /** Views that get the bottom system-bar inset as extra bottom padding. */
    public final ArrayList<View> getBottomPaddingViews() {
        return mBottomPaddingViews;
    }

    /** Views that get the top system-bar inset as their top margin. */
    public final ArrayList<View> getTopMarginViews() {
        return mTopMarginViews;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initToolbar();
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            setupWindowInsets(content.getChildAt(0), false);
        }
    }

    public void initToolbar() {
        setUpToolbar();
    }

    public void setUpToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar == null) {
            return;
        }
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        updateToolbarBackgroundColor();
    }

    /** The toolbar's background colour: the theme's primary colour unless a screen says otherwise. */
    public int updateThemeColor() {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) {
            return value.data;
        }
        return Color.WHITE;
    }

    /** Title and icons of the toolbar in the given colour. */
    public void setTitleIconColor(int color) {
        if (mToolbar == null) {
            return;
        }
        mToolbar.setTitleTextColor(color);
        if (mToolbar.getNavigationIcon() != null) {
            mToolbar.getNavigationIcon().mutate().setTint(color);
        }
        if (mToolbar.getOverflowIcon() != null) {
            mToolbar.getOverflowIcon().mutate().setTint(color);
        }
    }

    /** Recolours the toolbar: background from updateThemeColor, title and icons in its reverse. */
    public final void updateToolbarBackgroundColor() {
        if (mToolbar == null) {
            return;
        }
        int color = updateThemeColor();
        mToolbar.setBackgroundTintList(null);
        mToolbar.setBackgroundColor(color);
        int reverseColor = ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE;
        setTitleIconColor(reverseColor);
    }

    /**
     * Pads the view for the system bars: on all sides when addPadding, else only for the status bar.
     */
    public void setupWindowInsets(View view, boolean addPadding) {
        if (view == null) {
            return;
        }
        final int left = view.getPaddingLeft();
        final int top = view.getPaddingTop();
        final int right = view.getPaddingRight();
        final int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            if (addPadding) {
                v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
            } else {
                v.setPadding(left, top + bars.top, right, bottom);
                for (View topView : mTopMarginViews) {
                    if (topView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) topView.getLayoutParams()).topMargin = bars.top;
                        topView.requestLayout();
                    }
                }
                for (View bottomView : mBottomPaddingViews) {
                    bottomView.setPadding(bottomView.getPaddingLeft(), bottomView.getPaddingTop(),
                            bottomView.getPaddingRight(), bars.bottom);
                }
            }
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}
