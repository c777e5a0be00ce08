/*
 * Shows a single close button as the whole screen.
 */
package com.da.config.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.zenroro.launcher.heart.R;

import unnamed.ClickDispatcher3;

/**
 * The app recommendation screen; its close button leaves it.
 */
public class AppRecommendActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button is built in code and becomes the content view, so no layout file is inflated.
        Button close = new Button(this);
        close.setId(R.id.app_recommend_close);
        close.setText(R.string.app_recommend_close);
        // The click is handed to ClickDispatcher3 with this activity and kind 0.
        close.setOnClickListener(new ClickDispatcher3(this, 0));
        setContentView(close);
    }
}
