/*
 * Shows the upgrade layout with a "don't show again" checkbox plus upgrade and later buttons, each
 * wired to a listener built from this activity and 1. The static getNoShowCheckBox accessor hands
 * the checkbox field to code outside the activity.
 */
package com.zenroro.launcher.billing;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenroro.launcher.heart.R;

public class UpgradePrimeDialogActivity extends AppCompatActivity {
    public static CheckBox getNoShowCheckBox(UpgradePrimeDialogActivity upgradePrimeDialogActivity) {
        return upgradePrimeDialogActivity.noShowCheckBox;
    }

    private CheckBox noShowCheckBox;

    private TextView upgrade;

    private TextView latter;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_prime_layout);

        // The checkbox must be bound before the listeners are attached so the accessor never
        // returns an unset field once clicks can arrive.
        this.noShowCheckBox = (CheckBox) findViewById(R.id.no_show_popup_prime);

        this.upgrade = (TextView) findViewById(R.id.upgrade);
        this.latter = (TextView) findViewById(R.id.latter);
        this.upgrade.setOnClickListener(new PrimeRateDialog$2(this, 1));
        this.latter.setOnClickListener(new PrimeRateDialog$1(this, 1));
    }
}
