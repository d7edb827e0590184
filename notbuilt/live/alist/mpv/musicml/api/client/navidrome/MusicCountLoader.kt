/*
 * Puts the total record count of the server's music list, requested with only two arguments, into
 * a shared Ref that the caller reads after invoke returns.
 */
package live.alist.mpv.musicml.api.client.navidrome

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

internal class MusicCountLoader(
    private val musicCount: Ref.ObjectRef<Int?>,
    private val server: NavidromeDatasourceServer,
) {
    suspend fun invoke() {
        try {
            val musicRes = server.getServerMusicList(0, 1)
            musicCount.element = musicRes.totalRecordCount
        } catch (e: SocketTimeoutException) {
            Log.e("error", "加载音乐数量超时", e)
            // Null replaces any earlier count on failure, whether the request timed out or threw
            // another exception.
            musicCount.element = null
        } catch (e: Exception) {
            Log.e("error", "加载音乐数量报错", e)
            musicCount.element = null
        }
    }
}
