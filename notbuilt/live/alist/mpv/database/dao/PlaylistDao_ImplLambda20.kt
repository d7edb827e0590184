/*
 * Wraps a PlaylistDao_Impl and a list as a function of a SQLiteConnection. classId 0 calls one
 * static PlaylistDao_Impl helper, and any other value calls the other.
 */
package live.alist.mpv.database.dao

import androidx.sqlite.SQLiteConnection

class PlaylistDao_ImplLambda20(
  val dao: PlaylistDao_Impl,
  val items: List<*>,
  val classId: Int,
) : Function1<SQLiteConnection, Any?> {
  override operator fun invoke(connection: SQLiteConnection): Any? = when (classId) {
      0 -> PlaylistDao_Impl.`$r8$lambda$Q_JkvdQEk6zG5AW0f_czR2sNN_U`(dao, items, connection)
      else -> PlaylistDao_Impl.`$r8$lambda$Z8nMdc7wYZCiZAcn9fV36zk2OSU`(dao, items, connection)
    }
}
