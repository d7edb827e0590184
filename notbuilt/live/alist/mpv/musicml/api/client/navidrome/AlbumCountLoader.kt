/*
 * Fetches the total record count of the server's album list into a shared Ref, which the caller
 * reads once invoke has returned.
 */
package live.alist.mpv.musicml.api.client.navidrome

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

internal class AlbumCountLoader(
    private val albumCount: Ref.ObjectRef<Int?>,
    private val server: NavidromeDatasourceServer,
) {
    suspend fun invoke() {
        try {
            val res = server.getServerAlbumList(1, 0)
            albumCount.element = res.totalRecordCount
        } catch (e: SocketTimeoutException) {
            Log.e("error", "加载专辑数量超时", e)
            // Both failure branches store null, so the Ref never keeps an earlier count after a
            // failed request.
            albumCount.element = null
        } catch (e: Exception) {
            Log.e("error", "加载专辑数量报错", e)
            albumCount.element = null
        }
    }
}
