/*
 * Base activity that draws edge to edge and, after creation, places a toolbar layout over the
 * content and makes it the support action bar. It tints the up arrow to the theme's on-surface
 * color and sends window insets to a padding listener. Subclasses set their content in onCreate,
 * and this class adds its overlay later, in onPostCreate. The up arrow works as back.
 */
package com.welrovan.select.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.zenroro.launcher.heart.R;

import unnamed.InsetsPaddingListener;
import unnamed.ThemeUtils;

public class BaseCompatActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public View compatView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets content draw behind the system bars; the insets listener set in onPostCreate adds
        // the padding.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The item still goes on to the superclass, and its result is returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The decor view only supplies layout params because attach is false; the view is added
        // below, above any layout the subclass set in onCreate.
        compatView = LayoutInflater.from(this)
                .inflate(R.layout.lib_base_compat_activity, (ViewGroup)getWindow().getDecorView(), false);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP;
        addContentView (compatView, lp);

        toolbar = findViewById(R.id.toolbar);

        final int toolbarHeight = toolbar.getMinimumHeight();

        // First child of the container compatView was added to: the subclass's own layout if it
        // set one, otherwise compatView itself.
        final View statusBarView = ((ViewGroup)compatView.getParent()).getChildAt(0);
        setSupportActionBar (toolbar);
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(ThemeUtils.resolveColor(R.attr.colorOnSurface, this), PorterDuff.Mode.SRC_IN);
        }
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new InsetsPaddingListener(this, statusBarView, toolbarHeight));
    }

}
