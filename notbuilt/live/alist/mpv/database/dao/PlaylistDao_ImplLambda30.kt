/*
 * Captures a query string and a list; when invoked with a SQLiteConnection, it hands all three to
 * a static helper chosen by classId. 0 goes to PlaylistDao_Impl, 1 to 3 go to
 * VideoMetadataDao_Impl, 4 goes to ArtistDao_Impl, 5 and 6 go to XyMusicDao_Impl, and any other
 * value goes to ProgressDao_Impl.
 */
package live.alist.mpv.database.dao

import androidx.sqlite.SQLiteConnection

import live.alist.mpv.musicml.localdata.dao.music.ArtistDao_Impl
import live.alist.mpv.musicml.localdata.dao.music.XyMusicDao_Impl
import live.alist.mpv.musicml.localdata.dao.progress.ProgressDao_Impl

class PlaylistDao_ImplLambda30(
  val classId: Int,
  val query: String,
  val items: List<*>,
) : Function1<SQLiteConnection, Any?> {
  /**
   * An unlisted classId falls through to the ProgressDao_Impl helper rather than failing.
   */
  override operator fun invoke(connection: SQLiteConnection): Any? = when (classId) {
      0 -> PlaylistDao_Impl.`$r8$lambda$Fb9OKHE96cG_H9wbWCsKzTzQw1o`(query, items, connection)
      1 -> VideoMetadataDao_Impl.`$r8$lambda$NQAuF0wzbOU6pzLvOeC8aGv_c8Q`(query, items, connection)
      2 -> VideoMetadataDao_Impl.`$r8$lambda$1GOglGrSjrgeizZJgBOOCYJ8gPo`(query, items, connection)
      3 -> VideoMetadataDao_Impl.`$r8$lambda$JbNQizThv73V5zjFBrgwNQ2gbw8`(query, items, connection)
      4 -> ArtistDao_Impl.`$r8$lambda$YHsnzu3ztAm7GuwstZgg_d7M0IA`(query, items, connection)
      5 -> XyMusicDao_Impl.`$r8$lambda$1kFhUOIZuOvfSORmUXjrHCvU9bM`(query, items, connection)
      6 -> XyMusicDao_Impl.`$r8$lambda$KOGHLOGDmmf0ZmjDj6R5_elOlu4`(query, items, connection)
      else -> ProgressDao_Impl.`$r8$lambda$5Zp7_11na8fvat_naqP2ziOIQB0`(query, items, connection)
    }
}
