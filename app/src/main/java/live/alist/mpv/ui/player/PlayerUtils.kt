package live.alist.mpv.ui.player

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.widget.Toast

/**
 * The path mpv opens for this URI: a file path for file:// URIs, the URI itself for the schemes
 * mpv reads on its own (content, http(s), ftp, smb...). Null for an empty URI.
 */
fun Uri.resolveUri(context: Context): String? = when (scheme) {
    null, "" -> path?.takeIf { it.isNotEmpty() }
    ContentResolver.SCHEME_FILE -> path
    else -> toString()
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showErrorToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * Drops control characters that mpv may leave inside strings (tags of odd files), which the JSON
 * parser rejects.
 */
fun String.sanitizeJsonString(): String = replace(Regex("[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F]"), "")
