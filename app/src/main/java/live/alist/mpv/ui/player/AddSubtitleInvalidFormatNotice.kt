/*
 * Shows a fixed, hard-coded toast that reports an invalid subtitle file format.
 */
package live.alist.mpv.ui.player

internal fun PlayerViewModel.showAddSubtitleInvalidFormatNotice() {
    showToast("Invalid subtitle file format")
}
