package com.zenroro.kidzone;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.heart.R;

import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher2;

/**
 * The kid zone's setup, opened from the toolbox: make this launcher the default home app (so the
 * zone can keep itself in front), set an unlock pattern (the way out of the zone), then enter it.
 */
public class KidZoneGuide extends AppCompatActivity {
    public static final int REQUEST_CODE = 0x47;

    /** The saved unlock pattern, empty while none is set. */
    public String patternPassword = "";
    public View guideButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kidzone_guide);
        guideButton = findViewById(R.id.guide_button);
        findViewById(R.id.guide_default_launcher).setOnClickListener(new ClickDispatcher2(this, 8));
        findViewById(R.id.guide_pattern).setOnClickListener(new ClickDispatcher(this, 7));
        guideButton.setOnClickListener(v -> {
            KidZoneActivity.launch(this);
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        patternPassword = LauncherApplication.mInstance.getSharedPreferences(
                LauncherApplication.mInstance.getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS)
                .getString("pref_common_change_unlock_pattern", "");
    }
}
