/*
 * Shows a toast with the given name followed by a fixed, hard-coded "added" suffix.
 */
package live.alist.mpv.ui.player

internal fun PlayerViewModel.showAddSubtitleAddedNotice(displayName: String) {
    showToast("$displayName added")
}
