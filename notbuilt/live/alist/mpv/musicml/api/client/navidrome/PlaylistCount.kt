package live.alist.mpv.musicml.api.client.navidrome

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

/**
 * Writes the server's playlist total into a Ref holder, or null if the request fails.
 */
internal suspend fun NavidromeDatasourceServer.loadPlaylistCount(playlist: Ref.ObjectRef<Int?>) {
    playlist.element =
            try {
                getPlaylistsServer(0, 1).totalRecordCount
            } catch (e: SocketTimeoutException) {
                // Timeouts are caught ahead of the general Exception branch; both yield null and
                // differ only in the log text.
                Log.e("error", "加载歌单数量超时", e)
                null
            } catch (e: Exception) {
                Log.e("error", "加载歌单数量报错", e)
                null
            }
}
