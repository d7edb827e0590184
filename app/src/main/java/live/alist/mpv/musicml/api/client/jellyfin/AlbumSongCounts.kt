/*
 * Fills two caller-owned refs with the album and song totals from one counts request; failures are
 * only logged.
 */
package live.alist.mpv.musicml.api.client.jellyfin

import android.util.Log

import java.net.SocketTimeoutException

import kotlin.jvm.internal.Ref

/**
 *    Desc: 获取专辑、歌曲数量
 */
internal suspend fun JellyfinDatasourceServer.albumSongCounts(
    album: Ref.ObjectRef<Int?>,
    music: Ref.ObjectRef<Int?>
): Any = try {
    jellyfinApiClient.itemApi().getCounts(userId).also { counts ->
        album.element = counts.albumCount
        music.element = counts.songCount
    }
    // Unit is the success result; both refs stay unchanged if the request throws.
    Unit
} catch (e: SocketTimeoutException) {
    Log.e("error", "加载数量超时", e)
} catch (e: Exception) {
    Log.e("error", "加载数量报错", e)
}
