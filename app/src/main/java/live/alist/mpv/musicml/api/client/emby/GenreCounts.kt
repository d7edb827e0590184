/*
 * Sets the ref to the genre total, or to null after logging any exception, timeouts included.
 */
package live.alist.mpv.musicml.api.client.emby

import android.util.Log
import kotlin.jvm.internal.Ref

suspend fun EmbyDatasourceServer.genreCounts(genres: Ref.ObjectRef<Int?>) {
    genres.element = try {
        getGenreList(0, 0).totalRecordCount
    } catch (e : Exception){
        Log.e("error","加载流派数量报错",e)
        null
    }
}
