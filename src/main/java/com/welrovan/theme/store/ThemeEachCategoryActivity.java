package com.welrovan.theme.store;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionRunnable;
import unnamed.ThemeItem;

/**
 * The themes of one store category (extra "category"): a progress dialog shows while they load,
 * and after ten seconds without any the screen says the load timed out.
 */
public class ThemeEachCategoryActivity extends Activity {
    public ProgressDialog progressDialog;
    public final ArrayList<ThemeItem> items = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("category"));
        setContentView(new ListView(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        mHandler.postDelayed(new ActionRunnable(this, 24), 10000);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
