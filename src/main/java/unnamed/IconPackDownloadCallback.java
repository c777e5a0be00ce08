/*
 * Handles download events for one icon pack item. On completion it posts a
 * DownloadCompleteRunnable to the section controller's handler, carrying this callback, the pack,
 * its option and the list position, so the completion work runs on that handler's thread. Progress
 * and failure reports do nothing.
 */
package unnamed;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.Request;

public final class IconPackDownloadCallback implements Request.DownloadCallback {
    public final IconPackAdapter adapter;
    public final IconPackItem pack;
    public final IconPack2Option option;
    public final int position;

    public IconPackDownloadCallback(IconPackAdapter iconPackAdapter, IconPackItem p, IconPack2Option iconPack2Option, int pos) {
        super();
        adapter = iconPackAdapter;
        pack =  p;
        option =  iconPack2Option;
        position =  pos;
    }

    @Override
    public final void onComplete() {
        IconPackSectionController listItemModel = adapter.parentModel;
        listItemModel.handler.post(new DownloadCompleteRunnable(this, pack, option, position));
    }

    @Override
    public final void onProgress(long current, long total) {}

    @Override
    public final void onFail() {}
}
