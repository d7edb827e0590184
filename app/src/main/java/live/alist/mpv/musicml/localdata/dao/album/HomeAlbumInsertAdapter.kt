/*
 * Maps a HomeAlbum onto an insert into the HomeAlbum table: createQuery supplies the SQL, then
 * bind fills its four placeholders from one entity before each execution.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import live.alist.mpv.musicml.localdata.data.album.HomeAlbum

public class HomeAlbumInsertAdapter : EntityInsertAdapter<HomeAlbum>() {
  /**
   * The index column is backquoted because INDEX is an SQL keyword.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `HomeAlbum` (`albumId`,`connectionId`,`index`,`cachedAt`) VALUES (?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: HomeAlbum) {
    statement.bindText(1, entity.albumId)
    statement.bindLong(2, entity.connectionId.toLong())
    statement.bindLong(3, entity.index.toLong())
    statement.bindLong(4, entity.cachedAt)
  }
}
