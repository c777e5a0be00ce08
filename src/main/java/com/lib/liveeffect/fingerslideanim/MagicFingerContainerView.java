package com.lib.liveeffect.fingerslideanim;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.effect.PageEffectContainerView;
import com.zenroro.launcher.heart.R;

import unnamed.TaskRunnable3;

/**
 * The effects panel's magic finger tab: the touch effects of the home screen (none, or the finger
 * slide's trail behind the finger), the one in use marked; a tap chooses one. Its parent shows a
 * loading indicator until the list is up.
 */
public class MagicFingerContainerView extends FrameLayout {
    /** The touch effects, by the name they are saved under ("pref_magic_finger"). */
    private static final String[] EFFECTS = {"none", "finger_slide"};
    private static final int[] TITLES = {R.string.icon_shape_none, R.string.magic_finger_slide};

    public MagicFingerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The touch effect in use; "none" when none was chosen. */
    public static String getEffect(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_magic_finger", "none");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LinearLayout rows = new LinearLayout(getContext());
        addView(rows);
        for (int i = 0; i < EFFECTS.length; i++) {
            String effect = EFFECTS[i];
            PageEffectContainerView.addRow(rows, getContext().getText(TITLES[i]),
                    effect.equals(getEffect(getContext())), () -> {
                        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                                .putString("pref_magic_finger", effect).apply();
                        Launcher.getLauncher(getContext()).applyMagicFinger();
                        return true;
                    });
        }
        post(new TaskRunnable3(this, 21));
    }
}
