/*
 * Fills data.albums with the server's album search for text, saving the list through the local
 * album DAO first; any exception is logged and leaves null instead of propagating.
 */
package live.alist.mpv.musicml.api.client.jellyfin

import android.util.Log
import live.alist.mpv.musicml.entity.data.SearchData
import java.net.SocketTimeoutException

internal suspend fun searchAlbums(data: SearchData, server: JellyfinDatasourceServer, text: String) {
    data.albums = try {
        val list = server.searchAlbumFlowList(text)
        // Cache the found albums locally before handing them to the search result
        server.db.getAlbumDao().saveDataBatch(list)
        list
    } catch (e: SocketTimeoutException) {
        Log.e("error", "加载专辑超时", e)
        null
    } catch (e: Exception) {
        Log.e("error", "加载专辑报错", e)
        null
    }
}
