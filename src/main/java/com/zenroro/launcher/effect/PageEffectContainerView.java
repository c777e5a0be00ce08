package com.zenroro.launcher.effect;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.launcher.billing.Security;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.util.AppUtil;

import java.util.function.BooleanSupplier;

/**
 * The effects panel's page effect tab: the page transitions of the transition effect setting
 * ("pref_transition_effect"), the one in use marked. As in the settings, a user without prime
 * sees the prime ones flagged and gets the paywall for them; a transition chosen here shows on
 * the next page swipe.
 */
public class PageEffectContainerView extends LinearLayout {

    public PageEffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] entries = getResources().getStringArray(R.array.pref_transition_effect_entries);
        String[] values = getResources().getStringArray(R.array.pref_transition_effect_values);
        String[] primes = getResources().getStringArray(R.array.pref_transition_effect_primes);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String current = prefs.getString("pref_transition_effect", "Standard");
        for (int i = 0; i < values.length; i++) {
            String value = values[i];
            boolean prime = "isPrime".equals(primes[i]) && !AppUtil.isPrimeUser(context);
            TextView row = addRow(this, entries[i], value.equals(current), () -> {
                if (prime && !Security.showPrimeDialog((Activity) context)) {
                    return false;
                }
                prefs.edit().putString("pref_transition_effect", value).apply();
                return true;
            });
            if (prime) {
                row.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.effect_prime_flag, 0);
            }
        }
    }

    /**
     * Adds a row of an effects panel's list; a tap that the choice takes (true) marks the row,
     * and only it, as the one in use.
     */
    public static TextView addRow(ViewGroup rows, CharSequence title, boolean selected, BooleanSupplier choose) {
        TextView row = (TextView) LayoutInflater.from(rows.getContext()).inflate(R.layout.live_effect_item, rows, false);
        row.setText(title);
        row.setSelected(selected);
        row.setOnClickListener(v -> {
            if (choose.getAsBoolean()) {
                for (int i = 0; i < rows.getChildCount(); i++) {
                    rows.getChildAt(i).setSelected(rows.getChildAt(i) == v);
                }
            }
        });
        rows.addView(row);
        return row;
    }
}
