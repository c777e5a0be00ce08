package com.zenroro.launcher;

import android.view.View;

import com.zenroro.launcher.model.ModelWriter;
import com.zenroro.launcher.popup.PopupDataProvider;

/**
 * What views inside the launcher ask of the activity that hosts them.
 */
public interface ActivityContext {
    DeviceProfile getDeviceProfile();

    View.AccessibilityDelegate getAccessibilityDelegate();

    PopupDataProvider getPopupDataProvider();

    Workspace getWorkspace();

    ModelWriter getModelWriter();
}
