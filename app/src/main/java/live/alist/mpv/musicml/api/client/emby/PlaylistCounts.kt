/*
 * Sets the ref to the server playlist total, or to null after logging a failure.
 */
package live.alist.mpv.musicml.api.client.emby

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

suspend fun EmbyDatasourceServer.playlistCounts(playlist: Ref.ObjectRef<Int?>) {
    playlist.element = try {
        getPlaylistsServer(0, 0).totalRecordCount
    } catch (e : SocketTimeoutException){
        Log.e("error","加载歌单数量超时",e)
        null
    } catch (e : Exception){
        Log.e("error","加载歌单数量报错",e)
        null
    }
}
