package com.extra.iconshape.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.IconShaper;
import unnamed.ListItem;
import unnamed.TaskRunnable;

/**
 * The icon shape module's screen: a row of app icons (ITEMS) shown with the chosen icon shape.
 * icons holds each item's own icon, customIcons the icons the user picked instead.
 */
public class IconShapeSettingActivity extends Activity {
    public static final ArrayList<ListItem> ITEMS = new ArrayList<>();

    public final ArrayList<Bitmap> icons = new ArrayList<>();
    public final ArrayList<Bitmap> customIcons = new ArrayList<>();
    /** Set while the previews are being rebuilt. */
    public boolean refreshing;
    public IconShaper iconShaper;
    /** One preview image per item, in ITEMS order. */
    public LinearLayout previews;
    /** The views that the screen's actions reach. */
    public Binding binding;

    public static final class Binding {
        /** Turns the custom icons on and off. */
        public android.widget.CompoundButton toggleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconShaper = new IconShaper();
        previews = new LinearLayout(this);
        binding = new Binding();
        binding.toggleView = new android.widget.Switch(this);
        previews.addView(binding.toggleView);
        setContentView(previews);
    }

    /** Rebuilds every item's preview off the main thread (TaskRunnable kind 10). */
    public void updateIcons() {
        new Thread(new TaskRunnable(this, 10)).start();
    }
}
