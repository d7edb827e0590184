/*
 * Reads the server's album total by requesting an empty first page; any failure is logged and
 * yields null.
 */
package live.alist.mpv.musicml.api.client.plex

import android.util.Log
import java.net.SocketTimeoutException

internal suspend fun PlexDatasourceServer.albumCount(): Int? = try {
	getServerAlbumList(startIndex = 0, pageSize = 0).totalRecordCount
} catch (e: SocketTimeoutException) {
	Log.e("error", "加载专辑数量超时", e)
	null
} catch (e: Exception) {
	Log.e("error", "加载专辑数量报错", e)
	null
}
