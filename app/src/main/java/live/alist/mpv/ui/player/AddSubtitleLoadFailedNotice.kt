/*
 * Shows a fixed, hard-coded toast that reports a subtitle failed to load.
 */
package live.alist.mpv.ui.player

internal fun PlayerViewModel.showAddSubtitleLoadFailedNotice() {
    showToast("Failed to load subtitle")
}
