/*
 * Takes the favorite total from an empty page; exceptions are logged, giving null.
 */
package live.alist.mpv.musicml.api.client.plex

import android.util.Log

internal suspend fun PlexDatasourceServer.favoriteCount(): Int? = try {
	getFavoriteMusicList(0, 0).totalRecordCount
} catch (e: Exception) {
	Log.e("error", "加载收藏数量报错", e)
	null
}
