/*
 * Passes the activity name and optional PNG path from main to the test through system properties.
 * These are JVM-wide, so they reach the test even though Robolectric loads test classes in its own
 * sandbox class loader. JUnitCore runs only the launch method, and its result becomes the process
 * exit code.
 */
package com.zenroro.launcher.run;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts an activity outside a test run: boots Robolectric's sandbox through JUnit, launches the
 * activity (create/start/resume/visible), prints its view tree and, if asked, saves a PNG of it
 * (the PNG needs Robolectric's native graphics: nativeruntime-dist-compat 1.0.19 ships it for
 * Linux x86_64, not Linux Arm). Usage:
 *   java -cp <test class path> com.zenroro.launcher.run.RunActivity [activityClass] [out.png]
 */
public final class RunActivity {
    public static void main(String[] args) {
        // With no arguments, the launcher's main activity is started.
        System.setProperty("run.activity", args.length > 0 ? args[0] : "com.zenroro.launcher.Launcher");
        // An empty second argument counts as no PNG, so run.png stays unset and nothing is drawn.
        boolean png = args.length > 1 && !args[1].isEmpty();
        if (png) System.setProperty("run.png", args[1]);
        // Request.method runs only launch. The native-graphics subclass is chosen just when a PNG
        // is wanted, since only drawing needs it.
        Result r = new JUnitCore().run(Request.method(png ? LaunchNativeGraphics.class : Launch.class, "launch"));
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        // Exit status is 1 when the launch test failed and 0 otherwise.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * Inherits launch unchanged; only the class-level graphics mode differs.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class LaunchNativeGraphics extends Launch { }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            // asSubclass throws if the named class is not an Activity, which fails the run before
            // anything starts.
            Class<? extends Activity> type = Class.forName(System.getProperty("run.activity")).asSubclass(Activity.class);
            try (ActivityController<? extends Activity> c = Robolectric.buildActivity(type).setup()) {
                View root = c.get().getWindow().getDecorView();
                dump(root, 0);
                String png = System.getProperty("run.png");
                if (png != null) {
                    // Bitmap.createBitmap rejects a zero width or height, so a decor view that was
                    // never laid out still yields a 1x1 image.
                    Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                    root.draw(new android.graphics.Canvas(b));
                    try (FileOutputStream out = new FileOutputStream(png)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
                    System.out.println("saved " + png + " (" + b.getWidth() + "x" + b.getHeight() + ")");
                }
            }
        }

        static void dump(View v, int depth) {
            StringBuilder s = new StringBuilder("  ".repeat(depth)).append(v.getClass().getName());
            if (v.getId() != View.NO_ID) {
                // Ids without a resource entry make getResourceEntryName throw; the name is then
                // left out of the line.
                try { s.append(" id/").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException ignored) { }
            }
            s.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
            if (v instanceof TextView) s.append(" text=\"").append(((TextView) v).getText()).append('"');
            System.out.println(s);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                // Children are printed depth-first, each right after its parent and one level
                // deeper.
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
            }
        }
    }
}
