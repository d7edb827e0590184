/*
 * Reads the music total by asking for a page of size 0 and keeping only totalRecordCount.
 */
package live.alist.mpv.musicml.api.client.plex

import android.util.Log
import java.net.SocketTimeoutException

internal suspend fun PlexDatasourceServer.musicCount(): Int? = try {
	getServerMusicList(startIndex = 0, pageSize = 0).totalRecordCount
} catch (e: SocketTimeoutException) {
	Log.e("error", "加载音乐数量超时", e)
	null
} catch (e: Exception) {
	Log.e("error", "加载音乐数量报错", e)
	null
}
