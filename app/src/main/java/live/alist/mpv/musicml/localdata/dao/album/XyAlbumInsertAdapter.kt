/*
 * Binds one XyAlbum into an insert-or-replace on xy_album. The framework takes the statement text
 * from createQuery and calls bind for each entity. bind must set all twelve placeholders in the
 * same order as the column list, so adding a column means editing both.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import live.alist.mpv.musicml.localdata.data.album.XyAlbum

public class XyAlbumInsertAdapter : EntityInsertAdapter<XyAlbum>() {
  /**
   * With OR REPLACE, a row that clashes on a unique key is deleted and the new row is written in
   * its place.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `xy_album` (`itemId`,`pic`,`name`,`artists`,`artistIds`,`genreIds`,`connectionId`,`year`,`premiereDate`,`ifPlaylist`,`musicCount`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: XyAlbum) {
    statement.bindText(1, entity.itemId)
    val _tmpPic: String? = entity.pic
    // Nullable text columns get an explicit NULL here, because bindText takes a non-null String.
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
    // SQLite has no boolean type, so ifPlaylist is stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.ifPlaylist) 1 else 0
    statement.bindLong(10, _tmp.toLong())
    statement.bindLong(11, entity.musicCount.toLong())
    statement.bindLong(12, entity.createTime)
  }
}
