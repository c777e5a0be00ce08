package com.zenroro.launcher.setting.dock;

import com.midelor.ToolbarActivity;

/**
 * The dock background screen that the theme settings open.
 */
public class DockBgSettingActivity extends ToolbarActivity {
}
