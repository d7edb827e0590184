/*
 * Fetches a danmaku session through the view model on every call, unconditionally.
 */
package live.alist.mpv.ui.player

import kotlinx.coroutines.CoroutineScope

class FetchDanmakuForNewTitle(private val model: PlayerViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.fetchDanmakuSession()
    }
}
