/*
 * Holds non-null references to four views of one layout (a buy text, a close image, a no-ad button
 * and a watch text) so callers reach them without lookups. A subclass finds the views and hands
 * them to the constructor.
 */
package com.zenroro.launcher.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrimeNewBinding extends ViewDataBinding {
    @NonNull
    public final TextView buyBt;
    @NonNull
    public final ImageView close;
    @NonNull
    public final Button noAdBt;
    @NonNull
    public final TextView watchBt;

    protected ActivityPrimeNewBinding(View view, TextView buyBt, ImageView close, Button noAdBt, TextView watchBt) {
        // Passes no binding component and zero observed fields, since this layout binds no
        // variables.
        super(null, view, 0);
        this.buyBt = buyBt;
        this.close = close;
        this.noAdBt = noAdBt;
        this.watchBt = watchBt;
    }
}
