/*
 * Checks and requests storage or image-read permission, choosing READ_MEDIA_IMAGES or
 * READ_EXTERNAL_STORAGE by Android version and target SDK. Below API 23, permissions are granted
 * at install, so the checks return true and the requests do nothing.
 */
package com.zenroro.launcher.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import t2.SystemHelper;

public final class PermissionUtils {

    public static boolean hasReadMediaImagesPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)  {
            return true;
        }
        // READ_MEDIA_IMAGES is checked only when SystemHelper.isAndroid13 is set and the app
        // targets SDK 33 or higher; in every other case the older storage permission is checked.
        boolean tiramisu = SystemHelper.isAndroid13 && context.getApplicationInfo().targetSdkVersion >= 33;
        if (tiramisu) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void reqReadMediaImagesPermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasReadMediaImagesPermission(activity))  {
            return;
        }
        // Makes the same choice as hasReadMediaImagesPermission, so the permission requested
        // matches the one that was checked.
        boolean tiramisu = SystemHelper.isAndroid13 && activity.getApplicationInfo().targetSdkVersion >= 33;
        String[] permissions = new String[1];
        if (tiramisu) {
            permissions[0] = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        // The result is delivered to the activity's onRequestPermissionsResult together with
        // requestCode.
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean hasExternalStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Always checks READ_EXTERNAL_STORAGE, whatever the Android version or target SDK.
        int perm = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestExternalStoragePermission(Activity activity) {
        if (!hasExternalStoragePermission(activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request uses the fixed request code 0.
                ActivityCompat.requestPermissions(
                        activity,
                        new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 0);
            }
        }
    }
}
