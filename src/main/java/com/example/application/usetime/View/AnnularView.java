package com.example.application.usetime.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AsyncHelper;
import unnamed.TaskRunnable;

/**
 * The app-usage ring: one part per package, as long as its use. labels maps each package name to
 * the app label shown for it (TaskRunnable kind 2 looks them up off the main thread); ready is set
 * once the ring has its sizes. The middle shows the label of the most used app.
 */
public class AnnularView extends View {
    private static final int[] COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFDD835, 0xFF8E24AA, 0xFF9E9E9E};
    public final Context context;
    public final List<String> packageNames = new ArrayList<>();
    public final List<Long> times = new ArrayList<>();
    public final Map<String, String> labels = new HashMap<>();
    public boolean ready;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public AnnularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /** The packages with their use, most used first; their labels are looked up in the background. */
    public void setUsage(List<String> packages, List<Long> uses) {
        packageNames.clear();
        packageNames.addAll(packages);
        times.clear();
        times.addAll(uses);
        invalidate();
        AsyncHelper.execute(new TaskRunnable(this, 2));
    }

    /** Once the labels are in, the ring is laid out again, so it is measured with them. */
    public static void onLabelsLoaded(AnnularView view) {
        view.requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float stroke = Math.min(w, h) / 8f;
        float radius = Math.min(w, h) / 2f - stroke;
        ring.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);
        paint.setStrokeWidth(stroke);
        paint.setTextSize(stroke);
        ready = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long total = 0;
        for (long time : times) {
            total += time;
        }
        if (total <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        float start = -90;
        for (int i = 0; i < times.size(); i++) {
            float sweep = 360f * times.get(i) / total;
            paint.setColor(COLORS[Math.min(i, COLORS.length - 1)]);
            canvas.drawArc(ring, start, sweep, false, paint);
            start += sweep;
        }
        String top = labels.get(packageNames.get(0));
        if (top != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(top, ring.centerX(), ring.centerY(), paint);
        }
    }
}
