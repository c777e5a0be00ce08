package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renmeria.RenmeRiaEdit;
import com.zenroro.launcher.EditInfoActivity;

/**
 * The icon editor's "icon base" box: on, the picture sits on a white base; off, it is shown bare.
 * For the sticker editor (edit) it is its first-level tabs: wallpapers, sticker categories, live
 * sticker categories.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final EditInfoActivity activity;
    public RenmeRiaEdit edit;

    public CheckedChangeListener(EditInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public CheckedChangeListener(RenmeRiaEdit edit) {
        this.kind = 0;
        this.activity = null;
        this.edit = edit;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditInfoActivity.applyIconBase(activity, isChecked);
    }

    /** Tab 0 shows the wallpapers in the pick list, tabs 1 and 2 the (live) sticker categories. */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == View.NO_ID) {
            return;
        }
        int tab = group.indexOfChild(group.findViewById(checkedId));
        if (tab == 0) {
            edit.secondLevelList.setVisibility(View.GONE);
            edit.imagePickList.setTabType("wallpaper_tab");
            edit.imagePickList.setLayoutManager(new GridLayoutManager(edit, 1, 0, false));
            edit.imagePickList.setAdapter(edit.wallpaperAdapter);
        } else {
            edit.secondLevelList.setVisibility(View.VISIBLE);
            edit.secondLevelList.setLayoutManager(new LinearLayoutManager(edit, 0, false));
            edit.secondLevelList.setAdapter(tab == 1 ? edit.staticStickerProvider : edit.liveStickerProvider);
        }
    }
}
