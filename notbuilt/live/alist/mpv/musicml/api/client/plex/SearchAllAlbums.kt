/*
 * Runs an album search on the server and puts the matching list into searchData.albums. If the
 * search or the save throws, it stores null instead.
 */
package live.alist.mpv.musicml.api.client.plex

import android.util.Log
import java.net.SocketTimeoutException
import live.alist.mpv.musicml.entity.data.SearchData

suspend fun searchAllAlbums(
    searchData: SearchData,
    server: PlexDatasourceServer,
    search: String
) {
    // Albums found are cached in the local database before being returned
    searchData.albums = try {
        val response1 = server.searchAlbumFlowList(search)
        // If this save throws, the fetched albums are dropped as well, because the catch yields
        // null.
        server.db.albumDao.saveDataBatch(response1)
        response1
    } catch (e: SocketTimeoutException) {
        Log.e("error", "加载专辑超时", e)
        null
    } catch (e: Exception) {
        Log.e("error", "加载专辑报错", e)
        null
    }
}
