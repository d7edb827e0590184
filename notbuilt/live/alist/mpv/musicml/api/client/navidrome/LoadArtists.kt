/*
 * Searches the server for artists matching the query, batch-saves them, and assigns the list to
 * searchData.artists.
 */
package live.alist.mpv.musicml.api.client.navidrome

import android.util.Log
import java.net.SocketTimeoutException
import live.alist.mpv.musicml.entity.data.SearchData

suspend fun loadArtists(searchData: SearchData, server: NavidromeDatasourceServer, search:String){
    searchData.artists = try {
        val artists = server.searchArtistFlowList(search)
        // If saving throws, the fetched list is discarded and artists becomes null.
        server.saveBatchArtist(artists)
        artists
    } catch (timeoutException: SocketTimeoutException) {
        Log.e("error", "加载艺术家超时", timeoutException)
        null
    } catch (exception:Exception){
        Log.e("error", "加载艺术家报错", exception)
        null
    }

}
