/*
 * Routes clicks on the image selector screen by kind. The four actions are closing the preview and
 * removing the previewed image from the adapter's list, broadcasting a finish intent within the
 * app and finishing, toggling the folder list with a slide, and confirming the selection after a
 * size check. All state it reads and changes lives on the ImageSelectorActivity passed in.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import com.gallery.imageselector.ImageSelectorActivity;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

public final class ImageSelectorClickListener
        implements View.OnClickListener {

    public final int kind;
    public final ImageSelectorActivity activity;

    public ImageSelectorClickListener(ImageSelectorActivity activity,int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        ImageSelectorActivity activity = this.activity;
        switch (kind){
            case 0:{
                // 8 is View.GONE.
                activity.previewLayout.setVisibility(8);
                activity.imageAdapter.images.remove(activity.selectedImage);
                break;
            }
            case 1:{
                // setPackage limits delivery to receivers in this app that are registered for the
                // finish_activity action.
                activity.sendBroadcast(new Intent("finish_activity").setPackage(activity.getPackageName()));
                activity.finish();
                break;
            }
            case 2:{
                // Clicks are ignored until the images have finished loading.
                if (activity.isLoaded) {
                    boolean folderOpen = activity.isFolderOpen;
                    if (folderOpen) {
                        activity.closeFolder();
                    } else {
                        // 0 is View.VISIBLE.
                        activity.maskView.setVisibility(0);
                        View folderList = activity.folderListView;
                        // slide the folder list up from below its own height
                        ObjectAnimator animator = ObjectAnimator.ofFloat(folderList, "translationY",
                                new float[]{folderList.getHeight(), 0.0F}).setDuration(300L);
                        // The kind-2 listener runs when the 300 ms slide ends. isFolderOpen is set
                        // at once, so a second click during the slide goes to closeFolder.
                        animator.addListener(new AnimatorEndListener(activity, 2));
                        animator.start();
                        activity.isFolderOpen = true;
                    }
                }
                break;
            }
            default:{
                ArrayList selected = activity.selectedImages;
                // Confirming needs exactly requiredCount images when requireExactCount is set,
                // otherwise at least one; for example, requiredCount 3 with 2 selected falls
                // through to the toasts.
                if (selected != null && (activity.requireExactCount && selected.size() == activity.requiredCount
                        || !activity.requireExactCount && selected.size() >= 1)) {
                    activity.confirmSelection();
                } else if (activity.requiredCount == 1) {
                    ToastHelper.makeText(activity, activity.getResources().getString(R.string.toast_select_photo_not_enough), 0).show();
                } else if (!activity.requireExactCount) {
                    ToastHelper.makeText(activity, activity.getResources().getString(R.string.toast_select_at_least_1_photo), 0).show();
                } else {
                    ToastHelper.makeText(activity, activity.getResources()
                            .getString(R.string.toast_select_photos_not_enough, Integer.valueOf(activity.requiredCount)), 0).show();
                }
                break;
            }
        }
    }
}
