/*
 * Opens the system document picker for an M3U file, reads its lines on the IO dispatcher and turns
 * the paths it names into a new play list. Paths are matched exactly against the data field of the
 * songs the library view model holds at that moment, and lines that match nothing are dropped. The
 * list is named after the picked file, whose name comes from the private fileName helper, and
 * MessageNotifier reports the result.
 */
package remix.myplayer.ui.screen.setting.logic.common

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.alist.mpv.R
import me.zhanghai.compose.preference.Preference
import remix.myplayer.ui.nav.MessageNotifier
import remix.myplayer.viewmodel.getLibraryViewModel

/**
 * The "import play list" row: the songs of the library that an M3U file the user picks lists (one
 * path a line) become a new play list named after the file.
 */
@Composable
fun ImportPlayListLogic() {
    val context = LocalContext.current
    val libraryViewModel = getLibraryViewModel()
    val scope = rememberCoroutineScope()
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        scope.launch {
            val lines = withContext(Dispatchers.IO) {
                // runCatching turns a read error into null, and a null stream from openInputStream
                // also gives null, so both end in the failure message below.
                runCatching { context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readLines() } }.getOrNull()
            }
            if (lines == null) {
                MessageNotifier.show(R.string.playlist_import_failed)
                return@launch
            }
            // Reads the library as it stands when the file arrives; if two library songs share one
            // data path, associateBy keeps only the last of them.
            val byPath = libraryViewModel.songs.value.associateBy { it.data }
            // Blank lines and lines starting with # are skipped, and the rest are trimmed; e.g.
            // the lines #EXTM3U, #EXTINF:215,A - B and " /music/b.mp3 " leave the single path
            // /music/b.mp3, kept only if a library song has exactly that data.
            val songs = lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.mapNotNull { byPath[it] }
            // Drops the text from the last dot on: Road Trip.m3u becomes Road Trip, and a name
            // without a dot is kept whole.
            val name = context.contentResolver.fileName(uri).substringBeforeLast('.')
            libraryViewModel.createPlaylist(name, songs)
            // The play list is created and the message sent even when no line matched, in which
            // case the count shown is 0.
            MessageNotifier.show(R.string.playlist_import_success, songs.size, name)
        }
    }
    Preference(
        title = { Text(stringResource(R.string.playlist_import)) },
        summary = { Text(stringResource(R.string.playlist_import_tip)) },
        onClick = { launcher.launch(arrayOf("audio/x-mpegurl", "audio/mpegurl", "*/*")) }
    )
}

/** The name of the picked file: the provider's display name, else the last segment of [uri]. */
private fun ContentResolver.fileName(uri: Uri): String =
    (if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        // Only content URIs are queried; a null cursor, an empty one or a null display name falls
        // through to the URI's last path segment.
        query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
    } else null) ?: uri.lastPathSegment.orEmpty()
