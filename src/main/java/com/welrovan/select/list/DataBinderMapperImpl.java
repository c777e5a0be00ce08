/*
 * Tells the data binding framework how to build the binding for the app-list item layout, the only
 * layout this mapper registers. getDataBinder turns the layout id into an internal index and
 * requires the root view's tag. When the tag matches exactly, it builds an AppListItemBinding from
 * the views found by mapBindings. collectDependencies lists two other mappers for the framework to
 * consult as well.
 */
package com.welrovan.select.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenroro.launcher.heart.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppListItemBinding;
import unnamed.BuilderHelper;
import unnamed.CheckUtils;
import unnamed.ErrorReporter;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray layoutIds;

    static {
        // Maps the layout resource id to index 1; SparseIntArray.get returns 0 for an unknown id,
        // which the <=0 checks treat as "not ours".
        layoutIds = new SparseIntArray(1);
        layoutIds.put(R.layout.lib_applist_item_layout, 1);
    }

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.midelor.util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        int id = layoutIds.get(layoutId);
        if (id <= 0) {
            return null;
        }
        Object tag = root.getTag();
        if (tag == null) {
            CheckUtils.fail("view must have a tag");
            return null;
        }
        switch (id) {
            case 1:
                if ("layout/lib_applist_item_layout_0".equals(tag)) {
                    // Five slots: 0 is the root RelativeLayout, 1 the icon, 2 the checkbox, 3 the
                    // title and 4 the extra text.
                    Object[] bindings = AppListItemBinding.mapBindings(bindingComponent, root, 5, AppListItemBinding.viewsWithIds);
                    TextView extraText = (TextView) bindings[4];
                    TextView titleText = (TextView) bindings[3];
                    ImageView iconView = (ImageView) bindings[1];
                    CheckBox checkBox = (CheckBox) bindings[2];
                    AppListItemBinding binding = new AppListItemBinding(bindingComponent, root, titleText, iconView, checkBox);
                    // All bits set, so every field counts as changed before the first binding
                    // pass.
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(root);
                    binding.invalidateAll();
                    return binding;
                }
                // A known layout whose tag differs is reported with the received tag, and null is
                // returned.
                ErrorReporter.report(BuilderHelper.concat(tag, "The tag for lib_applist_item_layout is invalid. Received: "));
                return null;
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse lookup from tag to layout id, giving 0 for any other tag.
        return "layout/lib_applist_item_layout_0".equals(tag) ? R.layout.lib_applist_item_layout : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] root, int layoutId) {
        // Multi-root form: null in every case, and it only reports a failure when the layout is
        // known and the first root has no tag.
        if (root.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) <= 0 || root[0].getTag() != null) {
            return null;
        }
        CheckUtils.fail("view must have a tag");
        return null;
    }
}
