/*
 * Turns Media3 player callbacks into updates of the view model's player state flow and into
 * playback reports. Playback state and playWhenReady changes both pass through updatePlayingState,
 * which derives the loading and playing flags and reports the first start and later play/pause
 * flips. Reaching ready clears the completion flag, so each end after a ready is handled once.
 * Errors, seeks and track changes update state, send reports or reapply pending track selections.
 */
package com.welsavo.app.ui.screens.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks

class PlayerViewModelPlayerListener(private val viewModel: PlayerViewModel) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        val playbackReporter = viewModel.playbackReporter
        val player = viewModel.exoPlayer
        updatePlayingState(playbackState, player?.playWhenReady ?: false)
        if (playbackState == Player.STATE_READY) {
            // The length is known once the player is ready.
            player?.duration?.takeIf { d -> d >= 0 }?.let { d ->
                viewModel._playerState.value = viewModel._playerState.value.copy(duration = d)
            }
            // Cleared here so the next STATE_ENDED after this ready is handled again.
            viewModel.hasHandledPlaybackCompletion = false
            viewModel.applyPendingTrackSelectionsIfNeeded()
            viewModel.updateTrackInformation()
        }
        if (playbackState == Player.STATE_ENDED) {
            // Guards against a repeated STATE_ENDED: the position is saved, the stop reported and
            // the media id emitted only once per ready cycle.
            if (!viewModel.hasHandledPlaybackCompletion) {
                viewModel.hasHandledPlaybackCompletion = true
                viewModel.persistPosition(immediate = true)
                playbackReporter.reportPlaybackStopped(forceRemoteStop = false)
                viewModel.playbackSession.mediaId?.let { viewModel._playbackCompletedEvents.tryEmit(it) }
            }
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        updatePlayingState(viewModel.exoPlayer?.playbackState ?: Player.STATE_IDLE, playWhenReady)
    }

    /** Sets loading and playing from [playbackState] and [playWhenReady], and reports the start and each play/pause flip. */
    private fun updatePlayingState(playbackState: Int, playWhenReady: Boolean) {
        val playbackReporter = viewModel.playbackReporter
        val previousIsPlaying = viewModel._playerState.value.isPlaying
        // Playing requires both the ready state and playWhenReady.
        val newIsPlaying = playbackState == Player.STATE_READY && playWhenReady
        val hasReportedStart = playbackReporter.hasReportedStart
        // Before the start is reported, idle and buffering both count as loading; afterwards, a
        // buffering pause with playWhenReady false shows no loading, while buffering with
        // playWhenReady true still does.
        val newIsLoading = when (playbackState) {
            Player.STATE_IDLE -> !hasReportedStart
            Player.STATE_BUFFERING -> playWhenReady || !hasReportedStart
            else -> false
        }
        viewModel._playerState.value = viewModel._playerState.value.copy(isLoading = newIsLoading, isPlaying = newIsPlaying)
        // The first start is reported only once the player is actually playing.
        if (playbackState == Player.STATE_READY && newIsPlaying && !hasReportedStart) {
            playbackReporter.reportPlaybackStatus()
        }
        // Reads hasReportedStart from the reporter rather than the local copy, so any change made
        // by the report above is seen.
        if (previousIsPlaying != newIsPlaying && playbackReporter.hasReportedStart) {
            playbackReporter.reportPlaybackProgress()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        viewModel._playerState.value = viewModel._playerState.value.copy(
            isLoading = false,
            isPlaying = false,
            errorMessage = error.message ?: "Playback error occurred"
        )
        // A forced remote stop is sent only if a start was reported earlier.
        if (viewModel.playbackReporter.hasReportedStart) {
            viewModel.playbackReporter.reportPlaybackStopped(forceRemoteStop = true)
        }
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // A negative duration, as when it is unknown, is stored here as 0, unlike the ready
        // handler, which keeps the old value.
        viewModel._playerState.value = viewModel._playerState.value.copy(
            currentPosition = newPosition.positionMs,
            duration = viewModel.exoPlayer?.duration?.takeIf { d -> d >= 0 } ?: 0L
        )
        // Only seeks cause a progress report; other discontinuity reasons just update the
        // position.
        if (reason == Player.DISCONTINUITY_REASON_SEEK && viewModel.playbackReporter.hasReportedStart) {
            viewModel.playbackReporter.reportPlaybackProgress()
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        // Apply pending selections, then refresh track info
        viewModel.applyPendingTrackSelectionsIfNeeded()
        viewModel.updateTrackInformation()
    }
}
