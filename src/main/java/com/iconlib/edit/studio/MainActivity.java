package com.iconlib.edit.studio;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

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
