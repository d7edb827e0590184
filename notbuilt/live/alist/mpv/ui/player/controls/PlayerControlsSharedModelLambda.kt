package live.alist.mpv.ui.player.controls

import live.alist.mpv.ui.player.PlayerViewModel

class PlayerControlsSharedModelLambda(
    private val `$onActivityClick`: Function0<Unit>,
    private val `$viewModel`: PlayerViewModel,
    private val variant: Int,
) : Function0<Unit> {
    // The variant selects which of the shared actions this instance runs.
    override fun invoke() {
        // Every value other than 0, including negatives, runs the second action, so an unexpected
        // variant never throws.
        when (variant) {
            0 -> sharedModelActionFirst(`$onActivityClick`, `$viewModel`)
            else -> sharedModelActionSecond(`$onActivityClick`, `$viewModel`)
        }
    }
}
