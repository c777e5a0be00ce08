package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenroro.launcher.heart.R;

/**
 * The download button of a theme's download screen: state 0 offers the download, 1 shows its
 * progress, 2 offers to apply the downloaded theme.
 */
public class DownLoadButton extends AppCompatTextView {
    public static final int STATE_DOWNLOAD = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_APPLY = 2;

    public ThemeDownloadActivity downloadActivity;
    public int state = STATE_DOWNLOAD;

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.download);
    }

    /** Shows the download progress in percent; 100 makes the button an apply button. */
    public void setProgress(int percent) {
        if (percent >= 100) {
            state = STATE_APPLY;
            setText(R.string.apply);
        } else {
            state = STATE_DOWNLOADING;
            setText(percent + "%");
        }
    }
}
