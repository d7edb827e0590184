/*
 * Shows a toast with the bookmark-duplicate string resource, which takes no format arguments.
 */
package live.alist.mpv.ui.player

import live.alist.mpv.R

internal fun PlayerViewModel.showAddBookmarkDuplicateNotice() {
    showToast(host.context.getString(R.string.player_sheets_bookmarks_duplicate))
}
