/*
 * Closes the menu, then launches the document picker for plain-text, M3U8 and generic binary
 * types, whose result callback receives the chosen Uri or null.
 */
package live.alist.mpv.musicml.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class ImportPlaylistPickerAction(
    private val openSelectPhotoLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val ifShowMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The menu is hidden before the picker opens, so it is not left showing when the user
        // returns.
        ifShowMenu.value = false
        openSelectPhotoLauncher.launch(
            arrayOf(
                /* mimeTypes = */ "text/plain",
                /* mimeTypes = */ "application/vnd.apple.mpegurl",
                /* mimeTypes = */ "application/octet-stream"
            )
        )
    }

}
