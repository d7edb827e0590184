/*
 * An internal twin that sets the view model's danmaku session state to null.
 */
package live.alist.mpv.ui.player

internal fun PlayerViewModel.clearDanmakuSessionFallback() {
    _danmakuSession.value = null
}
