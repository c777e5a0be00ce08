/*
 * A progress dialog that shows a layout chosen by the caller as its content once it is created.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

/**
 * The "applying theme" progress dialog, drawn from the given layout.
 */
public class ThemeApplyDialog extends ProgressDialog {
    private final int layoutId;

    public ThemeApplyDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set after super.onCreate, so it replaces the view that ProgressDialog
        // builds there.
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
    }
}
