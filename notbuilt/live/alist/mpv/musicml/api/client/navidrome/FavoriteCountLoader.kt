/*
 * Reads the total record count of the server's music list, requested with its last argument set to
 * true, into a shared Ref, or null on any exception.
 */
package live.alist.mpv.musicml.api.client.navidrome

import android.util.Log
import kotlin.jvm.internal.Ref

internal class FavoriteCountLoader(
    private val favoriteCount: Ref.ObjectRef<Int?>,
    private val server: NavidromeDatasourceServer,
) {
    suspend fun invoke() {
        try {
            val res = server.getServerMusicList(0, 1, null, null, null, true)
            favoriteCount.element = res.totalRecordCount
        } catch (e: Exception) {
            Log.e("error", "加载收藏数量报错", e)
            favoriteCount.element = null
        }
    }
}
