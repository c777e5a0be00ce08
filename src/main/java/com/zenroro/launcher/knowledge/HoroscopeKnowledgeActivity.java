/*
 * An AppCompat activity that, after the superclass onCreate, only sets its title to the knowledge
 * string and sets no content view.
 */
package com.zenroro.launcher.knowledge;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenroro.launcher.heart.R;

/**
 * The horoscope knowledge screen that the toolbox opens.
 */
public class HoroscopeKnowledgeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.knowledge);
    }
}
