/*
 * Builds a grid of frame previews and shows it in a three-column vertical list. rahmenItems is
 * filled by pairing the photo_frame_bg_preview drawables with the photo_frame_value names by
 * position. The adapter and item decoration are both given the activity itself. A photo picker
 * launcher is registered with ImageLoadTask as its callback. The screen closes on the toolbar's up
 * button or on a result with request code 24906.
 */
package com.midelor.photoframe;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

import unnamed.ConfigFlags;
import unnamed.ImageLoadTask;
import unnamed.RahmenAdapter;
import unnamed.RahmenItem;
import unnamed.RahmenItemDecoration;

public class SelectRahmenActivity extends AppCompatActivity {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Filled in onCreate before the adapter is created and never changed afterwards in this class.
     */
    public final ArrayList<RahmenItem> rahmenItems = new ArrayList<>();
    public RecyclerView rahmenRecycler;
    public int screenWidth = 0;
    public int itemMargin = 0;
    public int screenHeight = 0;
    public int rahmenHeight = 0;
    public ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;

    public SelectRahmenActivity() {
        new ArraySet<String>(0);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying this request code close the screen; other results are just passed
        // to the superclass.
        if (requestCode == 24906) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rahemn_selelct_activity);
        // Item spacing of 12 dp is converted to pixels once, using the current display metrics.
        itemMargin = ConfigFlags.dpToPx(12.0F, getResources().getDisplayMetrics());
        TypedArray colors = this.getResources().obtainTypedArray(R.array.photo_frame_bg_preview);
        int[] bgImages = new int[colors.length()];
        for (int i = 0; i < colors.length(); ++i) {
            bgImages[i] = colors.getResourceId(i, 0);
        }
        colors.recycle();

        String[] frameNames = this.getResources().getStringArray(R.array.photo_frame_value);

        // The loop runs over the preview array, so the name array needs at least as many entries
        // or indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < bgImages.length; ++i) {
            RahmenItem item = new RahmenItem();
            item.name = frameNames[i];
            item.previewResId = bgImages[i];
            this.rahmenItems.add(item);
        }
        final View container = findViewById(R.id.root_view);
        // The null checks let the screen work with layouts that lack a root view or toolbar.
        if (container != null) {
            ConfigFlags.applyWindowInsets(container, true);
        }
        final Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.show();
            }
        }

        this.rahmenRecycler = findViewById(R.id.rahmen_rv);
        ConfigFlags.setupStatusBar(this.getWindow());
        ConfigFlags.setupNavigationBar(this.getWindow());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen size is read here, before the adapter and decoration are created with the
        // activity.
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        RahmenAdapter adapter = new RahmenAdapter(this);
        this.rahmenRecycler.setAdapter(adapter);
        // Three spans; orientation 1 is RecyclerView.VERTICAL, not reversed.
        this.rahmenRecycler.setLayoutManager(new GridLayoutManager(this, 3, 1, false));
        this.rahmenRecycler.addItemDecoration(new RahmenItemDecoration(this));
        // Registered in onCreate because launchers must exist before the activity is started.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ImageLoadTask(SelectRahmenActivity.this, 9));
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up button finishes the activity, and the call still falls through to the superclass,
        // whose return value is used.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
