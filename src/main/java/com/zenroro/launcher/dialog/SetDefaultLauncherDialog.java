/*
 * Dialog with a go button and a ripple animation whose lifetime follows the dialog: show() starts
 * the animation after the dialog appears, and dismiss() destroys it. The view fields are set in
 * onCreate, so dismiss relies on the dialog having been created.
 */
package com.zenroro.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zenroro.launcher.guidepage.RippleAnimView;
import com.zenroro.launcher.heart.R;

import java.util.Objects;

import unnamed.ClickDispatcher2;

public final class SetDefaultLauncherDialog extends Dialog {
    private TextView goButton;
    private OnGoButtonOnclickListener onGoButtonOnclickListener;
    private RippleAnimView rippleAnimView;

    public SetDefaultLauncherDialog(Context context, int i) {
        super(context, i);
    }

    /**
     * Static entry to the registered go callback; does nothing when no listener is set.
     */
    public static void notifyGoButtonClick(SetDefaultLauncherDialog dialog) {
        if (dialog.onGoButtonOnclickListener != null) {
            dialog.onGoButtonOnclickListener.onGoButtonClick();
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        rippleAnimView.destroy();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.set_default_launcher_dialog);
        goButton = (TextView) findViewById(R.id.ok_button);
        rippleAnimView = (RippleAnimView) findViewById(R.id.ripple_anim_view);
        Window window = getWindow();
        Objects.requireNonNull(window);
        // Color 0 is fully transparent, so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The click goes to ClickDispatcher2 with code 14, not straight to the listener.
        goButton.setOnClickListener(new ClickDispatcher2(this, 14));
    }

    public final void setGoButtonOnclickListener(OnGoButtonOnclickListener listener) {
        onGoButtonOnclickListener = listener;
    }

    @Override
    public final void show() {
        super.show();
        rippleAnimView.startAnim();
    }
}
