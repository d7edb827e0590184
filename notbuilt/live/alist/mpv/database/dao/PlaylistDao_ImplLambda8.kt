/*
 * Two-Int function wrapper shared by database and text-rendering callers. classId 0, 2 and any
 * other value pass both Ints and the input, cast to SQLiteConnection, to PlaylistDao_Impl helpers,
 * while classId 1 reads the input as a MeasureCacheItem.
 */
package live.alist.mpv.database.dao

import androidx.sqlite.SQLiteConnection

import io.github.rosemoe.sora.widget.rendering.MeasureCacheItem

class PlaylistDao_ImplLambda8(
  val playlistId: Int,
  val favoriteFlag: Int,
  val classId: Int,
) : Function1<Any?, Any?> {
  override operator fun invoke(input: Any?): Any? = when (classId) {
      0 -> PlaylistDao_Impl.`$r8$lambda$EXD35fZJTOG3AK3axfQtrazy5fA`(playlistId, favoriteFlag, input as SQLiteConnection)
      1 -> {
        // Whether the cached line lies within the inclusive range
        val line = (input as MeasureCacheItem).line
        playlistId <= line && line <= favoriteFlag
      }
      2 -> PlaylistDao_Impl.`$r8$lambda$xw95TyuGEMiyQDOSwu5AsxX1Pkw`(playlistId, favoriteFlag, input as SQLiteConnection)
      else -> PlaylistDao_Impl.`$r8$lambda$kAzHmVvEp_p4z5DqUEryxnrnEhI`(playlistId, favoriteFlag, input as SQLiteConnection)
    }
}
