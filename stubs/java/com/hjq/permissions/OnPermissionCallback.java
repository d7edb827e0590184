/*
 * STAND-IN for OnPermissionCallback of XXPermissions (com.hjq.permissions), which the Maven
 * registry does not serve: the result callback of XXPermissions.request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
