package com.iconlib.edit.studio;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.iconlib.edit.studio.bean.ColorInfo;
import com.iconlib.edit.studio.bean.IconConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.StyleEditFragment;

/**
 * The icon studio's editor screen. requestCode is the request it was started for.
 */
public class MainActivity extends FragmentActivity {
    public static int requestCode;
    /** The editor's current edit mode. */
    public static int editMode;

    /** The apps whose icons the editor offers, as its icon preview lists them. */
    public final MutableLiveData<List> iconItems = new MutableLiveData<>(new ArrayList());

    /** The editor's views that the code reaches. */
    public static final class ViewBinding {
        /** Shows the edited icon. */
        public ImageView previewImage;
        /** The tabs of the editor's pages. */
        public TabLayout tabLayout;
    }

    private ViewBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.list_container);
        setContentView(content);
        if (savedInstanceState == null) {
            // The icon named by the "config" extra, on the style page; a new icon starts unfilled.
            StyleEditFragment stylePage = new StyleEditFragment();
            stylePage.style = new IconConfig(getIntent().getStringExtra("config"), null, null, null, null, 30, new ColorInfo());
            getSupportFragmentManager().beginTransaction().add(content.getId(), stylePage).commitNow();
        }
    }

    /** The editor's views, made on first use. */
    public ViewBinding getViewBinding() {
        if (viewBinding == null) {
            viewBinding = new ViewBinding();
            viewBinding.previewImage = new ImageView(this);
            viewBinding.tabLayout = new TabLayout(this);
        }
        return viewBinding;
    }

    /** The same views, as the editor's page listener names them. */
    public ViewBinding getBinding() {
        return getViewBinding();
    }
}
