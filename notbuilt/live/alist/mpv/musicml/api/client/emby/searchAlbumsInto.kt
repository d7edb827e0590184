/*
 * Searches albums, saves the results to the local album store in one batch, and sets them on the
 * given search result.
 */
package live.alist.mpv.musicml.api.client.emby

import android.util.Log

import java.net.SocketTimeoutException

import live.alist.mpv.musicml.entity.data.SearchData

internal suspend fun EmbyDatasourceServer.searchAlbumsInto(searchData: SearchData, search: String) {
    val albums = try {
        val result = searchAlbumFlowList(search)
        // If this save throws, the search results are dropped as well, because the catch returns
        // null.
        db.albumDao.saveDataBatch(result)
        result
    } catch (e: SocketTimeoutException) {
        Log.e("error", "加载专辑超时", e)
        null
    } catch (e: Exception) {
        Log.e("error", "加载专辑报错", e)
        null
    }
    searchData.albums = albums
}
