/*
 * Reads the ThemeItem passed in the intent, builds a vertical layout holding the title, like
 * heart, like count and download button, and links the button back to this activity. Like state is
 * read by the theme's title. The view model's progress value drives the button: a negative value
 * resets it and shows a network error, and any other value goes to setProgress. finishApplying
 * closes the progress dialog, if it is showing, together with the screen.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenroro.launcher.heart.R;

import unnamed.ClickDispatcher3;
import com.welrovan.theme.IconThemeManager;
import unnamed.ListUtil;
import unnamed.ThemeApplyDialog;
import unnamed.ThemeDownloadViewModel;
import unnamed.ThemeItem;

/**
 * The download screen of an online theme (extra "theme_data"): its button downloads the theme,
 * then applies it; the heart likes or unlikes it.
 */
public class ThemeDownloadActivity extends AppCompatActivity {
    public ThemeDownloadActivity activity;
    public ThemeItem themeInfo;
    public ThemeDownloadViewModel viewModel;
    public DownLoadButton downloadButton;
    public ThemeApplyDialog progressDialog;
    public ImageView likeView;
    public TextView likeNumView;
    public int likeCount;
    public boolean isLiked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Without the extra, the screen finishes and returns before any view or view model is
        // created, so none of the fields below are set.
        themeInfo = (ThemeItem) getIntent().getSerializableExtra("theme_data");
        if (themeInfo == null) {
            finish();
            return;
        }
        // ViewModelProvider keeps the model across configuration changes, so a download that is
        // running keeps reporting to the recreated screen.
        viewModel = new ViewModelProvider(this).get(ThemeDownloadViewModel.class);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(themeInfo.title);
        root.addView(title);
        likeView = new ImageView(this);
        likeView.setId(R.id.theme_like);
        root.addView(likeView);
        likeNumView = new TextView(this);
        likeNumView.setId(R.id.theme_like_num);
        root.addView(likeNumView);
        downloadButton = new DownLoadButton(this, null);
        downloadButton.setId(R.id.theme_download_button);
        downloadButton.downloadActivity = this;
        root.addView(downloadButton);
        setContentView(root);

        // Both values are looked up by the theme's title, and the item's own likeCount is passed
        // along to the count lookup.
        likeCount = IconThemeManager.getThemeLikeNum(this, themeInfo.title, themeInfo.likeCount);
        isLiked = IconThemeManager.getThemeIsLike(this, themeInfo.title);
        likeNumView.setText(String.valueOf(likeCount));
        likeView.setImageResource(isLiked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        likeView.setOnClickListener(new ClickDispatcher3(this, 10));
        downloadButton.setOnClickListener(new ClickDispatcher3(downloadButton, 6));
        viewModel.progress.observe(this, percent -> {
            // A negative value puts the button back into the download state with its label and
            // shows a toast. Any other value goes to setProgress: 42 shows "42%", and 100 or more
            // switches the button to apply.
            if (percent < 0) {
                downloadButton.state = DownLoadButton.STATE_DOWNLOAD;
                downloadButton.setText(R.string.download);
                ListUtil.makeToast(this, R.string.network_error, 0).show();
            } else {
                downloadButton.setProgress(percent);
            }
        });
    }

    /** The theme is applied: the progress dialog closes and so does this screen. */
    public void finishApplying() {
        // Dismissing only a dialog that is showing skips the cases where it was never created or
        // is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        finish();
    }
}
