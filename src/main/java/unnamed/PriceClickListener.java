package unnamed;

import android.view.View;

import com.zenroro.launcher.prime.PrimeProActivity;

/**
 * Price choice on the pro paywall: 0 selects the lifetime option, 1 the yearly one; exactly one
 * option stays selected.
 */
public final class PriceClickListener implements View.OnClickListener {
    final int kind;
    final PrimeProActivity activity;

    public PriceClickListener(int kind, PrimeProActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getBinding().ppvForever.setSelected(kind == 0);
        activity.getBinding().ppvYear.setSelected(kind == 1);
        activity.getBinding().ppvMonth.setSelected(false);
    }
}
