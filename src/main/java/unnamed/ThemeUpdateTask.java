/*
 * Runnable that applies one boolean to one target in a way chosen by kind. Kinds 0 and 1 enable or
 * disable a section's controller through a ModeDispatcher, kind 2 writes the icon-themed value
 * through a ContentResolver, and any other kind invokes a ViewUtils lambda through LibraryLambda.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.internal.ViewUtils;

public final class ThemeUpdateTask implements Runnable
{
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ThemeUpdateTask(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object holder = target;
        // The target's type must match kind; otherwise the cast throws ClassCastException.
        switch (kind) {
            default:
                LibraryLambda.call(ViewUtils.class, "lambda$requestFocusAndShowKeyboard$0", new Class<?>[]{View.class, boolean.class}, null, (View) holder, flag);
                break;

            case 0:
                ((IconMaskSectionPresenter)((ModeDispatcher) holder).target).sectionView.controller().setEnabled(flag);
                break;

            case 1:
                ((PagerState)((ModeDispatcher) holder).target).sectionView.controller().setEnabled(flag);
                break;

            case 2:
                ThemeManager manager = (ThemeManager) holder;
                ContentValues contentvalues = new ContentValues();
                contentvalues.put("boolean_value", Boolean.valueOf(flag));
                // The preference is updated to mirror the provider only when update reports
                // exactly one changed row.
                if (((ContentResolver) manager.resolver).update(((ContentUriHolder) manager.uriHolder).buildUri("icon_themed"), contentvalues, null, null) == 1) {
                    ((SharedPreferences) ((ColorPrefs) manager.prefsHolder).prefs).edit().putBoolean("themepicker_themed_icon_enabled", flag).apply();
                }
                break;
        }
    }
}
