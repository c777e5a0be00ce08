package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenroro.launcher.widget.PhotoFrameWrapView;

/**
 * Holds a photo frame widget on the home screen: its widget id and its frame view.
 */
public class PhotoFrameHost extends FrameLayout {
    /** The frame style the frames are shown in. */
    public static int frameStyle;
    public int widgetId;
    public PhotoFrameWrapView frameView;

    public PhotoFrameHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
