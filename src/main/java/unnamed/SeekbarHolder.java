package unnamed;

import android.widget.SeekBar;

/** The seek bar of a SeekbarContainerView. */
public final class SeekbarHolder {
    public SeekBar seekBar;
}
