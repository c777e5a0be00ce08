/*
 * Fills the whole screen with a single text view created in code, showing the feedback FAQ string,
 * with no layout file and nothing to interact with.
 */
package com.example.feedback_client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zenroro.launcher.heart.R;

/**
 * The feedback FAQ screen.
 */
public class FeedbackFAQActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.feedback_faq);
        setContentView(title);
    }
}
