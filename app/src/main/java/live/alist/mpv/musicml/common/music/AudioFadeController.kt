package live.alist.mpv.musicml.common.music

/**
 * Fades the volume in and out around play and pause; [fadeDurationMs] 0 turns fading off.
 */
class AudioFadeController {
    var fadeDurationMs: Long = 0L
}
