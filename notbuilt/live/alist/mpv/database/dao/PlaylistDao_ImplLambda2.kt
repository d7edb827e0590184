/*
 * Wraps a PlaylistDao_Impl and a PlaylistEntity as a function of a SQLiteConnection. classId picks
 * one of three static PlaylistDao_Impl helpers, each receiving the dao, the playlist and the
 * connection.
 */
package live.alist.mpv.database.dao

import androidx.sqlite.SQLiteConnection

import live.alist.mpv.database.entities.PlaylistEntity

class PlaylistDao_ImplLambda2(
  val dao: PlaylistDao_Impl,
  val playlist: PlaylistEntity,
  val classId: Int,
) : Function1<SQLiteConnection, Any?> {
  override operator fun invoke(connection: SQLiteConnection): Any? = when (classId) {
      0 -> PlaylistDao_Impl.`$r8$lambda$4kD9BJiqrKSZUUwQjbClPnA9XiE`(dao, playlist, connection)
      1 -> PlaylistDao_Impl.`$r8$lambda$jhqiRals7_7lBwo3uaoSCLp9fBc`(dao, playlist, connection)
      else -> PlaylistDao_Impl.`$r8$lambda$N1So1f25YxL2ruu12qi_efpJGCk`(dao, playlist, connection)
    }
}
