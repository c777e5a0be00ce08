/*
 * Opens the system document picker for images with multiple selection allowed, as a pass-through
 * screen. On an OK result it forwards the single Uri from getData() with the widget id to
 * CropPhotoActivity. Every outcome finishes this activity.
 */
package com.midelor.photoframe;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class SelectPhotoHideActivity extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult to recognise this picker's reply.
     */
    public final int requestCode = 1;
    public int widgetId;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // With multiple selection, several picks may arrive only as clip data, leaving
            // getData() null; that case also just finishes.
            if (data == null || data.getData() == null) {
                finish();
            } else {
                Intent intent = new Intent(SelectPhotoHideActivity.this, CropPhotoActivity.class);
                intent.setData(data.getData());
                intent.putExtra("widget_id", widgetId);
                startActivity(intent);
                finish();
            }
        } else {
            // A cancelled or unrelated result still closes the screen, since it shows no content
            // of its own.
            super.onActivityResult(requestCode, resultCode, data);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        widgetId = intent.getIntExtra("widget_id", 0);
        Intent photoIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        photoIntent.addCategory(Intent.CATEGORY_OPENABLE);
        photoIntent.setType("image/*");
        photoIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // On recreation the picker from the first launch is still pending, so it is not started a
        // second time.
        if (savedInstanceState == null) {
            startActivityForResult(photoIntent, requestCode);
        }
    }
}
