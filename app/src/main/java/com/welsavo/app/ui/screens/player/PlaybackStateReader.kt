/*
 * Reads one value from the view model's player on each call: kind 0 gives the current position in
 * milliseconds, or 0L with no player, and any other kind gives whether playback is paused, true
 * when no player exists.
 */
package com.welsavo.app.ui.screens.player

import androidx.media3.common.Player

internal class PlaybackStateReader(private val viewModel: PlayerViewModel, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val player: Player? = viewModel.exoPlayer
                player?.currentPosition ?: 0L
            }
            else -> {
                val player: Player? = viewModel.exoPlayer
                !(player?.playWhenReady ?: false)
            }
        }
    }
}
