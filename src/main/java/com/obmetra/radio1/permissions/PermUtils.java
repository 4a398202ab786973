/*
 * Static helpers that check and request Android runtime permissions and the draw-over-other-apps
 * setting. Most checks first call isMarshmallowOrHigher and report true below API 23, where
 * permissions are granted at install time. The request methods call checkPermission first and only
 * ask for permissions it reports as missing. The request codes come back in the activity's
 * permission-result callback.
 */
package com.obmetra.radio1.permissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

public class PermUtils {

    public static final int REQUIRED_PERMISSION_REQUEST_CODE_STORAGE = 2121;

    public static final int REQUIRED_PERMISSION_REQUEST_CODE_PHONE = 2122;
    public static final int REQUIRED_PERMISSION_REQUEST_CODE_CONTACT = 2122;
    public static final int REQUIRED_PERMISSION_REQUEST_CODE_CAMERA = 2123;
    public static final int REQUIRED_PERMISSION_REQUEST_CODE_SMS = 2124;
    public static final int REQUIRED_PERMISSION_REQUEST_CODE_LOCATION = 2125;
    public static final int REQUIRED_PERMISSION_REQUEST_CODE_DRAWOVERLAY = 2126;

    public static final int REQUIRED_PERMISSION_REQUEST_CODE_RECORD_AUDIO = 2127;


    public static boolean isRequiredPermissionGrantedcanDrawOverlays(Context context) {
        if (isMarshmallowOrHigher()) {
            return Settings.canDrawOverlays(context);
        } else {
            return true;
        }
    }

    /**
     * Returns null below API 23, so callers must check before starting it; the package URI opens
     * this app's own overlay settings page.
     */
    public static Intent createRequiredPermissionIntentcanDrawOverlays(Context context) {
        if (isMarshmallowOrHigher()) {
            return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
        }
        return null;
    }

    public static boolean checkPermission(Context context, String permission) {
        if (!isMarshmallowOrHigher())
            return true;

        // The double negation reduces to checkSelfPermission == PERMISSION_GRANTED.
        return !(ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Below API 23 checkPermission returns true, so the API 23 requestPermissions call is reached
     * only on Marshmallow or higher.
     */
    public static void RequestPerm(FragmentActivity activity, String permission, int requestcode) {
        if (!checkPermission(activity, permission))
            activity.requestPermissions(new String[]{permission}, requestcode);

    }

    /**
     * Sends the whole array in one request, tagged with the code paired to the first missing
     * permission. For example, if permissions[1] is the first one not granted, requestCodes[1] is
     * used, so requestCodes must be at least as long as permissions.
     */
    public static void RequestPerm(FragmentActivity activity, String[] permissions, int[] requestCodes) {
        for (int i = 0; i < permissions.length; i++) {
            if (!checkPermission(activity, permissions[i])) {
                activity.requestPermissions(permissions, requestCodes[i]);
                return;
            }
        }

    }

    /**
     * The &= keeps the result true only if every entry is granted, and an empty array yields true.
     */
    public static boolean checkPermissions(FragmentActivity activity, String[] permissions) {
        Boolean granted = true;
        for (int i = 0; i < permissions.length; i++) {
            granted &= checkPermission(activity, permissions[i]);
        }
        return granted;
    }

    /**
     * Unlike checkPermission, this has no API-level shortcut.
     */
    public static boolean checkStoragePermission(Context context) {
        int result = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;
        }
    }

    public static boolean isMarshmallowOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
