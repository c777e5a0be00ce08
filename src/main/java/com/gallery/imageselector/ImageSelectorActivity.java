package com.gallery.imageselector;

import android.animation.ObjectAnimator;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.entry.Image;
import com.zenroro.launcher.heart.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AnimatorEndListener;
import unnamed.ImageSelectorClickListener;
import unnamed.SelectionHolder;
import unnamed.TaskRunnable;

/**
 * The gallery picker screen: the gallery's pictures in a grid, by folder (the folder list slides
 * up from the bottom bar). A tap chooses a picture and previews it; the preview's cancel un-chooses
 * it; confirm hands the chosen pictures back ("select_result" paths, "select_result_uri" uris).
 * tipView is the hint shown over the grid while tipShowing; it fades out after a while
 * (TaskRunnable kind 11).
 */
public class ImageSelectorActivity extends AppCompatActivity {
    public View tipView;
    public boolean tipShowing;
    /** The bar with the selection's buttons, and the pictures selected so far. */
    public View bottomBar;
    public java.util.ArrayList selectedItems = new java.util.ArrayList();
    /** How many pictures the screen asks for: at most this many, exactly this many with requireExactCount. */
    public int requiredCount = 1;
    public boolean requireExactCount;
    /** The pictures chosen in the grid, in the order chosen. */
    public final ArrayList<Image> selectedImages = new ArrayList<>();
    public SelectionHolder imageAdapter;
    /** The preview of the picture chosen last (selectedImage); selectedCount pictures are chosen. */
    public View previewLayout;
    public ImageView previewImageView;
    public Bitmap previewBitmap;
    public Image selectedImage;
    public int selectedCount;
    /** The gallery has been read; until then the folder button does nothing. */
    public boolean isLoaded;
    public boolean isFolderOpen;
    public View maskView;
    public ListView folderListView;
    private final ArrayList<Image> allImages = new ArrayList<>();
    private final ArrayList<String> folders = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The selection is about to be handed back: the hint goes. */
    public static void prepareSelection(ImageSelectorActivity activity) {
        activity.tipShowing = false;
        if (activity.tipView != null) {
            activity.tipView.setVisibility(View.GONE);
        }
    }

    /** Hands the picture back to the screen that asked for it, and closes. */
    public void selectItem(unnamed.MediaItem item) {
        android.content.Intent result = new android.content.Intent()
                .setData(android.net.Uri.fromFile(new java.io.File(item.path)))
                .putExtra("path", item.path);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        tipView = findViewById(R.id.tip);
        tipShowing = true;
        bottomBar = findViewById(R.id.bottom_bar);
        previewLayout = findViewById(R.id.preview_layout);
        previewImageView = findViewById(R.id.preview_image);
        maskView = findViewById(R.id.mask_view);
        folderListView = findViewById(R.id.folder_list);
        imageAdapter = new SelectionHolder(this, selectedImages, requiredCount);
        imageAdapter.listener = new SelectionHolder.Listener(this);
        RecyclerView grid = findViewById(R.id.image_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(imageAdapter);
        findViewById(R.id.preview_close).setOnClickListener(new ImageSelectorClickListener(this, 0));
        findViewById(R.id.back_button).setOnClickListener(new ImageSelectorClickListener(this, 1));
        findViewById(R.id.folder_button).setOnClickListener(new ImageSelectorClickListener(this, 2));
        maskView.setOnClickListener(new ImageSelectorClickListener(this, 2));
        findViewById(R.id.confirm).setOnClickListener(new ImageSelectorClickListener(this, 3));
        folderListView.setOnItemClickListener((parent, view, position, id) -> {
            showFolder(position);
            closeFolder();
        });
        handler.postDelayed(new TaskRunnable(this, 11), 3000);
        new Thread(this::loadImages).start();
    }

    /** Reads the gallery's pictures, newest first, and their folders; the grid shows them all. */
    private void loadImages() {
        ArrayList<Image> images = new ArrayList<>();
        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(external,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(new Image(cursor.getString(1), ContentUris.withAppendedId(external, cursor.getLong(0))));
            }
            cursor.close();
        }
        runOnUiThread(() -> {
            allImages.addAll(images);
            folders.add(getString(R.string.image_selector_all));
            for (Image image : images) {
                String folder = folderOf(image);
                if (!folders.contains(folder)) {
                    folders.add(folder);
                }
            }
            folderListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, folders));
            showFolder(0);
            isLoaded = true;
        });
    }

    private static String folderOf(Image image) {
        return new File(image.path).getParentFile().getName();
    }

    /** The grid shows the pictures of the folder at this position of the folder list (0: all). */
    private void showFolder(int position) {
        imageAdapter.shown.clear();
        for (Image image : allImages) {
            if (position == 0 || folderOf(image).equals(folders.get(position))) {
                imageAdapter.shown.add(image);
            }
        }
        imageAdapter.notifyDataSetChanged();
        ((Button) findViewById(R.id.folder_button)).setText(folders.get(position));
    }

    /** The folder list slides back down, and the mask goes with it. */
    public void closeFolder() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(folderListView, "translationY",
                0.0F, folderListView.getHeight()).setDuration(300L);
        animator.addListener(new AnimatorEndListener(this, 3));
        animator.start();
        isFolderOpen = false;
    }

    /** Hands the chosen pictures back to the screen that asked for them, and closes. */
    public void confirmSelection() {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Uri> uris = new ArrayList<>();
        for (Image image : selectedImages) {
            paths.add(image.path);
            uris.add(image.uri);
        }
        prepareSelection(this);
        setResult(RESULT_OK, new android.content.Intent()
                .putStringArrayListExtra("select_result", paths)
                .putParcelableArrayListExtra("select_result_uri", uris));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
