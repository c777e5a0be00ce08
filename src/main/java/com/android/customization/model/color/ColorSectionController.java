package com.android.customization.model.color;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.widget.SeparatedTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

import unnamed.ColorSectionBinder;
import unnamed.PresetColorOption;
import unnamed.ResultCallback;
import unnamed.ThemeColorWriter;

/**
 * The colour section of the customisation screen: the loaded colour options sorted into the
 * top row, the accents and the main list (custom options also by tag), the ones active for the
 * current colours, and the selection the user makes.
 */
public class ColorSectionController {
    public final Context context;
    public final View sectionView;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /** The view the options are shown in, once they are loaded. */
    public View optionsContainer;
    public ColorSectionBinder sectionBinder;
    /** Told when the selected colours have been applied. */
    public ResultCallback applyCallback;
    /** The option that stands for the default colours. */
    public PresetColorOption defaultColorOption;
    /** The colours in use now, which decide the active options. */
    public ThemeColorWriter currentColors;
    /** Custom options are grouped by their tag. */
    public boolean customGroupEnabled;
    public ArrayList topRowOptions = new ArrayList();
    public ArrayList accentOptions = new ArrayList();
    public ArrayList mainOptions = new ArrayList();
    public final ArrayList activeOptions = new ArrayList();
    public final ArrayList selectedOptions = new ArrayList();
    /** Custom options by tag, and the tags with their indexes in first-seen order. */
    public final HashMap tagOptionsMap = new HashMap();
    public final ArrayList tagNames = new ArrayList();
    public final ArrayList tagIndexes = new ArrayList();

    /** The colours read from the wallpaper, and the colours previewed and chosen. */
    public final ArrayList wallpaperColors = new ArrayList();
    public final ArrayList previewColors = new ArrayList();
    public final ArrayList selectedColors = new ArrayList();
    /** The pages of colours: one of wallpaper colours, one of preset colours. */
    public ColorPager colorPager;
    public ColorPager presetPager;
    public RecyclerView.Adapter colorAdapter;
    public RecyclerView.Adapter presetAdapter;
    /** The tabs over the pages; with separateTabLayouts the preset page has tabs of its own. */
    public SeparatedTabLayout wallpaperTabLayout;
    public SeparatedTabLayout presetTabLayout;
    public boolean separateTabLayouts;
    public boolean hideTabs;
    /** Tabs of this section's own: their titles and where each goes. */
    public boolean useCustomTabs;
    public final ArrayList tabTitles = new ArrayList();
    public final ArrayList tabPositions = new ArrayList();
    /** The tab shown when the screen was left, to show again. */
    public Optional<Integer> savedTabIndex = Optional.empty();
    /** The section title, which counts the chosen colours. */
    public TextView titleView;

    public ColorSectionController(Context context, View sectionView) {
        this.context = context;
        this.sectionView = sectionView;
    }
}