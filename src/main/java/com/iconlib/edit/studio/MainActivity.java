package com.iconlib.edit.studio;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.iconlib.edit.studio.bean.ColorInfo;
import com.iconlib.edit.studio.bean.IconConfig;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionHandler;
import unnamed.AppInfo2;
import unnamed.IconPreviewFragment;
import unnamed.StyleEditFragment;

/**
 * The icon studio's editor screen. requestCode is the request it was started for.
 */
public class MainActivity extends FragmentActivity {
    public static int requestCode;
    /** The editor's current edit mode. */
    public static int editMode;
    /** Read by the app-pick callback; nothing uses its value. */
    public static final int DEFAULT_VALUE = 0;

    /** The apps whose icons the editor offers, as its icon preview lists them. */
    public final MutableLiveData<List> iconItems = new MutableLiveData<>(new ArrayList());
    /** The app picked in the icon preview, whose icon the editor works on. */
    public final MutableLiveData<AppInfo2> appState = new MutableLiveData<>();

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
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button chooseApp = new Button(this);
        chooseApp.setId(R.id.icon_studio_choose_app);
        chooseApp.setText(R.string.icon_studio_choose_app);
        chooseApp.setOnClickListener(v -> {
            IconPreviewFragment preview = new IconPreviewFragment();
            preview.onItemSelected = new ActionHandler(this, 4);
            preview.show(getSupportFragmentManager(), "IconPreviewFragment");
        });
        root.addView(chooseApp);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.list_container);
        root.addView(content);
        setContentView(root);
        loadIconItems();
        if (savedInstanceState == null) {
            // The icon named by the "config" extra, on the style page; a new icon starts unfilled.
            StyleEditFragment stylePage = new StyleEditFragment();
            stylePage.style = new IconConfig(getIntent().getStringExtra("config"), null, null, null, null, 30, new ColorInfo());
            getSupportFragmentManager().beginTransaction().add(content.getId(), stylePage).commitNow();
        }
    }

    /** The launchable apps, as the icon preview offers them. */
    private void loadIconItems() {
        List items = new ArrayList();
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : getPackageManager().queryIntentActivities(launchable, 0)) {
            AppInfo2 app = new AppInfo2();
            app.title = String.valueOf(info.loadLabel(getPackageManager()));
            app.componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            items.add(app);
        }
        iconItems.setValue(items);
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
