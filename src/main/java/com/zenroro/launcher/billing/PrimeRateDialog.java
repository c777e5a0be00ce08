/*
 * A dialog that inflates the caller's layout and wires its rate and latter views to the mode-0
 * handlers in PrimeRateDialog$1 and PrimeRateDialog$2. Those handlers read the listeners through
 * the static getters at click time. The layout must contain TextViews with ids rate and latter.
 */
package com.zenroro.launcher.billing;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenroro.launcher.heart.R;

public final class PrimeRateDialog extends Dialog {
	private View.OnClickListener latterListener;
	private View.OnClickListener rateListener;

	public PrimeRateDialog(@NonNull Activity activity, int layoutResId) {
		super(activity, R.style.HoloLightAlertDialog);
		setContentView(layoutResId);
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.rate_background);
		View rateView = (TextView) findViewById(R.id.rate);
		TextView latterView = (TextView) findViewById(R.id.latter);
		TextView titleView = (TextView) findViewById(R.id.rate_title);
		TextView textMsgView = (TextView) findViewById(R.id.rate_msg);
		View latterView2 = (TextView) findViewById(R.id.latter);
		// Since the handlers read the listeners only on click, setRateClickListener and
		// setLatterClickListener may be called after construction. With no rate listener a tap on
		// rate does nothing, while latter still dismisses.
		rateView.setOnClickListener(new PrimeRateDialog$1(this, 0));
		latterView2.setOnClickListener(new PrimeRateDialog$2(this, 0));
	}

	public static View.OnClickListener getLatterListener(PrimeRateDialog primeRateDialog) {
		return primeRateDialog.latterListener;
	}

	public static View.OnClickListener getRateListener(PrimeRateDialog primeRateDialog) {
		return primeRateDialog.rateListener;
	}

	public final void setLatterClickListener(View.OnClickListener listener) {
		latterListener = listener;
	}

	public final void setRateClickListener(View.OnClickListener listener) {
		rateListener = listener;
	}
}
