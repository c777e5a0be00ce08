/*
 * Reads the dialog title, content layout and both button texts from the attributes once, at
 * construction, then builds a new dialog on every click. The two listener methods share
 * mWhichButtonClicked: onClick(dialog, which) records the button, and onDismiss turns it into the
 * boolean passed to onDialogClosed. Subclasses hook in through onBindDialogView,
 * onPrepareDialogBuilder and onDialogClosed, called in that order.
 */
package com.extra.preferencelib.preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A preference that opens a Material dialog on click: title, the layout named by
 * android:dialogLayout and the two buttons. onDialogClosed learns whether it closed positive.
 */
public class MaterialDialogMDPreference extends Preference
        implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    public CharSequence mDialogTitle;
    public int mDialogLayoutResId;
    public CharSequence mPositiveText;
    public CharSequence mNegativeText;
    public int mWhichButtonClicked;

    private static final int[] ATTRS = {
            android.R.attr.dialogTitle, android.R.attr.dialogLayout,
            android.R.attr.positiveButtonText, android.R.attr.negativeButtonText};

    public MaterialDialogMDPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The indices passed to a below follow the positions in ATTRS: 0 title, 1 layout, 2
        // positive text, 3 negative text.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyle, 0);
        mDialogTitle = a.getText(0);
        // Without a dialogTitle attribute, the dialog uses the preference's own title.
        if (mDialogTitle == null) {
            mDialogTitle = getTitle();
        }
        // 0 means no layout was given, and onClick then shows the dialog without a content view.
        mDialogLayoutResId = a.getResourceId(1, 0);
        mPositiveText = a.getText(2);
        mNegativeText = a.getText(3);
        a.recycle();
    }

    public MaterialDialogMDPreference(Context context, AttributeSet attrs) {
        // Uses the platform's dialog preference style as the default style attribute, so theme
        // values for these attributes apply.
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }

    @Override
    public void onClick() {
        // Reset before each show, so a dismissal with no button press, such as back or a tap
        // outside, reports false rather than the previous dialog's choice.
        mWhichButtonClicked = DialogInterface.BUTTON_NEGATIVE;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext())
                .setTitle(mDialogTitle)
                .setPositiveButton(mPositiveText, this)
                .setNegativeButton(mNegativeText, this);
        if (mDialogLayoutResId != 0) {
            // Inflated with the builder's themed context and no parent, so onBindDialogView sees
            // the view before the dialog holds it.
            View view = LayoutInflater.from(builder.getContext()).inflate(mDialogLayoutResId, null);
            onBindDialogView(view);
            builder.setView(view);
        }
        // Called after the title, buttons and view are set, so a subclass can replace any of them.
        onPrepareDialogBuilder(builder);
        // Set after onPrepareDialogBuilder, so a dismiss listener set there is replaced by this
        // one.
        builder.setOnDismissListener(this);
        builder.show();
    }

    /** Binds the dialog's content view before it shows. */
    public void onBindDialogView(View view) {
    }

    /** Last changes to the dialog before it shows. */
    public void onPrepareDialogBuilder(MaterialAlertDialogBuilder builder) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A button press calls this before the dialog dismisses, so onDismiss sees that button.
        mWhichButtonClicked = which;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only BUTTON_POSITIVE gives true; negative, neutral and no press give false.
        onDialogClosed(mWhichButtonClicked == DialogInterface.BUTTON_POSITIVE);
    }

    public void onDialogClosed(boolean positiveResult) {
    }
}
