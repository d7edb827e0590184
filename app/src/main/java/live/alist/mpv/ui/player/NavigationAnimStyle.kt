package live.alist.mpv.ui.player

/**
 * Screen and tab transition styles; MainActivityKt.screenNavTransition and
 * MainScreenKt.buildNavTransition give each its animation.
 */
enum class NavigationAnimStyle {
    None,
    Minimal,
    FlipFade,
    Depth,
    Elastic,
    Default,
}
