/*
 * Stores the total record count of the server's artist list in a shared Ref, which the caller
 * reads once invoke has returned.
 */
package live.alist.mpv.musicml.api.client.navidrome

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

internal class ArtistCountLoader(
    private val artistCount: Ref.ObjectRef<Int?>,
    private val server: NavidromeDatasourceServer,
) {
    suspend fun invoke() {
        try {
            val res = server.getArtistList(0, 1)
            artistCount.element = res.totalRecordCount
        } catch (e: SocketTimeoutException) {
            Log.e("error", "加载艺术家数量超时", e)
            // A timeout and any other exception both end with null here, replacing any count
            // already in the Ref.
            artistCount.element = null
        } catch (e: Exception) {
            Log.e("error", "加载艺术家数量报错", e)
            artistCount.element = null
        }
    }
}
