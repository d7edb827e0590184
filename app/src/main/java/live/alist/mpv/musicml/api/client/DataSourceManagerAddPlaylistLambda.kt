/*
 * Adds a playlist named name through the manager's data source server, returning false when no
 * server is set.
 */
package live.alist.mpv.musicml.api.client

internal class DataSourceManagerAddPlaylistLambda(
  private val manager: DataSourceManager,
  private val name: String,
) {
  suspend operator fun invoke(): Boolean = manager.dataSourceServer?.addPlaylist(name) ?: false
}
