/*
 * Takes the genre total from an empty page's count; any exception is logged and returns null.
 */
package live.alist.mpv.musicml.api.client.plex

import android.util.Log

internal suspend fun PlexDatasourceServer.genresCount(): Int? =  try {
	 getGenreList(startIndex = 0, pageSize = 0).totalRecordCount
} catch (e: Exception) {
	Log.e("error", "加载流派数量报错", e)
	null
}
