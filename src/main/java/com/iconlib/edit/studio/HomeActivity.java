package com.iconlib.edit.studio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenroro.launcher.heart.R;

import unnamed.ClickDispatcher;

/**
 * The icon studio's home screen; its apply button asks this app to apply the edited icon pack.
 */
public class HomeActivity extends Activity {
    /** The storage permissions the icon studio needs to read and save icons. */
    public static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button apply = new Button(this);
        apply.setId(R.id.icon_studio_apply);
        apply.setText(R.string.icon_studio_apply);
        apply.setOnClickListener(new ClickDispatcher(this, 4));
        root.addView(apply);
        setContentView(root);
    }
}
