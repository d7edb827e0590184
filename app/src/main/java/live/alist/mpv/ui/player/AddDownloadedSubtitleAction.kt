/*
 * Loads a subtitle file into mpv and selects it, records its display name keyed by file path, and
 * shows a toast on success or failure.
 */
package live.alist.mpv.ui.player

import `is`.xyz.mpv.MPVLib

import java.util.Collections
import java.util.LinkedHashMap

import kotlinx.coroutines.flow.update

internal fun PlayerViewModel.addDownloadedSubtitle(filePath: String, fileName: String) {
    try {
        // If this throws, the metadata update is skipped, so only subtitles that mpv accepted get
        // recorded.
        MPVLib.command("sub-add", filePath, "select")
        _externalSubtitleMetadata.update { current ->
            if (current.isEmpty()) {
                Collections.singletonMap(filePath, fileName)
            } else {
                val updated = LinkedHashMap(current)
                updated[filePath] = fileName
                updated
            }
        }
        // Long file names are shortened to 30 characters in the toast
        val displayName = fileName.take(30) + if (fileName.length > 30) "..." else ""
        showToast("$displayName added")
    } catch (_: Throwable) {
        showToast("Failed to add subtitle")
    }
}
