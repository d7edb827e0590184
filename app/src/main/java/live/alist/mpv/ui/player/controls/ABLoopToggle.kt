/*
 * Adapts a PlayerViewModel into a no-argument function that toggles its A-B loop expansion.
 */
package live.alist.mpv.ui.player.controls

import live.alist.mpv.ui.player.PlayerViewModel

internal class ABLoopToggle(
    private val `$viewModel`: PlayerViewModel,
) : (() -> Unit) {
    override fun invoke() {
        `$viewModel`.toggleABLoopExpanded()
    }
}
