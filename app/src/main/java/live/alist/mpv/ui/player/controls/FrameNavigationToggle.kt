/*
 * Wraps a PlayerViewModel as a no-argument callback that toggles its frame navigation expansion.
 */
package live.alist.mpv.ui.player.controls

import live.alist.mpv.ui.player.PlayerViewModel

internal class FrameNavigationToggle(
    private val `$viewModel`: PlayerViewModel,
) : (() -> Unit) {
    override fun invoke() {
        `$viewModel`.toggleFrameNavigationExpanded()
    }
}
