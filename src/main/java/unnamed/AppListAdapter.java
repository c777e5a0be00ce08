/*
 * Feeds a RecyclerView from the owning activity's appInfos list. Each row shows an app's title and
 * icon, and its checkbox shows whether the activity's selectedApps contains that app's
 * ComponentKey. onCreateViewHolder inflates rows through data binding and stores the binding on
 * the holder, and onBindViewHolder then reads it from there. The adapter keeps no list of its own,
 * so the rows track the activity's fields.
 */
package unnamed;

import android.os.UserHandle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.ChoseAppsActivity;
import com.midelor.compat.ComponentKey;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

public final class AppListAdapter extends RecyclerView.Adapter {

    public final ChoseAppsActivity activity;

    public AppListAdapter(ChoseAppsActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        ArrayList arrayList = this.activity.appInfos;
        // A null list counts as empty, so the view shows zero rows until appInfos is set.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public long getItemId(int position){
        // Ids are the positions themselves, so an id belongs to the slot rather than the app when
        // the list is reordered.
        return (long)position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder myViewHolder = (AppViewHolder) holder;
        ChoseAppsActivity activity = this.activity;
        AppInfo2 appInfo = (AppInfo2) activity.appInfos.get(position);
        myViewHolder.binding.title.setText(appInfo.title);
        myViewHolder.binding.icon.setImageBitmap(appInfo.iconBitmap);
        UserHandle user = appInfo.user;
        // A null user falls back to UserHandleWrapper.myUserHandle(), so the key is never built
        // from a null handle.
        UserHandleWrapper userHandle = user == null ? UserHandleWrapper.myUserHandle() : new UserHandleWrapper(user);
        ComponentKey componentKey = new ComponentKey(appInfo.componentName, userHandle);
        myViewHolder.binding.checkBox.setChecked(activity.selectedApps.contains(componentKey));
        // A new listener replaces the one from the row's previous position on every bind, and it
        // carries this row's key.
        myViewHolder.itemView.setOnClickListener(new AppItemClickListener(this, myViewHolder, componentKey, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding has to be stored on the holder here because onBindViewHolder reads
        // holder.binding directly.
        AppListItemBinding binding = (AppListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.lib_applist_item_layout, parent, false, null);
        AppViewHolder myViewHolder = new AppViewHolder(binding.getRoot());
        myViewHolder.binding = binding;
        return myViewHolder;
    }
}
