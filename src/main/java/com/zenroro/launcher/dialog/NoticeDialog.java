/*
 * Shows one of two confirmation dialogs chosen by variant: the constructor stores it, onCreate
 * inflates the matching layout and wires both buttons to onClick, and onClick routes the OK press
 * to the stored callback. The callback must be set through the setter whose type matches the
 * variant, since onClick casts it per variant. Cancel always dismisses; in the second variant OK
 * leaves dismissal to the callback.
 */
package com.zenroro.launcher.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.f;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.util.PermissionUtils;

public final class NoticeDialog extends Dialog implements View.OnClickListener {

    // 0 = notice dialog, anything else = remove-shape dialog
    public final int variant;

    /**
     * Held as Object so either callback type fits; a type that does not match the variant makes
     * the cast in onClick throw ClassCastException.
     */
    private Object onOkClickListener = null;

    private TextView tvCancel;

    public NoticeDialog(int variant, Launcher mContext) {
        super(mContext, R.style.quick_option_dialog);
        this.variant = variant;
    }

    @Override
    public final void onClick(View v) {
        // Clicks are handled only for tv_cancel and tv_ok, which onCreate registers; other views
        // are ignored.
        switch (this.variant) {
            case 0:
                int viewId = v.getId();
                if (viewId == R.id.tv_cancel) {
                    dismiss();
                } else if (viewId == R.id.tv_ok) {
                    f listener = (f) this.onOkClickListener;
                    // With no callback set, OK does nothing and the dialog stays open.
                    if (listener != null) {
                        Boolean needRestart = Launcher.mNeedRestart;
                        PermissionUtils.reqReadMediaImagesPermission((Activity) listener.b, 21);
                        ((NoticeDialog) listener.c).dismiss();
                    }
                }
                break;
            default:
                int clickedId = v.getId();
                if (clickedId == R.id.tv_cancel) {
                    dismiss();
                } else if (clickedId == R.id.tv_ok) {
                    // Unlike variant 0, the dialog is not dismissed here; the callback decides.
                    OnOkClickListener onOkClickListener = (OnOkClickListener) this.onOkClickListener;
                    if (onOkClickListener != null) {
                        onOkClickListener.onOkClick();
                    }
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int variant = this.variant;
        super.onCreate(savedInstanceState);

        switch (variant) {
            case 0:
                setContentView(R.layout.dialog_notice);
                // Only this variant blocks dismissal by touching outside; the other keeps the
                // Dialog default.
                setCanceledOnTouchOutside(false);
                TextView tv_title = (TextView) this.findViewById(R.id.tv_title);
                TextView tv_content = (TextView) this.findViewById(R.id.tv_content);
                this.tvCancel = (TextView) this.findViewById(R.id.tv_cancel);
                ((TextView) this.findViewById(R.id.tv_ok)).setOnClickListener(this);
                this.tvCancel.setOnClickListener(this);
                WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
                // Width is 4/5 of the screen, multiplied before the integer division: 1080 px
                // gives 864.
                attributes.width = this.getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
                this.getWindow().setAttributes(attributes);
                break;
            default:
                setContentView(R.layout.dialog_remove_shape);
                TextView tv_title2 = (TextView) this.findViewById(R.id.tv_title);
                TextView tv_content2 = (TextView) this.findViewById(R.id.tv_content);
                this.tvCancel = (TextView) this.findViewById(R.id.tv_cancel);
                ((TextView) this.findViewById(R.id.tv_ok)).setOnClickListener(this);
                this.tvCancel.setOnClickListener(this);
                WindowManager.LayoutParams attributes2 = this.getWindow().getAttributes();
                attributes2.width = this.getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
                this.getWindow().setAttributes(attributes2);
                break;
        }

    }

    /**
     * Use with variant 0; onClick casts the callback to f only there.
     */
    public void setOnOkClickListener(f onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    /**
     * Use with any non-zero variant; its onOkClick runs when OK is tapped.
     */
    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }
}
