package com.android.customization.model.color;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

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

    public ColorSectionController(Context context, View sectionView) {
        this.context = context;
        this.sectionView = sectionView;
    }
}
