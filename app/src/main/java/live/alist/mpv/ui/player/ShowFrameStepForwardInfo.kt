/*
 * Runs the same two steps: shows the frame overlay, then resets the timer.
 */
package live.alist.mpv.ui.player

internal fun PlayerViewModel.showFrameStepForwardInfo() {
    showFrameInfoOverlay()
    resetFrameNavigationTimer()
}
