/*
 * Searches music on the server, batch-saves the results to the database, then passes them to
 * searchData; a timeout or any other exception is logged and yields null instead.
 */
package live.alist.mpv.musicml.api.client.plex

import android.util.Log

import java.net.SocketTimeoutException

import live.alist.mpv.musicml.entity.data.SearchData

internal suspend fun PlexDatasourceServer.loadSearchMusic(
    searchData: SearchData,
    search: String
) {
    val musics = try {
        searchMusicFlowList(search).apply {
            // The save runs inside the try, so a failing save also gives searchData null.
            db.getMusicDao().saveDataBatch(this)
        }
    } catch (e: SocketTimeoutException) {
        Log.e("error", "加载音乐超时", e)
        null
    } catch (e: Exception) {
        Log.e("error", "加载音乐报错", e)
        null
    }
    searchData.setMusics(musics)
}
