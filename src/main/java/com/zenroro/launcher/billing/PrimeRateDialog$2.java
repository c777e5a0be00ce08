/*
 * Click handler with two jobs chosen by mode. In mode 0 it calls the dialog's "latter" listener if
 * one is set, then always dismisses the dialog. In any other mode it stores "no_show_popup_prime"
 * as true when the UpgradePrimeDialogActivity checkbox is ticked. It then starts PrimeActivity
 * with the application context and leaves the activity open.
 */
package com.zenroro.launcher.billing;

import android.view.View;

import com.zenroro.launcher.prime.PrimeActivity;

import unnamed.PrefsHelper;

final class PrimeRateDialog$2 implements View.OnClickListener {
	public final int mode;
	final Object target;

	public PrimeRateDialog$2(Object obj, int i) {
		mode = i;
		target = obj;
	}

	@Override
	public final void onClick(View view) {
		int i = mode;
		Object obj = target;
		switch (i) {
			case 0:
				PrimeRateDialog primeRateDialog = (PrimeRateDialog) obj;
				if (PrimeRateDialog.getLatterListener(primeRateDialog) != null) {
					PrimeRateDialog.getLatterListener(primeRateDialog).onClick(view);
				}
				// Runs even with no listener set, so this button always closes the dialog.
				primeRateDialog.dismiss();
				return;
			default:
				UpgradePrimeDialogActivity upgradePrimeDialogActivity = (UpgradePrimeDialogActivity) obj;
				if (UpgradePrimeDialogActivity.getNoShowCheckBox(upgradePrimeDialogActivity).isChecked()) {
					PrefsHelper.getInstance(upgradePrimeDialogActivity).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
				}
				PrimeActivity.start(upgradePrimeDialogActivity.getApplicationContext());
				return;
		}
	}
}
