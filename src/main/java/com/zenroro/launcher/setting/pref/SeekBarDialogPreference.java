/*
 * Keeps an integer percentage in a dialog that holds a seek bar and a label. onBindDialogView
 * loads the current value into both views, updates the label on every change, and stores the value
 * only when the user lifts the thumb. It stores through setValue, which persists and notifies only
 * on a real change. Instance state carries the value and max only for a non-persistent preference.
 */
package com.zenroro.launcher.setting.pref;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.extra.preferencelib.preferences.MaterialDialogMDPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenroro.launcher.heart.R;

/**
 * A {@link android.preference.Preference} that shows a dialog with a SeekBar.
 * The value of the SeekBar will be stored.
 */
public class SeekBarDialogPreference extends MaterialDialogMDPreference {

    /**
     * Current progress, 0 until onSetInitialValue or setValue changes it.
     */
    private int mValue;
    private TextView mTextView;
    private SeekBar mSeekBar;
    /**
     * Saved and restored with instance state alongside the value.
     */
    private int mMax = 100;

    public SeekBarDialogPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }

    public SeekBarDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Clears the inherited positive and negative button text fields.
        mPositiveText = null;
        mNegativeText = null;
    }

    @Override
    public final void onBindDialogView(View view) {
        super.onBindDialogView(view);

        mSeekBar = view.findViewById(R.id.darker_overlay_opacity_seekbar);
        mTextView = view.findViewById(R.id.darker_overlay_opacity_textview);
        // A dialog layout without both views is left unbound.
        if (mSeekBar == null || mTextView == null) {
            return;
        }
        // The label is the number followed by a percent sign, e.g. 40 shows "40%".
        mTextView.setText(mValue + "%");
        mSeekBar.setProgress(mValue);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the label only; nothing is stored while dragging.
                mTextView.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Storing on release rather than on each change persists one value per drag.
                setValue(seekBar.getProgress());
            }
        });
    }

    @Override
    public final void onPrepareDialogBuilder(MaterialAlertDialogBuilder builder) {
        // Sets the inherited clicked-button field to negative before the dialog opens, and titles
        // the dialog with the preference title.
        mWhichButtonClicked = DialogInterface.BUTTON_NEGATIVE;
        builder.setTitle(getTitle());
    }

    /**
     * We need to make sure that the variables are populated when stored state.
     */
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        if (isPersistent()) {
            return superState;
        }
        final SavedState myState = new SavedState(superState);
        myState.progress = mValue;
        myState.max = mMax;
        return myState;
    }

    public final void onRestoreInstanceState(Parcelable state) {
        // State of any other class goes to the parent unchanged.
        if (!state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        // Restored fields are assigned directly, without persisting, and notifyChanged refreshes
        // the shown preference.
        mValue = myState.progress;
        mMax = myState.max;
        notifyChanged();
    }

    public static class SavedState extends Preference.BaseSavedState {
        int progress;
        int max;

        public SavedState(Parcel source) {
            super(source);
            // Fields are read in the order writeToParcel writes them: progress, then max, after
            // the parent's.
            progress = source.readInt();
            max = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(progress);
            dest.writeInt(max);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public static final Parcelable.Creator<SeekBarDialogPreference.SavedState> CREATOR =
                new Parcelable.Creator<SeekBarDialogPreference.SavedState>() {
                    public SeekBarDialogPreference.SavedState createFromParcel(Parcel in) {
                        return new SeekBarDialogPreference.SavedState(in);
                    }

                    public SeekBarDialogPreference.SavedState[] newArray(int size) {
                        return new SeekBarDialogPreference.SavedState[size];
                    }
                };

    }

    public final void onSetInitialValue(boolean restore, Object defaultValue) {
        // When restoring, the persisted int is used, falling back to the current mValue; otherwise
        // defaultValue is unboxed, so it must be a non-null Integer.
        setValue(restore ? getPersistedInt(mValue) : (Integer) defaultValue);
    }

    /**
     * Sets the value of the key. This should be called by the SeekBar itself.
     * It will save the value to the
     * {@link android.content.SharedPreferences}.
     *
     * @param value The new progress value
     */
    public final void setValue(int value) {
        // An equal value skips persisting and notifying; since mValue starts at 0, an initial
        // value of 0 is not written.
        if (mValue != value) {
            mValue = value;
            persistInt(value);
            notifyChanged();
        }
    }
}
