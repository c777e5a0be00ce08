package com.welrovan.theme.store;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The theme store's wallpaper screen: the picture as given (sourceBitmap) and as cropped for the
 * wallpaper (wallpaperBitmap).
 */
public class WallpaperCropperActivity extends AppCompatActivity {
    public Bitmap wallpaperBitmap;
    public Bitmap sourceBitmap;
}
