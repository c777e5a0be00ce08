package unnamed;

import android.widget.SeekBar;

/**
 * Listener whose behaviour is chosen by kind. Kind 27 is the handler that the nail game registers
 * for its page, built without a target. Kind 1 is the second bar of an icon decoration's position
 * sheet (target: the LocationDialogFragment); no line says what a move of it changes, so it changes
 * nothing.
 */
public class ProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public Object target;

    public ProgressListener(int kind) {
        this.kind = kind;
    }

    public ProgressListener(Object target, int kind) {
        this(kind);
        this.target = target;
    }

    /** A download's own listener (a subclass that takes the progress itself). */
    public ProgressListener() {
        this(-1);
    }

    /** The last progress (percent) a download reported to this listener, -1 before any. */
    public int progress = -1;

    /** A download that this listener was registered for got this far, in percent. */
    public void onProgress(int percent) {
        progress = percent;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
