package live.alist.mpv.musicml.api.client.navidrome

import android.util.Log
import java.net.SocketTimeoutException
import live.alist.mpv.musicml.entity.data.SearchData

/**
 * Searches albums, caches the hits through the album DAO and stores them on searchData, or null on
 * failure.
 */
internal suspend fun NavidromeDatasourceServer.loadSearchAlbums(searchData: SearchData, search: String) {
    searchData.albums =
            try {
                val data = searchAlbumFlowList(search)
                // A failing save also yields null, discarding results the search already returned.
                db.albumDao.saveDataBatch(data)
                data
            } catch (e: SocketTimeoutException) {
                Log.e("error", "加载专辑超时", e)
                null
            } catch (e: Exception) {
                Log.e("error", "加载专辑报错", e)
                null
            }
}
