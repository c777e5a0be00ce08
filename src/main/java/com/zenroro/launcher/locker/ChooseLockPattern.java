package com.zenroro.launcher.locker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

import pl.droidsonroids.gif.SettingData;

/**
 * The screen that sets or changes the hidden apps' unlock pattern: the user draws it twice, and
 * the same pattern twice is saved ("pref_common_change_unlock_pattern"); two different ones are
 * refused and the drawing starts over.
 */
public class ChooseLockPattern extends Activity implements OnPatternListener {
    private TextView mHint;
    private LockPatternView mPatternView;
    /** The first drawing, waiting for the second; null before it. */
    private String mFirstPattern;

    /** The pattern as the password is kept: its cell numbers one after another, e.g. "1235". */
    public static String getNumericPwd(ArrayList pattern) {
        StringBuilder password = new StringBuilder();
        for (Object cell : pattern) {
            password.append(cell);
        }
        return password.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_pattern_activity);
        mHint = findViewById(R.id.lock_pattern_hint);
        mPatternView = findViewById(R.id.lock_pattern_view);
        mPatternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternDetected(ArrayList pattern) {
        String password = getNumericPwd(pattern);
        if (mFirstPattern == null) {
            mFirstPattern = password;
            mHint.setText(R.string.lock_pattern_draw_again);
            mPatternView.clearPattern();
        } else if (mFirstPattern.equals(password)) {
            SettingData.putString(this, "pref_common_change_unlock_pattern", password);
            setResult(RESULT_OK);
            finish();
        } else {
            mFirstPattern = null;
            mHint.setText(R.string.lock_pattern_mismatch);
            mPatternView.setDisplayMode(DisplayMode.Wrong);
        }
    }
}
