/*
 * Turns a picked file into a playlist and asks the user to confirm importing it. As a (Uri?) ->
 * Unit it can serve as a picker's result callback, and a null Uri does nothing. The file is read
 * fully as trimmed lines, then the M3U or plain-text parser turns them into tracks. The tracks and
 * a name form a Playlist. A dialog then shows, and its confirm action passes that playlist, the
 * coroutine scope and the view model on to ImportPlaylistConfirmAction.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.R
import live.alist.mpv.musicml.common.utils.PlaylistParser
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.ui.components.ExportType
import live.alist.mpv.musicml.ui.components.getFileName
import live.alist.mpv.musicml.ui.components.getFileType
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

/**
 * unknownPlaylist is the name used when no file name can be found, and importPlaylistAlertTitle is
 * the dialog title.
 */
class ImportPlaylistFileAction(
    private val context: Context,
    private val unknownPlaylist: String,
    private val importPlaylistAlertTitle: String,
    private val cs: CoroutineScope,
    private val albumInfoViewModel: AlbumInfoViewModel,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        uri?.let { notNullIt ->
            // Files that cannot be opened or read are ignored
            try {
                // A null stream skips the rest, so no dialog shows; use closes the stream even
                // when parsing throws.
                context.contentResolver.openInputStream(notNullIt)?.use { inputStream ->
                    val trackUris = inputStream.bufferedReader().useLines { lines ->
                        lines.map { it.trim() }.toList()
                    }

                    // When this is null, the playlist is named unknownPlaylist instead.
                    val fileName = context.getFileName(notNullIt)
                    // The parser is chosen by the picked file's extension; getFileType() is used only
                    // when the extension is unknown. M3U8 goes to parseM3U and everything else to parseTxt.
                    // getFileName drops the extension, so it is read from the file's shown name here.
                    val shownName = context.contentResolver
                        .query(notNullIt, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                        ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: notNullIt.lastPathSegment
                    // substringAfterLast with "" as default yields "" for a name with no dot, so
                    // "Mix.M3U" gives "m3u" and true, while "notes" falls to getFileType().
                    val isM3U = when (shownName?.substringAfterLast('.', "")?.lowercase()) {
                        "m3u8", "m3u" -> true
                        "txt" -> false
                        else -> getFileType() == ExportType.M3U8
                    }
                    // Both parsers get the lines already trimmed of surrounding whitespace.
                    val trackList = if (isM3U) PlaylistParser.parseM3U(trackUris)
                    else PlaylistParser.parseTxt(trackUris)

                    val playlist = PlaylistParser
                        .Playlist(
                            trackList,
                            fileName ?: unknownPlaylist
                        )
                    // The dismiss action and content are empty, so only confirming imports
                    // anything.
                    AlertDialogObject(
                        title = importPlaylistAlertTitle,
                        content = {},
                        dismissAction = {},
                        confirmAction = ImportPlaylistConfirmAction(cs, albumInfoViewModel, playlist),
                        confirmText = R.string.import_info
                    ).show()
                }
            } catch (e: Exception) {
            }
        }
    }

}
