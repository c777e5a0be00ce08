/*
 * Accessibility delegate whose behavior depends on kind. Kind 1 adds custom actions for overview,
 * widgets and settings to the node info, plus wallpaper when wallpaper changes are allowed.
 * performAccessibilityAction maps those same ids to the Launcher's handlers. Kind 0 keeps default
 * node info and actions but drops every event the host sends. Any other kind defers to the default
 * delegate throughout.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;

public final class LauncherAccessibilityDelegate2 extends View.AccessibilityDelegate {

    public final int kind;

    public LauncherAccessibilityDelegate2(int kind){
        super();
        this.kind = kind;
    }

    private void handleAction(int action, View host) {

    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        int kind = this.kind;
        switch (kind){
            case 1:{
                // The super call runs first so the default node setup is done before the custom
                // actions are added.
                super.onInitializeAccessibilityNodeInfo(host, info);
                Context context = host.getContext();
                // Each string resource id serves as the action id as well as the label source,
                // which is why performAccessibilityAction compares against the same R.string
                // constants.
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(R.string.accessibility_action_overview,
                        context.getText(R.string.accessibility_action_overview)));
                if (Utilities.isWallpaperAllowed(context)) {
                    info.addAction(new AccessibilityNodeInfo.AccessibilityAction(R.string.wallpaper_button_text,
                            context.getText(R.string.wallpaper_button_text)));
                }
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(R.string.widget_button_text,
                        context.getText(R.string.widget_button_text)));
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(R.string.settings_button_text,
                        context.getText(R.string.settings_button_text)));
                break;
            }
            default:{
                super.onInitializeAccessibilityNodeInfo(host, info);
                break;
            }
        }

    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        int kind = this.kind;
        switch (kind){
            case 1:{
                // The launcher is looked up from the host's context each time an action arrives.
                Launcher launcher = Launcher.getLauncher(host.getContext());
                if (action == R.string.accessibility_action_overview) {
                    launcher.showOverviewMode(false);
                    return true;
                } else if (action == R.string.wallpaper_button_text) {
                    launcher.onClickWallpaperPicker(host);
                    return true;
                } else if (action == R.string.widget_button_text) {
                    launcher.onClickAddWidgetButton(host);
                    return true;
                } else if (action == R.string.settings_button_text) {
                    launcher.onClickSettingsButton(host);
                    return true;
                } else {
                    // Ids this delegate did not add go to the default handling, which decides the
                    // return value.
                    return super.performAccessibilityAction(host, action, args);
                }
            }
            default:{
                return super.performAccessibilityAction(host, action, args);
            }
        }
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        int kind = this.kind;
        switch (kind){
            case 0:{
                // Kind 0 drops every event, so nothing passes on from the host through this
                // method.
                break;
            }
            default:{
                super.sendAccessibilityEvent(host, eventType);
                break;
            }
        }
    }
}
