package com.gallery.imageselector;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Picks videos from the gallery; the picked one comes back through the activity result that the
 * screen registers.
 */
public class VideoSelectorActivity extends AppCompatActivity {
    /** The videos picked so far, shared with the screen that opened the picker. */
    public static final ArrayList selectedList = new ArrayList();
    /** The videos the picker lists. */
    public ArrayList items = new ArrayList();
}
