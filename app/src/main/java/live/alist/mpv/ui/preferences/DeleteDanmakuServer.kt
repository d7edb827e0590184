package live.alist.mpv.ui.preferences

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.database.entities.DanmakuServerEntity
import live.alist.mpv.domain.danmu.DanmakuServerRepository

/** Removes [server] from the repository. */
internal fun deleteDanmakuServer(
    danmakuServerRepository: DanmakuServerRepository,
    server: DanmakuServerEntity,
): suspend CoroutineScope.() -> Unit = {
    danmakuServerRepository.deleteServer(server)
}
