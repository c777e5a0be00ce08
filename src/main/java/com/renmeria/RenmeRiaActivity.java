package com.renmeria;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenroro.launcher.heart.R;

/**
 * The DIY wallpaper screen that the toolbox opens.
 */
public class RenmeRiaActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.diy_wallpaper);
    }
}
