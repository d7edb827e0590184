package com.ralnetra.android.alistlite.model

/** One row of the permission list: the permission, its short name and description, and whether it is granted. */
class PermissionItem {
    var permissionName: String? = null
    var permissionShortName: String? = null
    var permissionDescription: String? = null
    var isGranted: Boolean = false
}
