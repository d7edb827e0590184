/*
 * Does the same as copyClipData: it sets the ClipData as the primary clip of the platform
 * clipboard behind a Compose Clipboard.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.ClipData
import androidx.compose.ui.platform.AndroidClipboard
import androidx.compose.ui.platform.Clipboard

/**
 * Any Clipboard that is not an AndroidClipboard makes the cast throw ClassCastException before
 * anything is copied.
 */
suspend fun copyClipDataFromMenu(clipboard: Clipboard, data: ClipData) {
    (clipboard as AndroidClipboard).androidClipboardManager.clipboardManager.setPrimaryClip(data)
}
