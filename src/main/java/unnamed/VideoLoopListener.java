/*
 * On playback completion, detaches the player's display, resets the player and reattaches the
 * activity's surface holder; a null player is ignored.
 */
package unnamed;

import android.media.MediaPlayer;

import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

public final class VideoLoopListener implements MediaPlayer.OnCompletionListener {
    public final VideoPreviewActivity activity;

    public VideoLoopListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
            // reset returns the player to its idle state.
            mediaPlayer.reset();
            mediaPlayer.setDisplay(activity.surfaceView.getHolder());
        }
    }
}
