/*
 * Shows a long toast with the exception message after sharing fails.
 */
package live.alist.mpv.ui.mediainfo

import android.widget.Toast

internal fun showShareFailure(activity: MediaInfoActivity, e: Exception) {
    Toast.makeText(activity, "Failed to share: ${e.message}", Toast.LENGTH_LONG).show()
}
