package com.wangjie.dada.runtimepermissions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Hears how the requested permissions stand: onGranted once none is left denied, onDenied for
 * each one refused.
 */
public abstract class PermissionsResultAction {
    private final Set<String> mPermissions = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    void registerPermissions(String[] permissions) {
        Collections.addAll(mPermissions, permissions);
    }

    final synchronized void onResult(String permission, Permissions result) {
        if (result == Permissions.DENIED) {
            onDenied(permission);
            return;
        }
        mPermissions.remove(permission);
        if (mPermissions.isEmpty()) {
            onGranted();
        }
    }
}
