/*
 * Keeps corner rounding on or off in the default shared preferences, and draws black corner masks
 * over every screen in a window-manager overlay. The switch saves its state, opens the overlay
 * permission screen when needed, then asks cornerController to rebuild. onResume rebuilds again,
 * so coming back from that screen takes effect. The choose button opens a multi-choice dialog
 * seeded from the saved corner list. CornerController keeps the overlay in a static field and
 * removes it before each rebuild, so rebuilding never stacks a second one.
 */
package rounded.corners.roundcorner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.zenroro.launcher.heart.R;

import unnamed.CornerSelectDialog;
import unnamed.DialogClickListener;

/**
 * The round-corner screen: its switch rounds the screen's corners (kept under "pref_corner_enable"
 * across starts), its button chooses which corners. Its cornerController draws the corners the
 * user chose, over every screen, once the app may draw over other apps.
 */
public class MainActivity extends AppCompatActivity {
    static final String PREF_ENABLE = "pref_corner_enable";
    /**
     * Built with this activity, but show attaches the overlay through the application context.
     */
    public final CornerController cornerController = new CornerController(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.round_corner_activity);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SwitchCompat toggle = findViewById(R.id.round_corner_switch);
        toggle.setChecked(prefs.getBoolean(PREF_ENABLE, false));
        toggle.setOnCheckedChangeListener((button, on) -> {
            // commit writes synchronously, so show, which rereads this key, sees the new value
            // during the refresh below.
            prefs.edit().putBoolean(PREF_ENABLE, on).commit();
            // without leave to draw over other apps, the system's setting asks for it first
            if (on && !CornerController.canDraw(this)) {
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            }
            // Off removes the overlay. On adds it only if drawing is already allowed; otherwise
            // onResume adds it once the permission screen returns.
            cornerController.refresh(true, false, false);
        });
        findViewById(R.id.round_corner_choose).setOnClickListener(v -> {
            CornerSelectDialog choice = new CornerSelectDialog();
            choice.context = this;
            // With nothing saved yet, every corner starts chosen.
            choice.cornerSelected = CornerController.selected(cornerController.corners);
            // The dialog takes primitive booleans, so the boxed choices are copied. Taps then
            // write only into choice.cornerSelected.
            boolean[] checked = new boolean[4];
            for (int i = 0; i < 4; i++) {
                checked[i] = choice.cornerSelected[i];
            }
            new AlertDialog.Builder(this).setTitle(R.string.round_corner_choose)
                    .setMultiChoiceItems(R.array.round_corner_corners, checked, (dialog, which, on) -> choice.cornerSelected[which] = on)
                    .setPositiveButton(R.string.ok, new DialogClickListener(this, choice, 1)).show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        cornerController.refresh(true, false, false);
    }

    /** Reads the corners saved under "pref_corner_selected" ("true,false,...") and draws them. */
    public static final class CornerController {
        /** The corners over the screen, null while none are shown. */
        public static CornerView overlay;
        private final Context context;
        public String corners = "";

        CornerController(Context context) {
            this.context = context;
        }

        public void refresh(boolean corner, boolean color, boolean size) {
            corners = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_corner_selected", "");
            show(context);
        }

        /**
         * Before API 23 no runtime overlay permission is needed, so older versions pass.
         */
        static boolean canDraw(Context context) {
            return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
        }

        /** The four corners (top left, top right, bottom left, bottom right); all when none is saved. */
        static Boolean[] selected(String corners) {
            // Only exactly four comma-separated parts are read; "" splits into one part, so all
            // stay true. "true,false,true,true" turns off only the top right, and any part other
            // than "true" in any case reads as false.
            Boolean[] selected = {true, true, true, true};
            String[] saved = corners.split(",");
            for (int i = 0; i < 4 && saved.length == 4; i++) {
                selected[i] = Boolean.valueOf(saved[i]);
            }
            return selected;
        }

        /** Draws the chosen corners over the screen while the switch is on; also at the app's start. */
        public static void show(Context context) {
            Context app = context.getApplicationContext();
            WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
            // getParent is non-null only while attached, so a view already removed is not removed
            // twice.
            if (overlay != null && overlay.getParent() != null) {
                windowManager.removeView(overlay);
            }
            // Cleared before the checks, so a switched-off state or missing permission leaves no
            // overlay behind.
            overlay = null;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
            if (!prefs.getBoolean(PREF_ENABLE, false) || !canDraw(app)) {
                return;
            }
            overlay = new CornerView(app, selected(prefs.getString("pref_corner_selected", "")));
            // From API 26, apps must use TYPE_APPLICATION_OVERLAY instead of TYPE_PHONE.
            int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            // Full screen and translucent. Neither focusable nor touchable, so keys and touches
            // reach the apps below.
            windowManager.addView(overlay, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT));
        }
    }

    /** Black rounds in the chosen corners of the screen. */
    public static final class CornerView extends View {
        public final Boolean[] corners;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path corner = new Path();

        CornerView(Context context, Boolean[] corners) {
            super(context);
            this.corners = corners;
            paint.setColor(Color.BLACK);
            // 16 dp in pixels: at density 2.0 the radius is 32 px.
            float radius = 16 * context.getResources().getDisplayMetrics().density;
            // Outlines the area outside a quarter circle centred at (radius, radius). The arc
            // starts at its top point (270°) and sweeps 90° back to its left point, then closes to
            // the origin.
            corner.moveTo(0, 0);
            corner.lineTo(radius, 0);
            corner.arcTo(new RectF(0, 0, 2 * radius, 2 * radius), 270, -90);
            corner.close();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Index 0 is top left, 1 top right, 2 bottom left, 3 bottom right. An odd index flips
            // x and index 2 or 3 flips y about the centre, so index 3 gets both flips.
            for (int i = 0; i < 4; i++) {
                if (corners[i]) {
                    canvas.save();
                    // the top-left round, mirrored into the corner
                    canvas.scale(i % 2 == 0 ? 1 : -1, i < 2 ? 1 : -1, getWidth() / 2f, getHeight() / 2f);
                    canvas.drawPath(corner, paint);
                    canvas.restore();
                }
            }
        }
    }
}
