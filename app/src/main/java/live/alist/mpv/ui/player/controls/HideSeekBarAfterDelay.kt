package live.alist.mpv.ui.player.controls

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import live.alist.mpv.ui.player.PlayerUpdates
import live.alist.mpv.ui.player.PlayerViewModel

internal suspend fun hideSeekBarAfterDelay(viewModel: PlayerViewModel) {
    // Waits 300 ms, then clears the update and hides the seek bar.
    delay(300)
    // Reset the player update, then hide the seek bar
    viewModel.playerUpdate.update { PlayerUpdates.None }
    viewModel.hideSeekBar()
}
