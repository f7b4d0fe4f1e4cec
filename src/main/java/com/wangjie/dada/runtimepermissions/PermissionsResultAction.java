package com.wangjie.dada.runtimepermissions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Hears how the requested permissions stand: onGranted once every one is granted. A request's
 * answer goes to the activity, so a refusal is not heard here.
 */
public abstract class PermissionsResultAction {
    private final Set<String> mPermissions = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    void registerPermissions(String[] permissions) {
        Collections.addAll(mPermissions, permissions);
    }

    final synchronized void onResult(String permission, Permissions result) {
        if (result == Permissions.GRANTED && mPermissions.remove(permission) && mPermissions.isEmpty()) {
            onGranted();
        }
    }
}
