/*
 * Binds one XyAlbum into an update of the xy_album row whose itemId matches the entity. Parameters
 * 1 to 12 follow the insert adapter's column order and null handling, and parameter 13 feeds the
 * WHERE clause. The two adapters must therefore change together when xy_album gains or loses a
 * column.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import live.alist.mpv.musicml.localdata.data.album.XyAlbum

public class XyAlbumUpdateAdapter : EntityDeleteOrUpdateAdapter<XyAlbum>() {
  /**
   * With OR ABORT, a constraint failure aborts this statement and undoes its changes. If no row
   * has the itemId, the update matches nothing.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `xy_album` SET `itemId` = ?,`pic` = ?,`name` = ?,`artists` = ?,`artistIds` = ?,`genreIds` = ?,`connectionId` = ?,`year` = ?,`premiereDate` = ?,`ifPlaylist` = ?,`musicCount` = ?,`createTime` = ? WHERE `itemId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: XyAlbum) {
    statement.bindText(1, entity.itemId)
    val _tmpPic: String? = entity.pic
    if (_tmpPic == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpPic)
    }
    statement.bindText(3, entity.name)
    val _tmpArtists: String? = entity.artists
    if (_tmpArtists == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpArtists)
    }
    val _tmpArtistIds: String? = entity.artistIds
    if (_tmpArtistIds == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpArtistIds)
    }
    val _tmpGenreIds: String? = entity.genreIds
    if (_tmpGenreIds == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpGenreIds)
    }
    statement.bindLong(7, entity.connectionId.toLong())
    val _tmpYear: Int? = entity.year
    if (_tmpYear == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpYear.toLong())
    }
    val _tmpPremiereDate: Long? = entity.premiereDate
    if (_tmpPremiereDate == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpPremiereDate)
    }
    val _tmp: Int = if (entity.ifPlaylist) 1 else 0
    statement.bindLong(10, _tmp.toLong())
    statement.bindLong(11, entity.musicCount.toLong())
    statement.bindLong(12, entity.createTime)
    // The same itemId fills the WHERE key, so the SET of itemId writes back the value the row
    // already has; for example, itemId "a1" is bound at both position 1 and position 13.
    statement.bindText(13, entity.itemId)
  }
}
