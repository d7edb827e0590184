package live.alist.mpv.musicml.common.music

import androidx.media3.common.Player
import kotlinx.coroutines.delay

/**
 * Fades the volume in and out around play and pause; [fadeDurationMs] 0 turns fading off.
 */
class AudioFadeController {
    var fadeDurationMs: Long = 0L

    /** Starts [player] at volume 0 and raises it to full over [fadeDurationMs]. */
    suspend fun fadeIn(player: Player) {
        if (fadeDurationMs <= 0L) {
            player.volume = 1f
            player.play()
            return
        }
        player.volume = 0f
        player.play()
        ramp(player, 0f, 1f)
    }

    /** Lowers the volume of [player] to 0 over [fadeDurationMs], then pauses it at full volume. */
    suspend fun fadeOut(player: Player) {
        if (fadeDurationMs > 0L) ramp(player, player.volume, 0f)
        player.pause()
        player.volume = 1f
    }

    private suspend fun ramp(player: Player, from: Float, to: Float) {
        val steps = (fadeDurationMs / STEP_MS).coerceAtLeast(1L)
        for (i in 1..steps) {
            delay(STEP_MS)
            player.volume = from + (to - from) * i / steps
        }
    }

    private companion object {
        const val STEP_MS = 50L
    }
}
