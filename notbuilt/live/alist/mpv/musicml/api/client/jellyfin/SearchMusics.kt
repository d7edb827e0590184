/*
 * Fills data.musics with the server's track search for text, saving the list through the local
 * music DAO first; any exception is logged and leaves null.
 */
package live.alist.mpv.musicml.api.client.jellyfin

import android.util.Log
import live.alist.mpv.musicml.entity.data.SearchData
import java.net.SocketTimeoutException

internal suspend fun searchMusics(data: SearchData, server: JellyfinDatasourceServer, text: String) {
    data.musics = try {
        val list = server.searchMusicFlowList(text)
        // Cache the found tracks locally before handing them to the search result
        server.db.getMusicDao().saveDataBatch(list)
        list
    } catch (e: SocketTimeoutException) {
        Log.e("error", "加载音乐超时", e)
        null
    } catch (e: Exception) {
        // A failure in the save also lands here, so data.musics becomes null even when the search
        // itself succeeded.
        Log.e("error", "加载音乐报错", e)
        null
    }
}
