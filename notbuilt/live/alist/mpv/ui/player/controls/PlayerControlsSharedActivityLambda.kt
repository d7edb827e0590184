package live.alist.mpv.ui.player.controls

import live.alist.mpv.ui.player.PlayerActivity

class PlayerControlsSharedActivityLambda(
    private val `$activity`: PlayerActivity,
    private val variant: Int,
) : Function0<Unit> {
    // The variant selects which of the shared actions this instance runs.
    override fun invoke() {
        // Every nonzero variant falls through to the second action.
        when (variant) {
            0 -> sharedActivityActionFirst(`$activity`)
            else -> sharedActivityActionSecond(`$activity`)
        }
    }
}
