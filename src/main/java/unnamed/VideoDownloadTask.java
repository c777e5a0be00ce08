/*
 * Downloads a video wallpaper and, when a thumbnail URL is set, its thumbnail on a background
 * thread, then re-enables the progress button on the main thread and asks the preview screen to
 * play the saved file. The task reads its inputs from the public fields, not from its execute()
 * arguments, so the fields must be set before it runs.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.TextView;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Downloads a video wallpaper (and its thumbnail) into the store's wallpaper folder, then lets the
 * preview play it; the button is clickable again either way.
 */
public class VideoDownloadTask extends AsyncTask<String, Void, String> {
    public final int kind;
    public Activity activity;
    public String videoUrl;
    public String thumbUrl;
    public String videoName;
    public TextView progressButton;
    public WeakReference<VideoPreviewActivity> activityRef;

    public VideoDownloadTask(int kind) {
        this.kind = kind;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Both files go under one root built from KKStoreTabHostActivity.j: the video to
        // "video/<name>.mp4" and the thumbnail to "thumb/type_video_wallpaper<name>.png".
        String root = KKStoreTabHostActivity.j + File.separator + ".ThemePlay/wallpaper";
        File video = new File(root + File.separator + "video", videoName + ".mp4");
        try {
            ThumbDownloadTask.download(videoUrl, video);
            // The thumbnail is optional; an IOException from either download makes the result
            // null, so nothing is played.
            if (thumbUrl != null) {
                ThumbDownloadTask.download(thumbUrl, new File(root + File.separator + "thumb", "type_video_wallpaper" + videoName + ".png"));
            }
            return video.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        // The button is made clickable again whether the download worked or not.
        progressButton.setClickable(true);
        VideoPreviewActivity preview = activityRef.get();
        // The preview is held weakly, so a screen that was closed or collected meanwhile is simply
        // not told.
        if (path != null && preview != null && !preview.isFinishing()) {
            preview.play(path);
        }
    }
}
