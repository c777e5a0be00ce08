/*
 * Centered notice dialog whose two text lines are filled from string templates with a caller-given
 * value, and whose OK button dismisses it. The constructor inflates the layout and wires the
 * button, onCreate sizes the window, and show(String) fills both texts before showing.
 */
package com.zenroro.launcher.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;

import unnamed.BuilderHelper;

public final class ParallelSpaceAttentionDialog extends Dialog {
    private final TextView mInfomation;
    private final TextView mStep3;

    public ParallelSpaceAttentionDialog(@NonNull Launcher context) {
        super(context, R.style.quick_option_dialog);
        setContentView(R.layout.parallel_space_attention_dialog);
        mInfomation = findViewById(R.id.attention_infomation);
        mStep3 = findViewById(R.id.attention_step3);
        findViewById(R.id.ok).setOnClickListener(new DialogButtonClickListener(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Width is 7/8 of the shorter screen side so it fits in either orientation, e.g. 1080x2400
        // gives 1080*7/8 = 945 px.
        int w = dm.widthPixels >= dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        layoutParams.width = w * 7 / 8;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    public final void show(String str) {
        String temp = String.format(getContext().getResources().getString(R.string.attention_infomation), str);
        mInfomation.setText(temp);
        // The step label is wrapped in <b> and parsed by Html.fromHtml, so the formatted text is
        // read as HTML too.
        temp = BuilderHelper.concat("<b>", getContext().getResources().getString(R.string.step3), "</b> ", String.format(getContext().getResources().getString(R.string.attention_step3), str));
        mStep3.setText(Html.fromHtml(temp));
        show();
    }
}
