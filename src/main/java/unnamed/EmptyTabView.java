/*
 * A TabView that only passes the context to its base; its create, start, resume and destroy
 * overrides are empty and never call the base versions.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.welrovan.theme.store.TabView;

public final class EmptyTabView extends TabView {
    @Override
    public final void onCreate(Bundle bundle) {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    public EmptyTabView(Context context) {
        super(context);
    }
}
