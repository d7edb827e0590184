/*
 * Stores the song count from a counts request for userId, with its second argument set to true.
 */
package live.alist.mpv.musicml.api.client.jellyfin

import android.util.Log

import java.net.SocketTimeoutException

import kotlin.jvm.internal.Ref

/**
 *    Desc: 获取收藏数量
 */
internal suspend fun JellyfinDatasourceServer.favoriteCounts(favorite: Ref.ObjectRef<Int?>): Any = try {
    favorite.element = jellyfinApiClient.itemApi().getCounts(userId, true).songCount
    // Reached only on success; a thrown exception leaves the ref untouched.
    Unit
} catch (e: SocketTimeoutException) {
    Log.e("error", "加载收藏数量超时", e)
} catch (e: Exception) {
    Log.e("error", "加载收藏数量报错", e)
}
