package com.example.application.usetime;

import android.app.Activity;

/**
 * The screen the app stats dialog opens to help grant the usage access permission.
 */
public class PermissionHelperActivity extends Activity {
}
