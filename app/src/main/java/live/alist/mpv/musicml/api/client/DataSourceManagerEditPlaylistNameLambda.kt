/*
 * Renames playlist id to name through the manager's data source server, returning false when no
 * server is set.
 */
package live.alist.mpv.musicml.api.client

import android.util.Log

internal class DataSourceManagerEditPlaylistNameLambda(
  private val manager: DataSourceManager,
  private val id: String,
  private val name: String,
) {
  suspend operator fun invoke(): Boolean {
    return try {
      manager.dataSourceServer?.editPlaylistName(id, name) ?: false
    } catch (e: Exception) {
      // Any exception from the server call is logged and turned into false, so callers never see
      // it thrown.
      Log.e("error", "编辑歌单名称失败", e)
      false
    }
  }
}
