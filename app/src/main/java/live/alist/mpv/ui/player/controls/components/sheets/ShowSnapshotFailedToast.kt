/*
 * Shows a long toast saying a snapshot could not be saved, followed by the exception's message, or
 * "null" if it has none.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import android.content.Context
import android.widget.Toast

internal fun showSnapshotFailedToast(
    context: Context,
    e: Exception,
) {
    Toast
        .makeText(
            context,
            "Failed to save snapshot: ${e.message}",
            Toast.LENGTH_LONG,
        ).show()
}
