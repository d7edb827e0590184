/*
 * Holds three Ints and passes them, with the connection, to one of two static PlaylistDao_Impl
 * helpers: classId 0 picks the first, and any other value picks the second.
 */
package live.alist.mpv.database.dao

import androidx.sqlite.SQLiteConnection

class PlaylistDao_ImplLambda23(
  val id: Int,
  val value: Int,
  val totalDuration: Int,
  val classId: Int,
) : Function1<SQLiteConnection, Any?> {
  override operator fun invoke(connection: SQLiteConnection): Any? = when (classId) {
      0 -> PlaylistDao_Impl.`$r8$lambda$SANQ18NjipQzdGNiDF0qUjKPudY`(id, value, totalDuration, connection)
      else -> PlaylistDao_Impl.`$r8$lambda$C_FIdVxllw5a9F9S1L2fQTTt8Qg`(id, value, totalDuration, connection)
    }
}
