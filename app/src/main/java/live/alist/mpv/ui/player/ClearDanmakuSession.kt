/*
 * Clears the danmaku session by setting the view model's session state to null.
 */
package live.alist.mpv.ui.player

fun PlayerViewModel.clearDanmakuSession() {
    _danmakuSession.value = null
}
