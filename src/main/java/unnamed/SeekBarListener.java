package unnamed;

import android.widget.SeekBar;

/**
 * A bar of an icon decoration's position sheet: index 0 is the sheet's first bar, 1 its third. No
 * line says what a move of either changes, so a move changes nothing.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final LocationDialogFragment sheet;
    public final int index;

    public SeekBarListener(LocationDialogFragment sheet, int index) {
        this.sheet = sheet;
        this.index = index;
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
