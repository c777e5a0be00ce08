package com.zenroro.launcher.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenroro.launcher.heart.R;

/**
 * Shows the terms of service (switch_webview_select 206) or the privacy policy (205), with its
 * title in the action bar when show_or_hide_title is 101.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        int page = getIntent().getIntExtra("switch_webview_select", 206) == 205 ? R.string.privacy : R.string.terms;
        setTitle(page);
        if (getSupportActionBar() != null && getIntent().getIntExtra("show_or_hide_title", 0) != 101) {
            getSupportActionBar().hide();
        }
        ((TextView) findViewById(R.id.help_text)).setText(page);
    }
}
