/*
 * Robolectric tests open the launcher's live-effect panel, tap an effect row to obtain the intent
 * of the settings screen it starts, build that screen and set a colour through its colour-picker
 * dialog. pick touches the picker's hue bar at a chosen hue and presses Done, then returns
 * Color.HSVToColor of that hue at full saturation and value, which the tests compare with the
 * colours the screen stored. tapEffect scrolls, measures and lays out the current page's list by
 * hand so that each row's view holder exists before its text is read.
 */
package com.zenroro.launcher.liveeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerView;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.GradientColors;

@RunWith(RobolectricTestRunner.class)
public class EffectColourSlotsTest {

    @Before
    public void laterStart() {
        // pref_first_run_welcome is stored as false before every test, so each launcher starts
        // from the same not-first-run state.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_first_run_welcome", false).apply();
    }

    @Test
    public void rgbLightColourSlotTakesThePickedColourIntoTheLight() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Intent started = tapEffect(launcher, R.id.tab4, "rgb_light");
        RGBLightSettingActivity screen = Robolectric.buildActivity(RGBLightSettingActivity.class, started).setup().get();

        // The colour slots are the second child of the light view's parent, laid out in slot
        // order.
        ViewGroup slots = (ViewGroup) ((ViewGroup) screen.lightView.getParent()).getChildAt(1);
        ImageView first = (ImageView) slots.getChildAt(0);
        first.performClick();
        int green = pick(120);

        // pick(120) returns HSVToColor(120, 1, 1), which must now fill the first slot.
        assertEquals(green, screen.colors[0]);
        // the last colour repeats the first, so the band closes without a seam
        assertEquals(green, screen.colors[screen.colors.length - 1]);
        assertEquals(green, ((ColorDrawable) first.getDrawable()).getColor());

        // another slot changes only its own colour
        slots.getChildAt(2).performClick();
        // Changing slot 2 leaves the last colour equal to green, so only the first slot is
        // mirrored at the end.
        int blue = pick(240);
        assertEquals(blue, screen.colors[2]);
        assertEquals(green, screen.colors[screen.colors.length - 1]);
    }

    @Test
    public void cubePhotoOwnColourSwatchMakesThePickedColourTheStroke() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Intent started = tapEffect(launcher, R.id.tab3, "Cube photo");
        PictureEffectSettingActivity screen = Robolectric.buildActivity(PictureEffectSettingActivity.class, started).setup().get();
        // The screen's count of screens follows the launcher's workspace page count.
        assertEquals(launcher.getWorkspace().getPageCount(), screen.screenCount);

        RecyclerView strokes = screen.shapeStrokeRecycler;
        strokes.measure(0, 0);
        // A hand layout of 1080 by 1000 makes the stroke list bind its view holders, so one can be
        // found by adapter position.
        strokes.layout(0, 0, 1080, 1000);
        int own = -1;
        // own ends as the last index whose gradient type is TYPE_PICK_COLOR, the own-colour
        // swatch.
        for (int i = 0; i < screen.gradientList.size(); i++) {
            if (screen.gradientList.get(i).type == GradientColors.TYPE_PICK_COLOR) {
                own = i;
            }
        }
        strokes.findViewHolderForAdapterPosition(own).itemView.performClick();
        int green = pick(120);

        // Picking a colour on that swatch makes the stroke a solid gradient whose first colour is
        // the pick.
        assertEquals(GradientColors.TYPE_SOLID, screen.gradient.type);
        assertEquals(green, screen.gradient.colors[0]);
    }

    /** The colour picker that the tap opened: a touch at the hue along its hue bar, then Done. */
    private static int pick(int hue) {
        // The picker dialog is shown by a posted step, so the main looper is drained before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorPickerView hues = dialog.findViewById(R.id.colorpicker_view);
        // A 300-pixel-wide bar puts a hue at x = hue * 300 / 360: 120 lands at 100 and 240 at 200,
        // with y = 10 inside the 48-pixel height.
        hues.layout(0, 0, 300, 48);
        long t = SystemClock.uptimeMillis();
        hues.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, hue * 300 / 360f, 10, 0));
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Color.HSVToColor(new float[]{hue, 1, 1});
    }

    /** Opens the effects panel at the tab and taps the effect's row: the screen it starts. */
    private static Intent tapEffect(Launcher launcher, int tab, String label) {
        // The effects panel is reached from overview mode through the shape button, then the tab
        // is chosen.
        launcher.showOverviewMode(false);
        launcher.findViewById(R.id.shape_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        launcher.findViewById(tab).performClick();
        // One second of main-looper time lets the pager settle on the chosen tab before its pages
        // are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = launcher.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The current page is the LiveEffectContainerView child whose left edge equals the
            // current item times the pager width.
            if (page instanceof LiveEffectContainerView && page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                LiveEffectContainerView list = (LiveEffectContainerView) page;
                for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                    // Each position is scrolled into view and the list re-measured at its own size
                    // and laid out again, so the holder for that position is bound before its text
                    // is compared.
                    list.scrollToPosition(position);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    TextView row = (TextView) list.findViewHolderForAdapterPosition(position).itemView;
                    if (label.equals(row.getText().toString())) {
                        row.performClick();
                        return shadowOf(launcher).getNextStartedActivity();
                    }
                }
            }
        }
        // Reached when no current page holds a row with the label.
        throw new AssertionError("no effects page in sight");
    }
}
