package unnamed;

import android.content.Context;
import android.view.View;

import com.weather.widget.LiuDigtalClock;

/**
 * A clock widget on the home screen: the clock, the view it sits in and its context. Its text
 * colour follows the wallpaper's palette.
 */
public final class ClockHolder {
    public final Context context;
    public final View view;
    public final LiuDigtalClock clock;

    public ClockHolder(View view, LiuDigtalClock clock) {
        this.context = view.getContext();
        this.view = view;
        this.clock = clock;
    }
}
