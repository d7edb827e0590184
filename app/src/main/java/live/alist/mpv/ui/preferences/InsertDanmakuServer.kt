package live.alist.mpv.ui.preferences

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.database.entities.DanmakuServerEntity
import live.alist.mpv.domain.danmu.DanmakuServerRepository

/** Adds a new, enabled danmaku server with the given [name] and [url]. */
internal fun insertDanmakuServer(
    danmakuServerRepository: DanmakuServerRepository,
    name: String,
    url: String,
): suspend CoroutineScope.() -> Unit = {
    danmakuServerRepository.insertServer(DanmakuServerEntity(0, name, url, true, false))
}
