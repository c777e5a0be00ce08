/*
 * Builds a vertical list with one radio button per value in a Material dialog, reading the names,
 * values and colours by the same index. setValue must come before show for the check to appear. A
 * tap stores the tapped value, passes its index and value to the listener if one is set, then
 * dismisses the dialog.
 */
package com.zenroro.launcher.setting.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenroro.launcher.heart.R;

/**
 * Lists the accent colours by name, each in its colour, with the current value checked. A tap
 * tells the listener and closes the dialog.
 */
public class AccentColorDialog implements View.OnClickListener {
    private final Context mContext;
    private final String[] mDisplayNames;
    private final String[] mValues;
    private final int[] mColors;
    private String mValue;
    private OnItemClickListener mListener;
    private AlertDialog mDialog;

    /**
     * show walks the values array and reads names and colours at the same index, so either shorter
     * array throws ArrayIndexOutOfBoundsException.
     */
    public AccentColorDialog(Context context, String[] displayNames, String[] values, int[] colors) {
        mContext = context;
        mDisplayNames = displayNames;
        mValues = values;
        mColors = colors;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Only show reads this value, so a change made while the dialog is open does not move the
     * check.
     */
    public void setValue(String value) {
        mValue = value;
    }

    public void show() {
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        // With 16 dp padding at density 3, this gives 48 px at the sides and 24 px on top.
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad / 2, pad, 0);
        for (int i = 0; i < mValues.length; i++) {
            RadioButton item = new RadioButton(mContext);
            item.setText(mDisplayNames[i]);
            item.setTextColor(mColors[i]);
            item.setButtonTintList(ColorStateList.valueOf(mColors[i]));
            // TextUtils.equals also matches two nulls, and no button is checked when nothing
            // matches.
            item.setChecked(TextUtils.equals(mValues[i], mValue));
            // The tag holds the index that onClick uses to find the tapped value in the arrays.
            item.setTag(i);
            item.setOnClickListener(this);
            list.addView(item);
        }
        mDialog = new MaterialAlertDialogBuilder(mContext)
                .setTitle(R.string.accent_color_title)
                .setView(list)
                .show();
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        mValue = mValues[position];
        if (mListener != null) {
            mListener.onItemClick(position, mValue);
        }
        // The dialog is only set by show, so this check covers a click that arrives before it was
        // ever built.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
