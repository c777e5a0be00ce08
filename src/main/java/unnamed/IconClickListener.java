package unnamed;

import android.view.View;

/**
 * A tap on an icon of the preview grid: kind 4 hands the app to the fragment's selection callback
 * and dismisses the fragment.
 */
public final class IconClickListener implements View.OnClickListener {
    public final int kind;
    public final IconPreviewFragment fragment;
    public final AppInfo2 appInfo;

    public IconClickListener(int kind, IconPreviewFragment fragment, AppInfo2 appInfo) {
        this.kind = kind;
        this.fragment = fragment;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View v) {
        fragment.onItemSelected.invoke(appInfo);
        fragment.dismiss();
    }
}
