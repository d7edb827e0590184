package live.alist.mpv.preferences

/** How the player controls appear and disappear. */
enum class ControlsAnimStyle {
    Slide,
    Fade,
}
