package com.zenroro.launcher.setting;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midelor.ToolbarActivity;
import com.zenroro.launcher.heart.R;

import java.util.Arrays;

import pl.droidsonroids.gif.SettingData;

/**
 * The search bar style screen that the theme and desktop settings open: the styles of the home
 * screen's search bar with the one in use checked; a tap saves it ("pref_search_bar_style") and the
 * preview above takes it.
 */
public class SearchStyleActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_style_activity);
        final View preview = findViewById(R.id.search_bar);
        final String[] values = getResources().getStringArray(R.array.pref_search_bar_style_values);
        ListView styles = findViewById(R.id.search_styles);
        styles.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.pref_search_bar_style_entries)));
        styles.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        styles.setItemChecked(Arrays.asList(values).indexOf(getStyle(this)), true);
        styles.setOnItemClickListener((list, row, position, id) -> {
            SettingData.putString(this, "pref_search_bar_style", values[position]);
            applyStyle(preview);
        });
        applyStyle(preview);
    }

    private static String getStyle(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_search_bar_style", "rounded");
    }

    /** Gives a search bar the chosen style: rounded or square corners, or hidden. */
    public static void applyStyle(View bar) {
        String style = getStyle(bar.getContext());
        bar.setVisibility("hidden".equals(style) ? View.GONE : View.VISIBLE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6FFFFFF);
        background.setCornerRadius("square".equals(style) ? 0 : 24 * bar.getResources().getDisplayMetrics().density);
        bar.setBackground(background);
    }
}
