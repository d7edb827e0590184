/*
 * Sets the given ClipData as the primary clip of the Android system clipboard that sits behind a
 * Compose Clipboard.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.ClipData
import androidx.compose.ui.platform.AndroidClipboard
import androidx.compose.ui.platform.Clipboard

/**
 * The caller must pass an AndroidClipboard, otherwise the cast throws ClassCastException.
 */
suspend fun copyClipData(clipboard: Clipboard, data: ClipData) {
    (clipboard as AndroidClipboard).androidClipboardManager.clipboardManager.setPrimaryClip(data)
}
