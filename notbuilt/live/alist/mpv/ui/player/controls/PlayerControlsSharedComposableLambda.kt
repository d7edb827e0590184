/*
 * A composable lambda taking a Composer and change mask that dispatches on variant. 0 calls
 * sharedComposable, 1 calls landscapeComposable, and any other value, including negatives, calls
 * portraitComposable. All three receive the same captured view model, title string and Boolean
 * flag, followed by the composer and change mask.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.Composer
import live.alist.mpv.ui.player.PlayerViewModel

class PlayerControlsSharedComposableLambda(
    private val `$viewModel`: PlayerViewModel,
    private val `$audioTracksButtonTitle`: String,
    private val `$noAudioTracksAvailableText`: Boolean,
    private val variant: Int,
) : Function2<Composer?, Int, Unit> {
    // The variant selects the shared, landscape or portrait content.
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        when (variant) {
            0 -> sharedComposable(`$viewModel`, `$audioTracksButtonTitle`, `$noAudioTracksAvailableText`, composer, changed)
            1 -> landscapeComposable(`$viewModel`, `$audioTracksButtonTitle`, `$noAudioTracksAvailableText`, composer, changed)
            else -> portraitComposable(`$viewModel`, `$audioTracksButtonTitle`, `$noAudioTracksAvailableText`, composer, changed)
        }
    }
}
