/*
 * Builds the feedback screen in code rather than from a layout: a vertical linear layout holding
 * one button, whose clicks are handed to ClickDispatcher with kind 9.
 */
package com.example.feedback_client;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zenroro.launcher.heart.R;

import unnamed.ClickDispatcher;

/**
 * The feedback screen; its FAQ button opens FeedbackFAQActivity.
 */
public class MainActivity extends AppCompatActivity {
    public static final String TAG = "FeedbackMainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button faq = new Button(this);
        // The button carries the R.id.feedback_faq id and shows the same string resource that
        // FeedbackFAQActivity displays as its text.
        faq.setId(R.id.feedback_faq);
        faq.setText(R.string.feedback_faq);
        faq.setOnClickListener(new ClickDispatcher(this, 9));
        root.addView(faq);
        setContentView(root);
    }
}
