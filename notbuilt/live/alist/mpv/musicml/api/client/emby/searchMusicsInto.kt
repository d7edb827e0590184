/*
 * Searches music, saves the results to the local music store in one batch, and sets them on the
 * shared search result.
 */
package live.alist.mpv.musicml.api.client.emby

import android.util.Log

import java.net.SocketTimeoutException

import live.alist.mpv.musicml.entity.data.SearchData

internal suspend fun EmbyDatasourceServer.searchMusicsInto(searchData: SearchData, search: String) {
    val musics = try {
        val result = searchMusicFlowList(search)
        db.musicDao.saveDataBatch(result)
        result
    } catch (e: SocketTimeoutException) {
        // Timeouts get their own log message, but like any other error they leave the music list
        // null.
        Log.e("error", "加载音乐超时", e)
        null
    } catch (e: Exception) {
        Log.e("error", "加载音乐报错", e)
        null
    }
    searchData.musics = musics
}
