/*
 * Sets the ref to the artist total from an artist list request, or to null after logging any
 * failure.
 */
package live.alist.mpv.musicml.api.client.emby

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

suspend fun EmbyDatasourceServer.artistCounts(artists: Ref.ObjectRef<Int?>) {
    artists.element = try{
        // Only the total record count is used; the returned items are ignored.
        getArtistList(0, 0, null, null).totalRecordCount
    }catch (e : SocketTimeoutException){
        Log.e("error","加载艺术家数量超时",e)
        null
    }catch (e : Exception){
        Log.e("error","加载艺术家数量报错",e)
        null
    }
}
