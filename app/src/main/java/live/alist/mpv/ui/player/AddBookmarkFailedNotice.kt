/*
 * Shows a toast with the bookmark add-failed string resource, without any format arguments.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.R

internal fun PlayerViewModel.showAddBookmarkFailedNotice() {
    showToast(host.context.getString(R.string.player_sheets_bookmarks_add_failed))
}
