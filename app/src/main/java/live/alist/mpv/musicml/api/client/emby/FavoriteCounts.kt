/*
 * Writes the favorite song count for the current user into the ref, returning Unit on success or
 * the Log.e result on failure.
 */
package live.alist.mpv.musicml.api.client.emby

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

suspend fun EmbyDatasourceServer.favoriteCounts(favorites: Ref.ObjectRef<Int?>): Any {
    return try {
        val data = embyApiClient.itemApi().getCounts(userId = userId, isFavorite = true)
        // Only songCount is kept; on any exception the ref keeps its previous value.
        favorites.element = data.songCount
        Unit
    }catch (e : SocketTimeoutException) {
        Log.e("error","加载收藏数量超时",e)
    }catch (e : Exception){
        Log.e("error","加载收藏数量报错",e)
    }
}
