package live.alist.mpv.musicml.api.client.jellyfin

import android.util.Log
import live.alist.mpv.musicml.entity.data.SearchData
import java.net.SocketTimeoutException

internal suspend fun searchArtists(data: SearchData, server: JellyfinDatasourceServer, text: String) {
    // If fetching or saving throws, artists becomes null, dropping any fetched results rather than
    // keeping them.
    data.artists = try {
        val list = server.searchArtistFlowList(text)
        // Cache the found artists locally before handing them to the search result
        server.saveBatchArtist(list)
        list
    } catch (e: SocketTimeoutException) {
        Log.e("error", "加载艺术家超时", e)
        null
    } catch (e: Exception) {
        Log.e("error", "加载艺术家报错", e)
        null
    }
}
