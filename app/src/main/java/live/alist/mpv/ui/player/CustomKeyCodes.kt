package live.alist.mpv.ui.player

/**
 * Key codes the player sends to mpv as keypresses for gestures, so input.conf bindings and scripts
 * can react to them.
 */
enum class CustomKeyCodes(val keyCode: String) {
    DoubleTapLeft("0x10001"),
    DoubleTapCenter("0x10002"),
    DoubleTapRight("0x10003"),
    SingleTapCenter("0x10004"),
}
