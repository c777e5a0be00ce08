/*
 * Feeds the edit screen's template grid from EditInfoActivity's drawable list and routes taps by
 * position. Each cell is tinted by row, labelled when it is one of the last two, and marked when
 * it is the applied template. The position travels from binding to clicks in the item view's tag.
 * Index 0 restores the original icon, indices up to size minus 3 apply a mask, size minus 2 opens
 * a dialog of installed icon packs, and the last cell opens the system photo picker.
 */
package com.zenroro.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThemeInfo;
import unnamed.ThemeItemClickListener;
import unnamed.ThemeListAdapter;
import unnamed.ThemePicker;
import unnamed.ThemeUtils;

final class TemplateListAdapter extends RecyclerView.Adapter<TemplateListHolder> implements View.OnClickListener {

    private final EditInfoActivity activity;
    private TemplateItemClickListener mOnItemClickListener = null;

    public TemplateListAdapter(EditInfoActivity editInfoActivity) {
        this.activity = editInfoActivity;
    }

    @Override
    public int getItemCount() {
        // Size of the shared list, which onCreate fills with 42 entries.
        return EditInfoActivity.getDatas(activity).size();
    }

    @Override
    public TemplateListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.edit_info_template_item, viewGroup, false);
        // One listener serves all cells; onClick learns which cell was tapped from the tag set in
        // onBindViewHolder.
        inflate.setOnClickListener(this);
        return new TemplateListHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TemplateListHolder templateListHolder, int position) {
        Drawable drawable = activity.getResources().getDrawable((Integer) EditInfoActivity.getDatas(activity).get(position));
        TemplateListHolder.getIv(templateListHolder).setImageDrawable(drawable);
        // Rows of four share one tint, so position 13 reads colors[3]. SRC_IN keeps the drawable's
        // shape and replaces its colour.
        drawable.setColorFilter(new PorterDuffColorFilter(activity.colors[position / 4], PorterDuff.Mode.SRC_IN));
        // Only the last two cells carry text labels. Every other cell hides the label view
        // explicitly because holders are reused.
        if (position == EditInfoActivity.getDatas(activity).size() - 1) {
            TemplateListHolder.getTv(templateListHolder).setText(activity.getResources().getString(R.string.edit_app_icon_pic));
            TemplateListHolder.getTv(templateListHolder).setVisibility(View.VISIBLE);
        } else if (position == EditInfoActivity.getDatas(activity).size() - 2) {
            TemplateListHolder.getTv(templateListHolder).setText(activity.getResources().getString(R.string.edit_app_icon_pack));
            TemplateListHolder.getTv(templateListHolder).setVisibility(View.VISIBLE);
        } else {
            TemplateListHolder.getTv(templateListHolder).setVisibility(View.GONE);
        }
        // Only the cell at the selected position shows the apply marker.
        if (TemplateListHolder.getApplyIv(templateListHolder) != null) {
            TemplateListHolder.getApplyIv(templateListHolder).setVisibility(EditInfoActivity.getSelectPosition(activity) == position ? View.VISIBLE : View.GONE);
        }
        templateListHolder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setOnItemClickListener has run. The activity below comes from
        // that listener, which onCreate builds from the same activity.
        if (mOnItemClickListener != null) {
            int index = (Integer) v.getTag();
            TemplateItemClickListener templateItemClickListener = mOnItemClickListener;
            EditInfoActivity editInfoActivity = templateItemClickListener.activity;
            // Every tap first clears isReset; the restore paths below set it again.
            EditInfoActivity.clearReset(editInfoActivity);
            // Index 0 brings back the original picture and removes the apply marker from the
            // previously selected template cell.
            if (index == 0) {
                EditInfoActivity.restoreOriginIcon(editInfoActivity);
                EditInfoActivity.restoreOriginIcon(editInfoActivity);
                if (EditInfoActivity.getSelectPosition(editInfoActivity) >= 0) {
                    int temp = EditInfoActivity.getSelectPosition(editInfoActivity);
                    EditInfoActivity.clearSelectPosition(editInfoActivity);
                    EditInfoActivity.getTemplateListAdapter(editInfoActivity).notifyItemChanged(temp);
                }
            }
            // With 42 entries this range is 1 to 39, exactly the mask drawables before icon_pack.
            if (index >= 1 && index <= EditInfoActivity.getDatas(editInfoActivity).size() - 3) {
                EditInfoActivity.selectTemplate(editInfoActivity, index);
            } else if (index == EditInfoActivity.getDatas(editInfoActivity).size() - 2) {
                // Collects icon-pack packages from five intent queries into ThemeInfo entries and
                // lists them in a dialog; the queries run because mode was just set to 1.
                ThemePicker themePicker = new ThemePicker();
                themePicker.mode = 1;
                TemplateItemClickListener o = new TemplateItemClickListener(editInfoActivity);
                themePicker.context = editInfoActivity;
                themePicker.inflater = ((LayoutInflater) ((Context) themePicker.context).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                PackageManager packageManager = ((Context) themePicker.context).getPackageManager();
                // The 5 is only the initial capacity; the list grows as packages are found.
                List arrayList = new ArrayList(5);
                ((Context) themePicker.context).getResources();
                int mode = themePicker.mode;
                if (mode == 1) {
                    Intent intent = new Intent("com.gau.go.launcherex.theme");
                    List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
                    // Entries from this first query are added without a duplicate check; each
                    // later query adds an entry only when ThemePicker.containsTheme finds no match
                    // in the list.
                    for (int i = 0; i < queryIntentActivities.size(); i++) {
                        ResolveInfo resolveInfo = (ResolveInfo) queryIntentActivities.get(i);
                        ThemeInfo themeInfo = new ThemeInfo(resolveInfo.loadLabel(packageManager).toString(), resolveInfo.activityInfo.packageName, resolveInfo.loadIcon(packageManager));
                        arrayList.add(themeInfo);
                    }
                    intent = new Intent("org.adw.launcher.THEMES");
                    queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
                    for (int i = 0; i < queryIntentActivities.size(); i++) {
                        ResolveInfo resolveInfo = (ResolveInfo) queryIntentActivities.get(i);
                        ThemeInfo themeInfo = new ThemeInfo(resolveInfo.loadLabel(packageManager).toString(), resolveInfo.activityInfo.packageName, resolveInfo.loadIcon(packageManager));
                        if (!ThemePicker.containsTheme(arrayList, themeInfo)) {
                            arrayList.add(themeInfo);
                        }
                    }
                    intent = new Intent("com.oplus.launcher.themes");
                    queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
                    for (int i = 0; i < queryIntentActivities.size(); i++) {
                        ResolveInfo resolveInfo = (ResolveInfo) queryIntentActivities.get(i);
                        ThemeInfo themeInfo = new ThemeInfo(resolveInfo.loadLabel(packageManager).toString(), resolveInfo.activityInfo.packageName, resolveInfo.loadIcon(packageManager));
                        if (!ThemePicker.containsTheme(arrayList, themeInfo)) {
                            arrayList.add(themeInfo);
                        }
                    }
                    intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("com.fede.launcher.THEME_ICONPACK");
                    queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
                    for (int i = 0; i < queryIntentActivities.size(); i++) {
                        ResolveInfo resolveInfo = (ResolveInfo) queryIntentActivities.get(i);
                        ThemeInfo themeInfo = new ThemeInfo(resolveInfo.loadLabel(packageManager).toString(), resolveInfo.activityInfo.packageName, resolveInfo.loadIcon(packageManager));
                        if (!ThemePicker.containsTheme(arrayList, themeInfo)) {
                            arrayList.add(themeInfo);
                        }
                    }
                    intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("com.anddoes.launcher.THEME");
                    queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
                    for (int i = 0; i < queryIntentActivities.size(); i++) {
                        ResolveInfo resolveInfo = (ResolveInfo) queryIntentActivities.get(i);
                        ThemeInfo themeInfo = new ThemeInfo(resolveInfo.loadLabel(packageManager).toString(), resolveInfo.activityInfo.packageName, resolveInfo.loadIcon(packageManager));
                        if (!ThemePicker.containsTheme(arrayList, themeInfo)) {
                            arrayList.add(themeInfo);
                        }
                    }
                }
                ThemeListAdapter themeItemAdapter = new ThemeListAdapter(themePicker, (Context) themePicker.context, arrayList);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(editInfoActivity, ThemeUtils.getDialogTheme(editInfoActivity));
                builder.setTitle(R.string.pref_icon_theme_title);
                builder.setAdapter(themeItemAdapter, null);
                AlertDialog create = builder.create();
                ListView listView = create.getListView();
                if (listView != null) {
                    // Item taps in the dialog go through ThemeItemClickListener, which gets the
                    // dialog, o and the same list the adapter shows.
                    listView.setOnItemClickListener(new ThemeItemClickListener(create, o, arrayList));
                }
                create.show();
                // The original picture is restored and the template selection cleared while the
                // dialog is open, so no mask remains shown.
                EditInfoActivity.restoreOriginIcon(editInfoActivity);
                if (EditInfoActivity.getSelectPosition(editInfoActivity) >= 0) {
                    int temp = EditInfoActivity.getSelectPosition(editInfoActivity);
                    EditInfoActivity.clearSelectPosition(editInfoActivity);
                    EditInfoActivity.getTemplateListAdapter(editInfoActivity).notifyItemChanged(temp);
                }
            } else if (index == EditInfoActivity.getDatas(editInfoActivity).size() - 1) {
                // The picker's result goes to the CallbackDispatcher registered in onCreate; the
                // original is restored immediately, before any image is picked.
                ActivityResultLauncher<PickVisualMediaRequest> pickImage = editInfoActivity.imagePick;
                PickVisualMediaRequest.Builder builder = new PickVisualMediaRequest.Builder();
                ActivityResultContracts.PickVisualMedia.VisualMediaType imageOnly = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                builder.setMediaType(imageOnly);
                pickImage.launch(builder.build());
                EditInfoActivity.restoreOriginIcon(editInfoActivity);
                if (EditInfoActivity.getSelectPosition(editInfoActivity) >= 0) {
                    int temp = EditInfoActivity.getSelectPosition(editInfoActivity);
                    EditInfoActivity.clearSelectPosition(editInfoActivity);
                    EditInfoActivity.getTemplateListAdapter(editInfoActivity).notifyItemChanged(temp);
                }
            }
        }
    }

    /**
     * Must be called before taps can be handled, because onClick does nothing while this is null.
     */
    public void setOnItemClickListener(TemplateItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
