package live.alist.mpv.ui.browser.networkstreaming.clients

import android.webkit.MimeTypeMap

/**
 * One entry of a remote listing. path is relative to the connection's root, lastModified in epoch
 * milliseconds.
 */
data class FileInfo(
    val name: String,
    val path: String,
    val isDirectory: Boolean,
    val size: Long,
    val lastModified: Long,
    val mimeType: String? = null,
)

/** Joins remote path parts with single slashes: ("/share/", "a/b") gives "/share/a/b". */
internal fun joinRemotePath(vararg parts: String): String =
    parts.flatMap { it.split('/') }.filter { it.isNotEmpty() }.joinToString("/", prefix = "/")

/** The MIME type a file name's extension stands for, or null. */
internal fun mimeTypeOf(name: String): String? =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
