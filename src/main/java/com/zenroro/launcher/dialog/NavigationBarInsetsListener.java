package com.zenroro.launcher.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.zenroro.launcher.heart.R;

/**
 * Pads the dialog content away from the bottom system UI, since the window is laid out behind the
 * navigation bar.
 */
final class NavigationBarInsetsListener implements OnApplyWindowInsetsListener {
    public NavigationBarInsetsListener() {
    }

    @NonNull
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        DisplayCutoutCompat cutout = insets.getDisplayCutout();
        // When a cutout is reported, the larger of its safe bottom inset and the navigation bar
        // inset is used, on the whole view, and the other sides are set to 0.
        if (cutout != null) {
            // 处理刘海屏
            int bottomPadding = Math.max(cutout.getSafeInsetBottom(), // 安全底部边距
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
            v.setPadding(0, 0, 0, bottomPadding);
        } else {
            // 处理其他类型的屏幕，确保底部容器不被导航栏遮挡
            Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            View bottomContainer = v.findViewById(R.id.bottom_container);
            // Layouts without bottom_container get no padding; only the bottom side changes and
            // the other sides are kept.
            if (bottomContainer != null) {
                bottomContainer.setPadding(
                        bottomContainer.getPaddingLeft(),
                        bottomContainer.getPaddingTop(),
                        bottomContainer.getPaddingRight(),
                        navigationBarInsets.bottom
                );
            }
        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
