/*
 * Wraps a PlaylistDao_Impl and a PlaylistItemEntity as a function of a SQLiteConnection. classId 0
 * and 1 select two static PlaylistDao_Impl helpers, and any other value selects a third; each
 * helper receives the dao, the item and the connection.
 */
package live.alist.mpv.database.dao

import androidx.sqlite.SQLiteConnection

import live.alist.mpv.database.entities.PlaylistItemEntity

class PlaylistDao_ImplLambda4(
  val dao: PlaylistDao_Impl,
  val playlistItem: PlaylistItemEntity,
  val classId: Int,
) : Function1<SQLiteConnection, Any?> {
  override operator fun invoke(connection: SQLiteConnection): Any? = when (classId) {
      0 -> PlaylistDao_Impl.`$r8$lambda$WgiwMBXsO8qzNIgH8P3zad2y2BU`(dao, playlistItem, connection)
      1 -> PlaylistDao_Impl.`$r8$lambda$Xs5CXz607QtWfNm5V3f0I9gYxSo`(dao, playlistItem, connection)
      else -> PlaylistDao_Impl.`$r8$lambda$OrFD_RcMRRsKAUoabx80aiTcRKw`(dao, playlistItem, connection)
    }
}
