/*
 * Shows the frame info overlay, then restarts the frame navigation timer.
 */
package live.alist.mpv.ui.player

internal fun PlayerViewModel.showFrameStepBackwardInfo() {
    showFrameInfoOverlay()
    resetFrameNavigationTimer()
}
