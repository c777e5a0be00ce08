package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An icon decoration's position sheet shows its three bars, and only the third for location type 3. */
@RunWith(RobolectricTestRunner.class)
public class LocationDialogFragmentTest {

    private static LocationDialogFragment show(int locationType) {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        LocationDialogFragment sheet = new LocationDialogFragment();
        sheet.locationType = locationType;
        sheet.show(activity.getSupportFragmentManager(), "location");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.getDialog().isShowing());
        assertTrue(sheet.binding.getRoot().isAttachedToWindow());
        assertEquals(0.1f, sheet.getDialog().getWindow().getAttributes().dimAmount, 0f);
        return sheet;
    }

    @Test
    public void typeThreeShowsOnlyTheThirdBar() {
        LocationBinding bars = show(1).binding;
        assertEquals(View.VISIBLE, bars.seekBarFirst.getVisibility());
        assertEquals(View.VISIBLE, bars.seekBarSecond.getVisibility());
        assertEquals(View.VISIBLE, bars.hiddenViewThird.getVisibility());
        assertEquals(View.VISIBLE, bars.seekBarThird.getVisibility());

        bars = show(3).binding;
        assertEquals(View.GONE, bars.hiddenViewFirst.getVisibility());
        assertEquals(View.GONE, bars.seekBarFirst.getVisibility());
        assertEquals(View.GONE, bars.hiddenViewFourth.getVisibility());
        assertEquals(View.GONE, bars.seekBarSecond.getVisibility());
        assertEquals(View.VISIBLE, bars.seekBarThird.getVisibility());
    }
}
