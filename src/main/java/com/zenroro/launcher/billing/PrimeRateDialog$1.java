/*
 * Click handler with two jobs chosen by mode. In mode 0 the target is a PrimeRateDialog, and the
 * click goes to its rate listener if one is set. In any other mode the target is an
 * UpgradePrimeDialogActivity. It stores "no_show_popup_prime" as true when the checkbox is ticked,
 * then finishes the activity.
 */
package com.zenroro.launcher.billing;

import android.view.View;

import unnamed.PrefsHelper;

final class PrimeRateDialog$1 implements View.OnClickListener {
	public final int mode;
	final Object target;

	public PrimeRateDialog$1(Object obj, int i) {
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
				// The listener is read at click time, so one set after the dialog was built is
				// still used.
				if (PrimeRateDialog.getRateListener(primeRateDialog) != null) {
					PrimeRateDialog.getRateListener(primeRateDialog).onClick(view);
				}
				return;
			default:
				UpgradePrimeDialogActivity upgradePrimeDialogActivity = (UpgradePrimeDialogActivity) obj;
				if (UpgradePrimeDialogActivity.getNoShowCheckBox(upgradePrimeDialogActivity).isChecked()) {
					PrefsHelper.getInstance(upgradePrimeDialogActivity).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
				}
				upgradePrimeDialogActivity.finish();
				return;
		}
	}
}
