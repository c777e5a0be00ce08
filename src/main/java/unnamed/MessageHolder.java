package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one feedback message row, kept as the row's tag; type is the message type it was built for. */
public final class MessageHolder {
    public int type;
    public TextView text;
    public TextView time;
    public LinearLayout bg;
}
