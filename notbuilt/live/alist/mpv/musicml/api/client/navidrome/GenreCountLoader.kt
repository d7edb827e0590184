/*
 * Copies the total record count of the server's genre list into a shared Ref; any exception is
 * logged and leaves null there instead.
 */
package live.alist.mpv.musicml.api.client.navidrome

import android.util.Log
import kotlin.jvm.internal.Ref

internal class GenreCountLoader(
    private val genreCount: Ref.ObjectRef<Int?>,
    private val server: NavidromeDatasourceServer,
) {
    suspend fun invoke() {
        try {
            val res = server.getGenreList(0, 1)
            genreCount.element = res.totalRecordCount
        } catch (e: Exception) {
            Log.e("error", "加载流派数量报错", e)
            genreCount.element = null
        }
    }
}
