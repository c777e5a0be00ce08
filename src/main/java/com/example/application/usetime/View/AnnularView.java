package com.example.application.usetime.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app-usage ring: one part per package. labels maps each package name to the app label shown
 * for it (TaskRunnable kind 2 looks them up off the main thread); ready is set once the ring has
 * its sizes.
 */
public class AnnularView extends View {
    public final Context context;
    public final List<String> packageNames = new ArrayList<>();
    public final Map<String, String> labels = new HashMap<>();
    public boolean ready;

    public AnnularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /** Once the labels are in, the ring is laid out again, so it is measured with them. */
    public static void onLabelsLoaded(AnnularView view) {
        view.requestLayout();
    }
}
