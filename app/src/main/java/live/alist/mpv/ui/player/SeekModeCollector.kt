/*
 * Switches mpv between precise (hr-seek) and keyframe seeking whenever the combined count and A-B
 * loop state change. A count that is null or zero changes nothing.
 */
package live.alist.mpv.ui.player

import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.flow.FlowCollector

internal class SeekModeCollector(
    private val viewModel: PlayerViewModel
) : FlowCollector<Pair<Int?, PlayerViewModel.ABLoopState>> {
    override suspend fun emit(
        value: Pair<Int?, PlayerViewModel.ABLoopState>
    ) {
        val playlistCountOrNull = value.first
        val abLoopState = value.second

        val playlistCount = playlistCountOrNull ?: 0
        if (playlistCount > 0) {
            val isABLoopActive =
                abLoopState.a != null || abLoopState.b != null
            val alwaysHrSeek =
                viewModel.playerPreferences.usePreciseSeeking.get()
            val isShortFile = playlistCount < 120
            // Precise seeking turns on if the preference is set, the count is below 120, or either
            // loop point is set. For example, a count of 90 with no loop gives hr-seek "yes" and
            // framedrop "no". A count of 500 with no loop and the preference off gives the
            // reverse.
            val useHrSeek =
                alwaysHrSeek || isShortFile || isABLoopActive
            MPVLib.setPropertyString(
                "hr-seek",
                if (useHrSeek) "yes" else "no"
            )
            MPVLib.setPropertyString(
                "hr-seek-framedrop",
                if (useHrSeek) "no" else "yes"
            )
        }
    }
}
