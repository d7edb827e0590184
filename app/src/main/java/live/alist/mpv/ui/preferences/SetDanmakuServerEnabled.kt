package live.alist.mpv.ui.preferences

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.database.entities.DanmakuServerEntity
import live.alist.mpv.domain.danmu.DanmakuServerRepository

/** Stores [server] with its enabled flag set to [enabled]. */
internal fun setDanmakuServerEnabled(
    danmakuServerRepository: DanmakuServerRepository,
    server: DanmakuServerEntity,
    enabled: Boolean,
): suspend CoroutineScope.() -> Unit = {
    danmakuServerRepository.updateServer(server.copy(isEnabled = enabled))
}
