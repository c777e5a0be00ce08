/*
 * Runs on every scroll of the app picker's list. It finds the run of ruler letters whose sections
 * overlap the visible positions and stores their first and last indices in letters (-1 when none
 * overlap). It then redraws the ruler.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.view.RulerView;

/**
 * Lights the ruler entries whose sections are in sight as the app picker's list scrolls.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final ChoseAppsActivity activity;

    public ListScrollListener(ChoseAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RulerView rulerView = activity.rulerView;
        if (layoutManager == null || rulerView == null || rulerView.letters == null) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        String letters = rulerView.letters;
        int start = -1;
        int end = -1;
        // A section runs from its letter's position up to the next letter's position.
        for (int i = 0; i < letters.length(); i++) {
            // sectionPositions maps a letter to its section's first list position; a letter with
            // no entry is skipped.
            Integer sectionStart = (Integer) activity.sectionPositions.get(letters.substring(i, i + 1));
            if (sectionStart == null) {
                continue;
            }
            Integer next = i + 1 < letters.length() ? (Integer) activity.sectionPositions.get(letters.substring(i + 1, i + 2)) : null;
            // A missing next entry makes the section run to the end. E.g. with letters "ABC", A at
            // 0, B at 5 and C at 9, and items 3 to 7 visible: A and B overlap, so start 0 and end
            // 1.
            int sectionEnd = next != null ? next - 1 : Integer.MAX_VALUE;
            // An empty list gives first and last of -1, so no section with a non-negative start
            // matches.
            if (sectionStart <= last && sectionEnd >= first) {
                if (start < 0) {
                    start = i;
                }
                end = i;
            }
        }
        rulerView.selectionStart = start;
        rulerView.selectionEnd = end;
        rulerView.invalidate();
    }
}
