/*
 * Click listener that finishes the activity it was built with. The type picks the cast: 0 treats
 * the activity as PrimeProActivity, and any other value treats it as PrimeActivity. The value must
 * therefore match the activity's class, or the click throws ClassCastException.
 */
package com.zenroro.launcher.prime;

import android.view.View;

import com.midelor.ToolbarActivity;

public final class PrimeProActivity$onCreate$2 implements View.OnClickListener {
    public final int type;
    final ToolbarActivity this$0;

    public PrimeProActivity$onCreate$2(ToolbarActivity activity, int type) {
        this.type = type;
        this.this$0 = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((PrimeProActivity) this$0).finish();
                return;
            default:
                ((PrimeActivity) this$0).finish();
                return;
        }
    }
}
