/*
 * Searches artists, saves them through saveBatchArtist, and sets the list on the search result, or
 * null when anything throws.
 */
package live.alist.mpv.musicml.api.client.emby

import android.util.Log

import java.net.SocketTimeoutException

import live.alist.mpv.musicml.entity.data.SearchData

internal suspend fun EmbyDatasourceServer.searchArtistsInto(searchData: SearchData, search: String) {
    val artists = try {
        val result = searchArtistFlowList(search)
        saveBatchArtist(result)
        result
    } catch (e: SocketTimeoutException) {
        Log.e("error", "加载艺术家超时", e)
        null
    } catch (e: Exception) {
        Log.e("error", "加载艺术家报错", e)
        null
    }
    // This assignment also runs after a failure, so a null replaces any artists left from an
    // earlier search.
    searchData.artists = artists
}
