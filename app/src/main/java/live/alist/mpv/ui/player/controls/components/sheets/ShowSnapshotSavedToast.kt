/*
 * Shows a short toast with the localized snapshot-saved string, which is read from the app's
 * resources through the given context.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import android.content.Context
import android.widget.Toast

import live.alist.mpv.R

internal fun showSnapshotSavedToast(context: Context) {
    Toast
        .makeText(
            context,
            context.getString(R.string.player_sheets_frame_navigation_snapshot_saved),
            Toast.LENGTH_SHORT,
        ).show()
}
