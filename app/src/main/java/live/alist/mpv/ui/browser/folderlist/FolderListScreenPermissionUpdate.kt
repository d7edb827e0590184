/*
 * Reads an Accompanist permission state, reduces it to a single denied flag and passes that flag
 * to MainScreen.
 */
package live.alist.mpv.ui.browser.folderlist

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import live.alist.mpv.ui.browser.MainScreen

/**
 * The opt-in is needed because Accompanist marks its permissions API as experimental.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal fun syncPermissionState(permissionState: PermissionState) {
    // Only Denied counts as denied; a granted status passes false.
    val isDenied = permissionState.status is PermissionStatus.Denied
    MainScreen.updatePermissionState(isDenied)
}
