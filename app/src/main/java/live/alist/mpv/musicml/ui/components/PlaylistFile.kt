package live.alist.mpv.musicml.ui.components

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** The name of the file [uri] without its extension (its shown name, else its path's last part); null when it has none. */
fun Context.getFileName(uri: Uri): String? =
    (contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment)
        ?.substringBeforeLast('.')?.ifEmpty { null }

/** The playlist file type read and written: M3U. */
fun getFileType(): ExportType = ExportType.M3U8
