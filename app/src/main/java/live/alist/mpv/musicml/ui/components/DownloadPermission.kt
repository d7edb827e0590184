/*
 * Builds the list of runtime permissions a download needs on the running Android version and
 * passes it to Accompanist's remembered multi-permission state. The caller launches the request
 * from that state, and onResult receives the permission-to-granted map.
 */
package live.alist.mpv.musicml.ui.components

import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

// Returns null when there is no permission to request on this device.
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun downloadPermission(
    writeStorage: Boolean = false,
    onResult: (Map<String, Boolean>) -> Unit = {},
): MultiplePermissionsState? {
    val deniedPermissions = java.util.ArrayList<String>()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        deniedPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
    }

    // Storage read and write permissions are added only on Android 9 and lower, and only when the
    // caller asks for writeStorage.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && writeStorage) {
        deniedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        deniedPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    // For example, on Android 10 through 12 with writeStorage false, the list stays empty and no
    // permission state is created.
    if (deniedPermissions.isEmpty()) return null

    val multiplePermissionsState: MultiplePermissionsState = rememberMultiplePermissionsState(
        permissions = deniedPermissions,
        onPermissionsResult = onResult
    )
    return multiplePermissionsState

}
