/*
 * Touch listener whose kind decides whether events feed a scale gesture detector or go to a search
 * view step.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.iconlib.edit.studio.MainActivity;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    /**
     * The target must be a ScaleGestureDetector for kind 0 and a SearchView for any other kind.
     */
    public ViewTouchListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object object = this.target;
        switch (this.kind) {
            // Kind 0 feeds every event to the detector and returns true, consuming the touch
            // whatever the detector reports.
            case 0: {
                ScaleGestureDetector detector = (ScaleGestureDetector) object;
                int n = MainActivity.editMode;
                detector.onTouchEvent(motionEvent);
                return true;
            }
        }
        // The search view's own content touch step, which the served Material keeps private.
        return (Boolean) LibraryLambda.call(SearchView.class, "lambda$setUpContentOnTouchListener$3",
                new Class<?>[]{View.class, MotionEvent.class}, (SearchView) object, view, motionEvent);
    }
}
