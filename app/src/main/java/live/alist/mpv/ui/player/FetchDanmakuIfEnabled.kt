/*
 * Fetches a danmaku session through the view model only when enabled and no session is loaded yet.
 */
package live.alist.mpv.ui.player

import kotlinx.coroutines.CoroutineScope

class FetchDanmakuIfEnabled(
    private val enabled: Boolean,
    private val model: PlayerViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (enabled && model._danmakuSession.value == null) {
            model.fetchDanmakuSession()
        }
    }
}
