package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renmeria.RenmeRiaEdit;

import com.zenroro.H5game.H5GameBrowser;
import com.zenroro.kidzone.AppListView;
import com.zenroro.kidzone.KidZoneActivity;
import com.zenroro.kidzone.KidZoneService;
import com.zenroro.launcher.setting.SettingsActivity;

import java.util.ArrayList;

/**
 * Behaviour is chosen by kind, and target holds the object that kind works on. Kind 11 is an H5
 * game's helper (target: the game); the game methods cast target to H5GameBrowser.
 */
public class BorderSelectListener implements UnlockCallback, View.OnClickListener {
    public final int kind;
    public Object target;

    public BorderSelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 9: a live sticker category was tapped in the sticker editor; its stickers show. */
    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 9: {
                RenmeRiaEdit edit = (RenmeRiaEdit) this.target;
                RenmeRiaEdit.showStickerCategory(edit, edit.liveCategoryNames[(Integer) view.getTag()],
                        WallpaperPaths.parseStickers(edit.liveStickerFilter), Boolean.TRUE);
                return;
            }
        }
    }

    /** The page may always fetch these plain file names, whatever hosts are allowed later. */
    public void preloadResources(Activity activity, String[] names) {
        ((H5GameBrowser) activity).preloadNames = names;
    }

    /** Turns the game's host filter on with these entries. */
    public void setAllowedHosts(String[] hosts) {
        H5GameBrowser browser = (H5GameBrowser) this.target;
        browser.hostFilters = hosts;
        browser.hostFilterEnabled = true;
    }

    /** The handler is exposed to the game's page under name once the game is created. */
    public void register(String name, Object handler) {
        H5GameBrowser browser = (H5GameBrowser) this.target;
        browser.callback = handler;
        browser.gameName = name;
    }

    /**
     * The icon packs arrived for the icon pack section (kind 14, target: the section): they become
     * its one page set, kept under the source they came from, and its pages are bound again.
     */
    public void onBordersSelected(ArrayList options) {
        IconPackSectionController section = (IconPackSectionController) this.target;
        section.items.clear();
        section.iconPackCache.clear();
        section.items.add(IconPackManager.defaultPackage);
        section.iconPackCache.put(IconPackManager.defaultPackage, options);
        section.pagerCallback.notifyDataSetChanged();
    }

    /**
     * Kind 3 (target: the kid zone's app grid): the unlock pattern was drawn for its settings cell,
     * so the launcher settings open as when no pattern is saved. Kind 16 (target: the kid zone):
     * the unlock pattern was drawn for the menu's unlock entry, so the zone is left as when no
     * pattern is saved: its service stopped, its timers dropped, the launcher told, the screen
     * finished.
     */
    @Override
    public void onConfirm() {
        if (kind == 3) {
            SettingsActivity.startLauncherSetting(((AppListView) target).context, "SETTINGS_FRAGMENT");
            return;
        }
        KidZoneActivity activity = (KidZoneActivity) this.target;
        KidZoneService.isRunning = false;
        Intent intent = new Intent(activity, KidZoneService.class);
        intent.setPackage(activity.getPackageName());
        try {
            activity.stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.handler.removeCallbacksAndMessages(null);
        activity.sendBroadcast(new Intent("com.zenroro.launcher.ACTION_KIDZONE_FINISH").setPackage("com.zenroro.launcher.heart"));
        activity.finish();
    }

    /** The unlock dialog was left without the pattern: the zone stays. */
    @Override
    public void onCancel() {
    }
}
