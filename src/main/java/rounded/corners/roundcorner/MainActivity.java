package rounded.corners.roundcorner;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The round-corner screen. Its cornerController draws the corners the user chose.
 */
public class MainActivity extends AppCompatActivity {
    public final CornerController cornerController = new CornerController(this);

    /** Reads the corners saved under "pref_corner_selected" ("true,false,..."). */
    public static final class CornerController {
        private final Context context;
        public String corners = "";

        CornerController(Context context) {
            this.context = context;
        }

        public void refresh(boolean corner, boolean color, boolean size) {
            corners = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_corner_selected", "");
        }
    }
}
