/*
 * One function type serves two callers. The String constructor sets classId 0 and sends the input,
 * cast to SQLiteConnection, to a PlaylistDao_Impl helper. The List constructor sets classId 1 and
 * sends the input, cast to DrawScope, to a UI controls helper.
 */
package live.alist.mpv.database.dao

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.sqlite.SQLiteConnection

import live.alist.mpv.ui.player.controls.components.`$r8$lambda$A3PkdRHlJ3gJiIn4zXyWu9OstCA`

/**
 * The constructor is private, so classId and the type of argument always match: 0 holds a String,
 * and 1 holds a List.
 */
class PlaylistDao_ImplLambda3 private constructor(
  val classId: Int,
  val playlistId: Long,
  val otherLong: Long,
  val value: Int,
  val argument: Any?,
) : Function1<Any?, Any?> {
  /**
   * The parameter order differs from the primary constructor: value comes before otherLong here.
   */
  constructor(text: String, playlistId: Long, value: Int, otherLong: Long) :
      this(0, playlistId, otherLong, value, text)

  constructor(list: List<*>, playlistId: Long, value: Int, otherLong: Long) :
      this(1, playlistId, otherLong, value, list)

  override operator fun invoke(input: Any?): Any? = when (classId) {
      0 -> PlaylistDao_Impl.`$r8$lambda$AOmqwW1HJhzZ5mZy_o_gEAZstgk`(playlistId, otherLong, value, argument as String, input as SQLiteConnection)
      else -> `$r8$lambda$A3PkdRHlJ3gJiIn4zXyWu9OstCA`(argument as List<*>, playlistId, value, otherLong, input as DrawScope)
    }
}
