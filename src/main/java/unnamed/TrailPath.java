package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/** The trail that the trail factory's particles follow: its points and their bounds. */
public final class TrailPath {
    public final int kind;
    public ArrayList<PointF> points;
    public RectF bounds;

    public TrailPath(int kind) {
        this.kind = kind;
    }
}
