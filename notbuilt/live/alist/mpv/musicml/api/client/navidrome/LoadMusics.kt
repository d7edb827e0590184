/*
 * Searches the server for tracks matching the query, batch-saves them through the music DAO, and
 * assigns them to searchData.musics.
 */
package live.alist.mpv.musicml.api.client.navidrome

import android.util.Log
import java.net.SocketTimeoutException
import live.alist.mpv.musicml.entity.data.SearchData

suspend fun loadMusics(searchData: SearchData, server: NavidromeDatasourceServer, search:String){
    searchData.musics = try {
        val musics = server.searchMusicFlowList(search)
        // A failed save also sets musics to null, though the search succeeded.
        server.db.getMusicDao().saveDataBatch(musics)
        musics
    } catch (timeoutException: SocketTimeoutException) {
        Log.e("error", "加载音乐超时", timeoutException)
        null
    } catch (exception:Exception){
        Log.e("error", "加载音乐报错", exception)
        null
    }
}
