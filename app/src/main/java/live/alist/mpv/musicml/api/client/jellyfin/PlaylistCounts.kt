/*
 * Sets the playlist ref to the total reported by a playlist request with arguments 0 and 1.
 */
package live.alist.mpv.musicml.api.client.jellyfin

import android.util.Log

import java.net.SocketTimeoutException

import kotlin.jvm.internal.Ref

/**
 *    Desc: 获取歌单数量
 */
internal suspend fun JellyfinDatasourceServer.playlistCounts(playlist: Ref.ObjectRef<Int?>) {
    playlist.element = try {
        getPlaylistsServer(0, 1).totalRecordCount
    } catch (e: SocketTimeoutException) {
        Log.e("error", "加载歌单数量超时", e)
        // A null count replaces any earlier value here.
        null
    } catch (e: Exception) {
        Log.e("error", "加载歌单数量报错", e)
        null
    }
}
