/*
 * Lists the opening animations for video, each with a fixed English label.
 */
package live.alist.mpv.ui.player

enum class VideoOpenAnimation(val displayName: String) {
    Default("Default"),
    FadeDark("Fade from Black"),
    ZoomBurst("Zoom Burst"),
    SlideUp("Slide Up"),
    CinemaBars("Cinema Bars"),
    None("None")
}
