/*
 * Runs an artist search on the server and puts the results into searchData.artists. If the search
 * or the save throws, it stores null instead.
 */
package live.alist.mpv.musicml.api.client.plex

import android.util.Log
import java.net.SocketTimeoutException
import live.alist.mpv.musicml.entity.data.SearchData

suspend fun searchAllArtists(
    searchData: SearchData,
    server: PlexDatasourceServer,
    search: String
) {
    // Artists found are saved locally before being returned
    searchData.artists = try {
        val response1 = server.searchArtistFlowList(search)
        // A failure here also discards the fetched artists, because both catch branches yield
        // null.
        server.saveBatchArtist(response1)
        response1
    } catch (e: SocketTimeoutException) {
        Log.e("error", "加载艺术家超时", e)
        null
    } catch (e: Exception) {
        Log.e("error", "加载艺术家报错", e)
        null
    }
}
