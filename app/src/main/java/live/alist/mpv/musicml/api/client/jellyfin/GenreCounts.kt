/*
 * Sets the genre ref to the genre list total, or to null after any exception.
 */
package live.alist.mpv.musicml.api.client.jellyfin

import android.util.Log

import kotlin.jvm.internal.Ref

/**
 *    Desc: 获取流派数量
 */
internal suspend fun JellyfinDatasourceServer.genreCounts(genres: Ref.ObjectRef<Int?>) {
    genres.element = try {
        getGenreList(0, 0).totalRecordCount
    } catch (e: Exception) {
        Log.e("error", "加载流派数量报错", e)
        null
    }
}
