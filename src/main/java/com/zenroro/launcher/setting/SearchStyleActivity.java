package com.zenroro.launcher.setting;

import com.midelor.ToolbarActivity;

/**
 * The search bar style screen that the theme and desktop settings open.
 */
public class SearchStyleActivity extends ToolbarActivity {
}
