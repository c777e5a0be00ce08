package com.zenroro.launcher.folder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.FolderInfo;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.ShortcutInfo;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.model.BgDataModel;
import com.zenroro.launcher.model.ModelWriter;

import java.util.ArrayList;

/**
 * Picks the apps of a folder (extra EXTRA_FOLDER_ID): the installed apps on pages, the folder's
 * apps checked first; OK puts the checked apps in the folder and takes the others out.
 */
public class AppsSelectActivity extends Activity implements View.OnClickListener {
    public static final String EXTRA_FOLDER_ID = "folder_id";
    /** The open folder's request: the launcher shows the folder's apps again on the result. */
    public static final int REQUEST_SELECT_APPS = 35;

    /** The colour of the picker's buttons and of its page indicator's active dot. */
    public static int sButtonTextColor = Color.WHITE;

    private FolderInfo mFolder;
    private LinearLayout mRoot;
    private SimpleAllAppsView mAppsView;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFolder = BgDataModel.folders.get(getIntent().getLongExtra(EXTRA_FOLDER_ID, -1));
        if (mFolder == null) {
            finish();
            return;
        }
        setContentView(R.layout.apps_select_activity);
        mRoot = findViewById(R.id.apps_select_root);
        mTitle = findViewById(R.id.apps_select_title);
        mAppsView = findViewById(R.id.simple_all_apps_view);
        findViewById(R.id.apps_select_ok).setOnClickListener(this);
        findViewById(R.id.apps_select_cancel).setOnClickListener(this);
        for (ShortcutInfo info : mFolder.contents) {
            if (info.getTargetComponent() != null) {
                mAppsView.mSelectedApps.add(info.getTargetComponent());
            }
        }
        mAppsView.setOnAppsSelectListener(this);
        mAppsView.setRootView(mRoot);
        mAppsView.init((int) mFolder.container);
        mRoot.post(new AppsViewRunnable(this, 1));
    }

    /** The picker's count of apps and of checked apps changed. */
    public void onAppsSelect(int allAppsSize, int selectedSize) {
        mTitle.setText(getString(R.string.apps_select_title, selectedSize, allAppsSize));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.apps_select_ok) {
            AnimatorSet hide = new AnimatorSet();
            hide.playTogether(ObjectAnimator.ofFloat(mRoot, View.SCALE_X, 1f, 0.4f),
                    ObjectAnimator.ofFloat(mRoot, View.SCALE_Y, 1f, 0.4f),
                    ObjectAnimator.ofFloat(mRoot, View.ALPHA, 1f, 0f));
            hide.setDuration(200);
            hide.addListener(new FolderAnimationEndListener(this, 1));
            hide.start();
        } else {
            finish();
        }
    }

    /**
     * Gives the folder the checked apps: an app that was checked and is not in the folder goes in
     * after its last item, an app of the folder that is no longer checked goes out of it. The model
     * changes the folder's contents as it saves the items.
     */
    public static void applySelection(AppsSelectActivity activity) {
        FolderInfo folder = activity.mFolder;
        ModelWriter writer = LauncherAppState.getInstance(activity).getModel().getWriter();
        ArrayList<ComponentName> checked = new ArrayList<>(activity.mAppsView.mSelectedApps);
        int rank = 0;
        for (ShortcutInfo info : new ArrayList<>(folder.contents)) {
            if (info.getTargetComponent() == null || checked.remove(info.getTargetComponent())) {
                rank = Math.max(rank, info.rank + 1);
            } else {
                writer.deleteItemFromDatabase(info);
            }
        }
        for (Object o : activity.mAppsView.mApps) {
            AppInfo app = (AppInfo) o;
            if (checked.contains(app.componentName)) {
                ShortcutInfo info = new ShortcutInfo(app);
                info.rank = rank++;
                writer.addOrMoveItemInDatabase(info, folder.id, 0, info.rank, 0);
            }
        }
        activity.setResult(RESULT_OK);
    }

    public static View getAnimatedView(AppsSelectActivity activity) {
        return activity.mRoot;
    }
}
