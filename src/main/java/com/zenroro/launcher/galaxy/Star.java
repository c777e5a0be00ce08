/*
 * Keeps a star's stored record and its on-page view in step, and is created in one of three ways.
 * A new star is built at a position with an add icon set through the page's theme. A stored
 * StarImpl is restored with its related-star list and decoration flag. A star can also be given an
 * explicit add icon, with its view built on the UI thread. Afterwards, addStarTarget swaps the
 * current view for an item view, destroy deletes the current item's database record and detaches
 * its view, and reset puts a placeholder back.
 */
package com.zenroro.launcher.galaxy;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.CellLayout;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.folder.FolderIcon;
import com.zenroro.launcher.galaxy.nano.StarImpl;

import java.util.ArrayList;

/**
 * Pairs a StarImpl record with its view on the page. targetView is either a StarAddView
 * placeholder tagged with this Star, or an item view attached through addStarTarget.
 */
public final class Star {
    /**
     * Hosts every target view, receives their clicks and long clicks, and supplies the screen id,
     * theme style and launcher.
     */
    final GalaxyPage galaxyPage;
    /**
     * Only the StarImpl constructor fills this list, from starImpl.relativeStar; the other
     * constructors start it empty, and nothing here writes it back to the record.
     */
    ArrayList<Integer> relativeStar;
    /**
     * The reference is final, but the methods change its fields, such as hasItem and addIcon.
     */
    public final StarImpl starImpl;
    /**
     * Null when the star is built with hasItem false, and in the addIcon constructor until the
     * deferred work runs.
     */
    public View targetView;

    public Star(GalaxyPage GalaxyPage, int index, float x, float y, boolean hasItem) {
        this.galaxyPage = GalaxyPage;
        this.relativeStar = new ArrayList<>();
        this.starImpl = new StarImpl();
        this.starImpl.id = index;
        this.starImpl.x = x;
        this.starImpl.y = y;
        this.starImpl.angle = -1.0f;
        this.starImpl.hasItem = hasItem;
        this.starImpl.screenId = GalaxyPage.getPageScreenId(GalaxyPage);
        this.starImpl.canAddItem = true;
        // applyAddIcon receives the record before the placeholder is built, and the placeholder
        // then reads starImpl.addIcon.
        GalaxyPage.applyAddIcon(GalaxyPage.getPageThemeStyle(GalaxyPage), this.starImpl);
        // With hasItem false no view is created and targetView stays null, so both destroy and
        // reset do nothing for this star.
        if (hasItem) {
            this.targetView = new StarAddView(GalaxyPage.getContext(), this.starImpl.addIcon);
            this.targetView.setTag(this);
            ((StarAddView) this.targetView).setAddIcon(this.starImpl.addIcon);
            this.targetView.setOnClickListener(GalaxyPage);
            this.targetView.setOnLongClickListener(GalaxyPage);
            GalaxyPage.addView(this.targetView);
            ((StarAddView) this.targetView).setIsAddView(this.starImpl.canAddItem);
        }
    }

    public final void addStarTarget(View targetView) {
        // Replacing a held view goes through destroy, so an app or folder already on this star has
        // its database record deleted, not just its view removed.
        if (this.starImpl.hasItem) {
            destroy();
        }
        this.starImpl.hasItem = true;
        this.targetView = targetView;
        // Theme styling is skipped for the "none" style and when the page has no style helper.
        if (!TextUtils.equals("none", GalaxyPage.getPageThemeStyle(this.galaxyPage))) {
            if (GalaxyPage.getPathThemeStyleHelper(this.galaxyPage) != null) {
                GalaxyPage.getPathThemeStyleHelper(this.galaxyPage).applyThemeStyle(this.targetView);
            }
        }
        // Both -1 sizes mean MATCH_PARENT; only a long-click listener is set here, unlike
        // placeholders, which also get the page as click listener.
        this.galaxyPage.addView(this.targetView, new CellLayout.LayoutParams(new ViewGroup.LayoutParams(-1, -1)));
        this.targetView.setOnLongClickListener(this.galaxyPage);
        this.galaxyPage.requestLayout();
    }

    public final void destroy() {
        if (this.targetView == null) {
            return;
        }
        // Placeholders are tagged with a Star, so only app and folder views are read as ItemInfo
        // and deleted. Any attached view is then removed from its parent, and targetView and
        // hasItem are left for the caller to replace.
        if (this.targetView instanceof BubbleTextView || this.targetView instanceof FolderIcon) {
            ItemInfo itemInfo = (ItemInfo) this.targetView.getTag();
            if (itemInfo != null) {
                GalaxyPage.getLauncher(this.galaxyPage).getModelWriter().deleteItemFromDatabase(itemInfo);
            }
        }
        ViewGroup parent = (ViewGroup) this.targetView.getParent();
        if (parent != null) {
            parent.removeView(this.targetView);
        }
    }

    public final void reset() {
        // Stars with hasItem false are left untouched; otherwise hasItem stays true and the old
        // view is replaced by a placeholder.
        if (this.starImpl.hasItem) {
            destroy();
            // A nonzero add icon is kept and only a zero one is chosen from the page theme; for
            // example, theme "lux" gives 116, and an unlisted theme leaves 0.
            if (this.starImpl.addIcon == 0) {
                switch (GalaxyPage.getPageThemeStyle(this.galaxyPage)) {
                    case "biz":
                        this.starImpl.addIcon = 114;
                        break;
                    case "jinniu":
                        this.starImpl.addIcon = 118;
                        break;
                    case "lux":
                        this.starImpl.addIcon = 116;
                        break;
                    case "shuangyu":
                        this.starImpl.addIcon = 128;
                        break;
                    case "color":
                        this.starImpl.addIcon = 115;
                        break;
                    case "tiancheng":
                        this.starImpl.addIcon = 123;
                        break;
                    case "baiyang":
                        this.starImpl.addIcon = 117;
                        break;
                    case "shuiping":
                        this.starImpl.addIcon = 127;
                        break;
                    case "shizi":
                        this.starImpl.addIcon = 121;
                        break;
                    case "simple":
                        this.starImpl.addIcon = 113;
                        break;
                    case "sheshou":
                        this.starImpl.addIcon = 125;
                        break;
                    case "moon":
                        this.starImpl.addIcon = 129;
                        break;
                    case "shuangzi":
                        this.starImpl.addIcon = 119;
                        break;
                    case "mojie":
                        this.starImpl.addIcon = 126;
                        break;
                    case "android_14":
                    case "android_15":
                        this.starImpl.addIcon = 131;
                        break;
                    case "chunv":
                        this.starImpl.addIcon = 122;
                        break;
                    case "juxie":
                        this.starImpl.addIcon = 120;
                        break;
                    case "tianxie":
                        this.starImpl.addIcon = 124;
                        break;
                    default:
                        this.starImpl.addIcon = 0;
                        break;
                }
            }
            // The placeholder is built with no icon, so setAddIcon on the next line supplies it.
            // It gets the same tag and listeners as in the constructors before it is added to the
            // page.
            this.targetView = new StarAddView(this.galaxyPage.getContext(), null);
            ((StarAddView) this.targetView).setAddIcon(this.starImpl.addIcon);
            this.targetView.setTag(this);
            this.targetView.setOnClickListener(this.galaxyPage);
            this.targetView.setOnLongClickListener(this.galaxyPage);
            ((StarAddView) this.targetView).setIsAddView(this.starImpl.canAddItem);
            this.galaxyPage.addView(this.targetView);
        }
    }

    @Override
    public final String toString() {
        // hashCode tells apart stars whose related list and record print the same.
        return "Star{relativeStar=" + this.relativeStar + ", hashCode=" + hashCode() + ", starImpl=" + this.starImpl + '}';
    }

    /**
     * Restores a stored record without calling applyAddIcon, so its saved add icon, screen id and
     * decoration flag are used as they are.
     */
    public Star(GalaxyPage GalaxyPage, StarImpl starImpl) {
        this.galaxyPage = GalaxyPage;
        this.relativeStar = new ArrayList<>();
        this.starImpl = starImpl;
        this.relativeStar = new ArrayList<>();
        // Copies the record's array into the list element by element; an empty array gives an
        // empty list.
        for (int index = 0; index < starImpl.relativeStar.length; index++) {
            this.relativeStar.add(starImpl.relativeStar[index]);
        }
        if (starImpl.hasItem) {
            this.targetView = new StarAddView(GalaxyPage.getContext(), starImpl.addIcon);
            this.targetView.setTag(this);
            this.targetView.setOnClickListener(GalaxyPage);
            this.targetView.setOnLongClickListener(GalaxyPage);
            GalaxyPage.addView(this.targetView);
            ((StarAddView) this.targetView).setIsAddView(starImpl.canAddItem);
            ((StarAddView) this.targetView).setIsDecoration(starImpl.addDecoration);
        }
    }

    /**
     * Always marks the star as holding an item and uses the given add icon. The view is built by a
     * Runnable, so targetView stays null after construction unless runOnUiThread is called from
     * the UI thread and runs the work at once.
     */
    public Star(GalaxyPage galaxyPage, int index, float x, float y, int addIcon) {
        this.galaxyPage = galaxyPage;
        this.relativeStar = new ArrayList<>();
        this.starImpl = new StarImpl();
        this.starImpl.x = x;
        this.starImpl.y = y;
        this.starImpl.hasItem = true;
        this.starImpl.screenId = GalaxyPage.getPageScreenId(galaxyPage);
        this.starImpl.id = index;
        this.starImpl.addIcon = addIcon;
        this.starImpl.canAddItem = true;
        if (GalaxyPage.getLauncher(galaxyPage) instanceof Launcher) {
            ((Launcher) GalaxyPage.getLauncher(galaxyPage)).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Star.this.targetView = new StarAddView(Star.this.galaxyPage.getContext(), addIcon);
                    Star.this.targetView.setTag(Star.this);
                    Star.this.targetView.setOnClickListener(Star.this.galaxyPage);
                    Star.this.targetView.setOnLongClickListener(Star.this.galaxyPage);
                    Star.this.galaxyPage.addView(Star.this.targetView);
                    ((StarAddView) Star.this.targetView).setIsAddView(Star.this.starImpl.canAddItem);
                    ((StarAddView) Star.this.targetView).setIsDecoration(Star.this.starImpl.addDecoration);
                }
            });
        } else {
            // post queues the work on the page's message queue, so the view appears only after the
            // current UI-thread task finishes.
            galaxyPage.post(new Runnable() {
                @Override
                public void run() {
                    Star.this.targetView = new StarAddView(Star.this.galaxyPage.getContext(), addIcon);
                    Star.this.targetView.setTag(Star.this);
                    Star.this.targetView.setOnClickListener(Star.this.galaxyPage);
                    Star.this.targetView.setOnLongClickListener(Star.this.galaxyPage);
                    Star.this.galaxyPage.addView(Star.this.targetView);
                    ((StarAddView) Star.this.targetView).setIsAddView(Star.this.starImpl.canAddItem);
                    ((StarAddView) Star.this.targetView).setIsDecoration(Star.this.starImpl.addDecoration);
                }
            });
        }
    }
}
