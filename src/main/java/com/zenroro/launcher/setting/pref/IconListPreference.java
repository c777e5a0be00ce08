/*
 * Presents a list preference as a Material dialog whose rows pair a label with an optional icon, a
 * checkmark and a prime badge, and stores the chosen entry's value string. The constructor reads
 * parallel entry, value, icon and prime arrays from styled attributes by index, and decides once
 * whether prime badges apply to this user. showDialog builds the rows from those arrays.
 * onEntryClicked records the chosen position, marks the click positive and dismisses, and that
 * dismissal reaches onDialogClosed, which maps the position to its value and hands it to setValue.
 * onBindView separately reads the stored string to show the matching icon in the row's widget
 * frame.
 */
package com.zenroro.launcher.setting.pref;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.billing.Security;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;
import com.zenroro.launcher.util.AppUtil;

import pl.droidsonroids.gif.SettingData;
import unnamed.ErrorReporter;
import unnamed.IconChoiceClickListener;
import unnamed.ThemeUtils;

public class IconListPreference extends DialogPreference {
    /**
     * Labels shown in the dialog and as the summary, indexed in step with mEntryValues,
     * mEntryIcons and mEntryPrimes, so position i in each array describes the same entry.
     */
    private final CharSequence[] mEntries;
    /**
     * Per-entry markers: an element equal to "isPrime" flags that entry as prime-only, and any
     * other value or null leaves it open.
     */
    private final CharSequence[] mEntryPrimes;
    /**
     * Null when no icon array is configured; otherwise a slot may be null for an entry without an
     * icon.
     */
    private final Drawable[] mEntryIcons;
    private final CharSequence[] mEntryValues;

    private String mValue;

    /**
     * Last row view passed to onBindView, kept even when it is null.
     */
    View mView;
    /**
     * Position shown as checked in the dialog and read by onDialogClosed; -1 when the current
     * value matches no entry.
     */
    private int mClickedDialogEntryIndex;

    /**
     * Set only when the tint attribute is present, so a configured tint of 0 is still applied.
     */
    private boolean hasIconTinColor;
    private int mIconTinColor;
    /**
     * When false, prime badges are hidden with GONE rather than shown or kept as blank space.
     */
    private boolean isEnablePrimes = true;
    /**
     * True only for a non-prime user when at least one entry is marked "isPrime"; it gates both
     * the badges and the click check in onEntryClicked.
     */
    private boolean isShowPrime = false;

    public IconListPreference(Context context) {
        this(context, null);
    }

    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by styleable index: 1 labels, 5 values, 2 icon array, 3 prime
        // markers, 0 prime enable flag, 6 tint.
        TypedArray a = context.obtainStyledAttributes(attrs, com.zenroro.launcher.R.styleable.IconListPreference, 0, 0);

        mEntries = a.getTextArray(1);
        a.getTextArray(4);
        mEntryValues = a.getTextArray(5);
        Drawable[] iconDrawables = null;

        TypedValue tv = new TypedValue();
        // getValue fails when the icon attribute is absent, which leaves mEntryIcons null;
        // otherwise the attribute refers to an array resource whose items are drawable references.
        if (a.getValue(2, tv)) {
            Resources res = a.getResources();
            int id = tv.resourceId;
            TypedArray ar = res.obtainTypedArray(id);
            int N = ar.length();
            iconDrawables = new Drawable[N];
            for (int i = 0; i < N; i++) {
                id = ar.getResourceId(i, 0);
                // A zero resource id yields a null slot rather than being skipped, so icon
                // positions stay aligned with entry positions.
                if (id != 0) {
                    iconDrawables[i] = res.getDrawable(id);
                } else {
                    iconDrawables[i] = null;
                }
            }
            // The nested array is recycled as soon as its drawables are resolved; the outer array
            // is recycled after the remaining attributes are read.
            ar.recycle();
        }
        mEntryIcons = iconDrawables;

        mEntryPrimes = a.getTextArray(3);
        // Defaults to true when the attribute is absent.
        isEnablePrimes = a.getBoolean(0, true);

        if (a.hasValue(6)) {
            hasIconTinColor = true;
            mIconTinColor = a.getColor(
                    6, 0xffffffff);
        }

        isShowPrime = false;
        // Prime users never see badges or restrictions; the scan stops at the first marked entry.
        if (!AppUtil.isPrimeUser(getContext()) && (mEntryPrimes != null)) {
            for (int i = 0; i < mEntryPrimes.length; i++) {
                CharSequence cs = mEntryPrimes[i];
                if (cs != null && cs.equals("isPrime")) {
                    isShowPrime = true;
                    break;
                }
            }
        }

        a.recycle();

        Resources res = getContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        float density = dm.density;
    }

    /**
     * Handles a click on an entry of the choice dialog. Prime-only entries may be
     * refused depending on the hosting context.
     */
    public static void onEntryClicked(IconListPreference preference, DialogInterface dialog, int which) {
        // Only entries marked "isPrime" are checked, and only when badges apply. In a
        // SettingsActivity the click is dropped when Security.showPrimeDialog returns false, in a
        // Launcher it is always dropped, and in any other context it goes through. A dropped click
        // leaves the dialog open and the value unchanged.
        if (preference.isShowPrime) {
            CharSequence[] entryPrimes = preference.mEntryPrimes;
            if (entryPrimes != null) {
                CharSequence cs = entryPrimes[which];
                if (cs != null && cs.equals("isPrime")) {
                    Context context = preference.getContext();
                    if (context instanceof SettingsActivity ? !Security.showPrimeDialog((Activity) context)
                            : context instanceof Launcher) {
                        return;
                    }
                }
            }
        }
        // The index must be recorded first: onClick marks the positive button as pressed, and
        // dismissing triggers the dismiss listener set in showDialog, which reports a positive
        // close to onDialogClosed, where the index is read.
        preference.mClickedDialogEntryIndex = which;
        preference.onClick(null, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }

    /**
     * Returns the index of the given value (in the entry values array).
     *
     * @param value The value whose index should be returned.
     * @return The index of the value, or -1 if not found.
     */
    public final int findIndexOfValue(String value) {
        // Returns -1 for a null value or a missing values array. The scan runs from the end, so
        // with duplicate values the last match wins: values {"a","b","a"} and "a" give 2. Every
        // element of mEntryValues must be non-null.
        if (value != null && mEntryValues != null) {
            for (int i = mEntryValues.length - 1; i >= 0; i--) {
                if (mEntryValues[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Sets and persists the value and shows its entry as the summary.
     */
    public final void setValue(String value) {
        // The value is kept and persisted even when it matches no entry; only the summary update
        // depends on a match.
        mValue = value;

        // Save to persistent storage
        persistString(value);

        // A null or unknown value gives -1, which leaves the previous summary in place.
        int index = findIndexOfValue(value);
        if (index >= 0) {
            setSummary(mEntries[index]);
        }
    }

    @Override
    public final void onBindView(View view) {
        super.onBindView(view);
        mView = view;
        if (view == null) {
            return;
        }
        // A fresh icon view is created on every bind and replaces whatever the frame held, so
        // repeated binds never stack icons.
        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (hasIconTinColor) {
            icon.setColorFilter(mIconTinColor);
        }
        // Square preview sized from a dimension resource.
        int prevent = getContext().getResources().getDimensionPixelOffset(R.dimen.icon_list_preference_preview_width);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(prevent, prevent);
        LinearLayout fra = view.findViewById(android.R.id.widget_frame);
        if (fra != null) {
            fra.setVisibility(View.VISIBLE);
            // Only the right padding is zeroed, so the preview sits at the frame's end.
            fra.setPadding(fra.getPaddingLeft(), fra.getPaddingTop() , 0, fra.getPaddingBottom());
            int childOfLinCnt = fra.getChildCount();
            if (childOfLinCnt > 0) {
                fra.removeViews(0, childOfLinCnt);
            }
            fra.addView(icon, lp);
            fra.setMinimumWidth(0);
            // The icon follows the string stored in SharedPreferences under this key, not mValue;
            // if no string is stored the index is -1 and the icon stays empty.
            int prefVal = findIndexOfValue(getSharedPreferences().getString(getKey(), null));
            Drawable[] iconRes = mEntryIcons;
            // The bounds check also covers an icon array shorter than the values array.
            if (iconRes != null && iconRes.length > prefVal && prefVal >= 0) {
                icon.setImageDrawable(iconRes[prefVal]);
            }
        }
    }

    @Override
    public final void showDialog(Bundle state) {
        // Without both labels and values no dialog is shown, and the problem goes to ErrorReporter
        // instead.
        if (mEntries == null || mEntryValues == null) {
            ErrorReporter.report("ListPreference requires an entries array and an entryValues array.");
            return;
        }

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getContext(),ThemeUtils.getDialogTheme(getContext()));
        // Recomputed on every open, so the checkmark reflects the current value, or no row is
        // checked when the value is unknown.
        mClickedDialogEntryIndex = findIndexOfValue(mValue);
        BaseAdapter baseAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mEntries.length;
            }

            @Override
            public Object getItem(int position) {
                return mEntries[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled row views are reused; a row layout is inflated only when none is passed
                // in.
                if (convertView == null) {
                    convertView = LayoutInflater.from(dialogBuilder.getContext()).inflate(R.layout.icon_choose_preference, parent, false);
                }
                ImageView imageView = convertView.findViewById(R.id.iconId);
                TextView textView = convertView.findViewById(R.id.titleId);
                CheckedTextView isSelect = convertView.findViewById(R.id.checkboxId);
                ImageView primeView = convertView.findViewById(R.id.prime);
                // Only the title view is checked; the icon, checkbox and badge views are assumed
                // present whenever it is.
                if (textView != null) {
                    // With no icon array the icon is hidden. A null slot clears the drawable
                    // explicitly, so a recycled row does not keep another entry's icon.
                    if (mEntryIcons == null) {
                        imageView.setVisibility(View.GONE);
                    } else if (mEntryIcons[position] != null) {
                        imageView.setImageDrawable(mEntryIcons[position]);
                    } else {
                        imageView.setImageDrawable(null);
                    }

                    if (hasIconTinColor) {
                        imageView.setColorFilter(mIconTinColor);
                    }
                    textView.setText(mEntries[position]);
                    // Badge cases: if badges don't apply, GONE; with no marker array, INVISIBLE; a
                    // marked entry with badges enabled, VISIBLE; an unmarked entry with badges
                    // enabled, INVISIBLE, which keeps the column aligned with marked rows; with
                    // badges disabled, GONE.
                    if (isShowPrime) {
                        if (mEntryPrimes != null) {
                            if (mEntryPrimes[position] != null && mEntryPrimes[position].equals("isPrime")
                                    && isEnablePrimes) {
                                primeView.setVisibility(View.VISIBLE);
                            } else if (isEnablePrimes) {
                                primeView.setVisibility(View.INVISIBLE);
                            } else {
                                primeView.setVisibility(View.GONE);
                            }
                        } else {
                            primeView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        primeView.setVisibility(View.GONE);
                    }

                    // The checkmark takes the current theme color each time a row is bound.
                    isSelect.setCheckMarkTintList(ColorStateList.valueOf(SettingData.getThemeColor()));
                    isSelect.setChecked(mClickedDialogEntryIndex == position);
                }
                return convertView;
            }
        };
        dialogBuilder.setTitle(getDialogTitle());
        dialogBuilder.setMessage(getDialogMessage());
        // Registering the preference itself as dismiss listener routes every close of this dialog
        // into DialogPreference's dismiss handling, and from there into onDialogClosed.
        dialogBuilder.setAdapter(baseAdapter, new IconChoiceClickListener(this, 1)
        ).setOnDismissListener(this);
        dialogBuilder.show();
    }

    public final void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        // Requires a positive close with a valid position. Values that are styled text rather than
        // a plain String are ignored, and a change listener returning false vetoes the change.
        if (positiveResult && mClickedDialogEntryIndex >= 0 && mEntryValues != null) {
            CharSequence value = mEntryValues[mClickedDialogEntryIndex];
            if (value instanceof String && callChangeListener(value)) {
                setValue((String) value);
            }
        }
    }

    public final Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default value is read as a string.
        return a.getString(index);
    }

    @Override
    public final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoring, the persisted string is used, falling back to mValue, which is null
        // before any value is set; otherwise the XML default is cast to String.
        setValue(restoreValue ? getPersistedString(mValue) : (String) defaultValue);
    }


    /**
     * We need to make sure that the variables are populated when stored state.
     */
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A persistent preference keeps its value in SharedPreferences, so only the parent state
        // is saved; otherwise the value travels in a SavedState.
        if (isPersistent()) {
            return superState;
        }
        final SavedState myState = new SavedState(superState);
        myState.value = mValue;
        return myState;
    }

    public final void onRestoreInstanceState(Parcelable state) {
        // Null, or state of any other class, is passed to the parent untouched.
        if (state == null || !state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        // Restoring goes through setValue, so the value is also persisted and the summary
        // refreshed.
        setValue(myState.value);
    }

    public static class SavedState extends BaseSavedState {
        String value;

        public SavedState(Parcel source) {
            super(source);
            // The value is read after the parent's fields, matching the order writeToParcel writes
            // them.
            value = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(value);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public static final Parcelable.Creator<IconListPreference.SavedState> CREATOR =
                new Parcelable.Creator<IconListPreference.SavedState>() {
                    public IconListPreference.SavedState createFromParcel(Parcel in) {
                        return new IconListPreference.SavedState(in);
                    }

                    public IconListPreference.SavedState[] newArray(int size) {
                        return new IconListPreference.SavedState[size];
                    }
                };
    }


}
