package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The customisation picker's section host: its sections are attached through its handler. */
public final class SectionHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
