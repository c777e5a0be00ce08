package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.locker.LockPatternView;

/**
 * The unlock pattern of a dialog: the saved pattern ("pref_common_change_unlock_pattern") drawn
 * on the grid answers unlockListener's onConfirm; a wrong one shows in red and is wiped a moment
 * later.
 */
public final class UnlockPatternView extends LinearLayout implements PatternUnlockHelper.Listener {
    public ActionCallback unlockListener;
    /** While false, a drawn pattern is not taken (the lock is being set up or checked). */
    public boolean enabled = true;
    public final LockPatternView patternView;
    public final PatternUnlockHelper helper;

    public UnlockPatternView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TextView hint = new TextView(context);
        hint.setText(R.string.kidzone_draw_pattern);
        addView(hint);
        patternView = new LockPatternView(context);
        addView(patternView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (240 * getResources().getDisplayMetrics().density)));
        String password = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_change_unlock_pattern", "");
        helper = new PatternUnlockHelper(patternView, password, this);
        patternView.setOnPatternListener(new TaggedDispatcher(helper, 0));
    }

    @Override
    public void onUnlocked() {
        if (enabled && unlockListener != null) {
            unlockListener.onConfirm();
        }
    }

    @Override
    public void onWrongPattern() {
        patternView.postDelayed(helper.clearRunnable, 1000L);
    }
}
