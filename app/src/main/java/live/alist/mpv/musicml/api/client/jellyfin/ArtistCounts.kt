/*
 * Sets the artist ref to the total reported by the artist list call.
 */
package live.alist.mpv.musicml.api.client.jellyfin

import android.util.Log

import java.net.SocketTimeoutException

import kotlin.jvm.internal.Ref

/**
 *    Desc: 获取艺术家数量
 */
internal suspend fun JellyfinDatasourceServer.artistCounts(artist: Ref.ObjectRef<Int?>) {
    artist.element = try {
        getArtistList(0, 0, null, null).totalRecordCount
    } catch (e: SocketTimeoutException) {
        // Unlike the album and song counts, a failure writes null and replaces any earlier value.
        Log.e("error", "加载艺术家数量超时", e)
        null
    } catch (e: Exception) {
        Log.e("error", "加载艺术家数量报错", e)
        null
    }
}
