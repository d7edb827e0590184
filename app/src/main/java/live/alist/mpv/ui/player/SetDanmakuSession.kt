/*
 * Publishes the given danmaku session through the view model's session state.
 */
package live.alist.mpv.ui.player

import com.dravinor.danmaku.api.DanmakuSession

fun PlayerViewModel.setDanmakuSession(session: DanmakuSession) {
    _danmakuSession.value = session
}
