/*
 * Shows a toast built from a formatted string resource that has the given bookmark name filled in.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.R

internal fun PlayerViewModel.showAddBookmarkAddedNotice(bookmarkName: String) {
    showToast(host.context.getString(R.string.player_sheets_bookmarks_added, bookmarkName))
}
