/*
 * Calls getPlaylistsServer with both arguments zero and keeps only totalRecordCount as the
 * playlist count.
 */
package live.alist.mpv.musicml.api.client.plex

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

suspend fun loadPlaylistCount(
    playlist:  Ref.ObjectRef<Int?>,
    server: PlexDatasourceServer
) {
    var count1: Int? = null

    try {
        val response1 = server.getPlaylistsServer(0, 0)
        count1 = response1.totalRecordCount
    } catch (e: SocketTimeoutException) {
        Log.e("error", "加载歌单数量超时", e)
    } catch (e: Exception) {
        Log.e("error", "加载歌单数量报错", e)
    }

    // This is assigned after the try, so a timeout or any other error leaves the holder set to
    // null.
    playlist.element = count1
}
