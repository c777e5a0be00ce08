/*
 * Bottom-anchored, full-width dialog with a go button and a ripple animation, drawn behind a
 * transparent navigation bar. onCreate inflates the layout and routes the button through
 * DialogButtonClickListener in mode 1 so that clicks reach the OnButtonClickListener. It then
 * configures the window. show() starts the animation and dismiss() destroys it. The static getter
 * gives DialogButtonClickListener access to the private listener field.
 */
package com.zenroro.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.zenroro.launcher.guidepage.RippleAnimView;
import com.zenroro.launcher.heart.R;

import java.util.Objects;

public final class TryAgainSetDefaultDesktopDialog extends Dialog {
    private final Context mContext;
    private OnButtonClickListener onButtonClickListener = null;
    private RippleAnimView rippleAnimView;

    public TryAgainSetDefaultDesktopDialog(@NonNull Context context) {
        super(context, R.style.quick_option_dialog);
        mContext = context;
    }

    /**
     * Returns null until setOnButtonClickListener is called, so callers check for null before
     * invoking it.
     */
    public static OnButtonClickListener getOnButtonClickListener(TryAgainSetDefaultDesktopDialog dialog) {
        return dialog.onButtonClickListener;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // rippleAnimView is set in onCreate, so this assumes the dialog has been created.
        rippleAnimView.destroy();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.try_again_set_default_dektop_dialog);
        TextView goButton = (TextView) findViewById(R.id.ok_button);
        goButton.setOnClickListener(new DialogButtonClickListener(this, 1));
        rippleAnimView = (RippleAnimView) findViewById(R.id.ripple_anim_view);
        Window window = getWindow();
        if (window != null) {
            Window window2 = getWindow();
            Objects.requireNonNull(window2);
            // A transparent window background and no decor background leave only the layout's own
            // drawing.
            window2.setBackgroundDrawable(new ColorDrawable(0));
            getWindow().getDecorView().setBackground(null);
            getWindow().setGravity(Gravity.BOTTOM);
            window.getDecorView().setBackground(null);
            window.setGravity(Gravity.BOTTOM);
            int screenWidth = (getContext().getResources().getDisplayMetrics()).widthPixels;

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = screenWidth;
            // 透明导航栏
            window.setNavigationBarColor(Color.TRANSPARENT);
            // setNavigationBarContrastEnforced exists only from API 29; it stops the system adding
            // a scrim behind the transparent bar.
            if (Build.VERSION.SDK_INT >= 29) {
                window.setNavigationBarContrastEnforced(false);
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // Content now lays out under the navigation bar, so NavigationBarInsetsListener pads
            // it by the bar's bottom inset to keep the button reachable.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

            ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), new NavigationBarInsetsListener());

            window.setAttributes(layoutParams);
        }
    }

    public final void setOnButtonClickListener(OnButtonClickListener listener) {
        onButtonClickListener = listener;
    }

    @Override
    public final void show() {
        super.show();
        rippleAnimView.startAnim();
    }
}
