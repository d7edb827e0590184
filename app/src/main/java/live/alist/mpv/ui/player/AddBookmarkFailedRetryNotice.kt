/*
 * Shows the same add-failed string resource toast as the non-retry notice, with no arguments.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.R

internal fun PlayerViewModel.showAddBookmarkFailedRetryNotice() {
    showToast(host.context.getString(R.string.player_sheets_bookmarks_add_failed))
}
