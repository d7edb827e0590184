/*
 * Reads the artist total from a zero-size first page, logging timeouts separately and returning
 * null on failure.
 */
package live.alist.mpv.musicml.api.client.plex

import android.util.Log
import java.net.SocketTimeoutException

internal suspend fun PlexDatasourceServer.artistCount(): Int? = try {
	getArtistList(0, 0).totalRecordCount
} catch (e: SocketTimeoutException) {
	Log.e("error", "加载艺术家数量超时", e)
	null
} catch (e: Exception) {
	Log.e("error", "加载艺术家数量报错", e)
	null
}
