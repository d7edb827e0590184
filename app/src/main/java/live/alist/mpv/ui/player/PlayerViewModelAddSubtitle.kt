/*
 * Loads an external subtitle Uri into mpv and records it as tracked. Content Uris get a persistent
 * read grant, the Uri is resolved to a path mpv can open, and that path is mapped back to the Uri
 * before sub-add runs. Toasts are posted on the main dispatcher, and silent hides only the success
 * and failure toasts.
 */
package live.alist.mpv.ui.player

import android.content.Intent
import android.net.Uri
import android.util.Log

import `is`.xyz.mpv.MPVLib

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlayerViewModel.addSubtitle(uri: Uri, select: Boolean, silent: Boolean) {
    val fullUri = uri.toString()
    // Duplicates are matched on the full Uri string, the same key that is added later.
    if (_externalSubtitles.contains(fullUri)) {
        Log.d("PlayerViewModel", "Subtitle already tracked, skipping: $fullUri")
        return
    }
    try {
        val fileName = getFileNameFromUri(uri) ?: "subtitle.srt"
        val context = host.context
        if (!isValidSubtitleFile(fileName)) {
            withContext(Dispatchers.Main) { context.showErrorToast("Unsupported subtitle format") }
            return
        }
        // Only persist URI permission for content URIs
        // File URIs and http/https URLs don't need persistent permissions
        if (uri.scheme == "content") {
            try {
                context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (e: SecurityException) {
                Log.i(
                    "PlayerViewModel",
                    "Persistent permission not taken for $uri (may already have it via tree)"
                )
            }
        }
        // Falls back to the raw Uri string when resolution returns null.
        val resolvedPath = uri.resolveUri(context) ?: uri.toString()
        val flag =
            if (select) "select" else "auto"
        // Keyed by the path mpv sees, so the Uri can be recovered from an mpv track path.
        mpvPathToUriMap[resolvedPath] = uri.toString()
        MPVLib.command("sub-add", resolvedPath, flag)
        val uriStr = uri.toString()
        if (!_externalSubtitles.contains(uriStr)) {
            _externalSubtitles.add(uriStr)
        }
        // For example, a 40-character name keeps its first 30 characters plus "...".
        val truncated =
            fileName.take(30) + (if (fileName.length > 30) "..." else "")
        if (!silent) {
            withContext(Dispatchers.Main) { context.showToast("✅ Subtitle added: $truncated") }
        }
    } catch (e: Throwable) {
        if (!silent) {
            withContext(Dispatchers.Main) {
                host.context.showErrorToast("Unable to load subtitle. Check the file format or try another one.")
            }
        }
    }
}
