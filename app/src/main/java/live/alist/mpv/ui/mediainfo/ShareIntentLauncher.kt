/*
 * Turns a cache file into a FileProvider content URI and opens a chooser that sends it as plain
 * text.
 */
package live.alist.mpv.ui.mediainfo

import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

internal fun launchShareIntent(activity: MediaInfoActivity, file: File, fileName: String) {
    // Must match a declared FileProvider authority, or getUriForFile fails.
    val authority = activity.packageName + ".provider"
    val contentUri = FileProvider.getUriForFile(activity, authority, file)

    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_STREAM, contentUri)
        putExtra(Intent.EXTRA_SUBJECT, "Media Info - $fileName")
        putExtra(Intent.EXTRA_TEXT, "Media information for: $fileName")
        // Lets the chosen app read the content URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    activity.startActivity(Intent.createChooser(shareIntent, "Share Media Info"))
}
