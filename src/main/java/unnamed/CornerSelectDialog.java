package unnamed;

import android.content.Context;

/**
 * The round-corner screen's choice of corners: one flag a corner, and the context it saves with.
 */
public final class CornerSelectDialog {
    public Context context;
    public Boolean[] cornerSelected;
}
