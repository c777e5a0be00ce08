/*
 * Confirmation dialog with cancel and OK text buttons, sized to 4/5 of the screen width. The
 * dialog handles both clicks itself: cancel dismisses it, while OK only calls the listener set
 * through setOnOkClickListener, so closing on OK is left to that listener.
 */
package com.zenroro.launcher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenroro.launcher.heart.R;

public final class RemoveShapeDialog extends Dialog implements View.OnClickListener
{
    private TextView tvCancel;
    private OnOkClickListener onOkClickListener;

    public RemoveShapeDialog(@NonNull Context context)
    {
        super(context, R.style.quick_option_dialog);
        onOkClickListener = null;
    }

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.tv_cancel)
        {
            dismiss();
        }
        else if (id == R.id.tv_ok)
        {
            // With no listener registered, OK does nothing and the dialog stays open.
            if (onOkClickListener != null)
            {
                onOkClickListener.onOkClick();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is inflated here, not in the constructor, so the text views exist only after
        // onCreate has run.
        setContentView(R.layout.dialog_remove_shape);

        // Get references to the text views
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        TextView tvOk = findViewById(R.id.tv_ok);

        // Set OnClickListener for the OK button
        tvOk.setOnClickListener(this);

        // Set OnClickListener for the Cancel button
        tvCancel.setOnClickListener(this);

        // Set the dialog window width
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: 1080 px gives 1080*4/5 = 864 px.
        int width = (getContext().getResources().getDisplayMetrics().widthPixels) * 4/ 5;
        layoutParams.width = width;
        getWindow().setAttributes(layoutParams);
    }

    public final void setOnOkClickListener(OnOkClickListener listener)
    {
        this.onOkClickListener = listener;
    }
}
