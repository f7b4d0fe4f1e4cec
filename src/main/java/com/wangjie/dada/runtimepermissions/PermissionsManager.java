/*
 * Process-wide singleton that compares the permissions the manifest requests with those granted.
 * Every permission is first registered on the action. Each one already granted is reported at
 * once, so onGranted fires during the call when all are granted. Only the rest go to the system
 * request, whose answer reaches the activity rather than this class.
 */
package com.wangjie.dada.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the manifest's permissions that are not granted yet.
 */
public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        String[] permissions = getManifestPermissions(activity);
        // Registered before any onResult call, so the action can tell when the last one is
        // granted.
        action.registerPermissions(permissions);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            Permissions state = getState(activity, permission);
            if (state == Permissions.GRANTED) {
                action.onResult(permission, state);
            } else {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Request code 1; the system's answer goes to the activity's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }

    private static Permissions getState(Activity activity, String permission) {
        return ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
                ? Permissions.GRANTED : Permissions.DENIED;
    }

    /**
     * Returns an empty array if the package can't be found or requests no permissions. In that
     * case the action is never called back, not even onGranted.
     */
    private static String[] getManifestPermissions(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return info.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new String[0];
    }
}
