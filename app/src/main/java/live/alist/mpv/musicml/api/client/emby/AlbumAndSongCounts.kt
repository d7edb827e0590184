package live.alist.mpv.musicml.api.client.emby

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

suspend fun EmbyDatasourceServer.albumAndSongCounts(
    album: Ref.ObjectRef<Int?>,
    music: Ref.ObjectRef<Int?>
): Any {
    // On any exception neither ref is written, and the caller gets the Log.e result instead of
    // Unit.
    return try {
        val data = embyApiClient.itemApi().getCounts(userId = userId)
        album.element = data.albumCount
        music.element = data.songCount
        Unit
    }catch (e : SocketTimeoutException) {
        Log.e("error","加载数量超时",e)
    }catch (e : Exception){
        Log.e("error","加载数量报错",e)
    }
}
