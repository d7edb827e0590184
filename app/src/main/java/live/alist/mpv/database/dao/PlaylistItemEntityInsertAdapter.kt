/*
 * Writes a PlaylistItemEntity row with insert-or-replace, so a row sharing the id is replaced.
 * bind must set all sixteen placeholders in the exact order of the column list in createQuery, so
 * adding or reordering a column means changing both together.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.database.entities.PlaylistItemEntity

class PlaylistItemEntityInsertAdapter : EntityInsertAdapter<PlaylistItemEntity>() {
  /**
   * nullif(?, 0) turns an id of 0 into NULL, so a new item supplies no key of its own, while a
   * nonzero id inserts or replaces that exact row.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `PlaylistItemEntity` (`id`,`playlistId`,`filePath`,`fileName`,`position`,`addedAt`,`lastPlayedAt`,`playCount`,`lastPosition`,`tvgId`,`tvgLogo`,`groupTitle`,`licenseType`,`licenseKey`,`userAgent`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: PlaylistItemEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.playlistId)
    statement.bindText(3, entity.filePath)
    statement.bindText(4, entity.fileName)
    // position and playCount are Ints widened to Long, while playlistId, the timestamps and
    // lastPosition are bound as they are.
    statement.bindLong(5, entity.position.toLong())
    statement.bindLong(6, entity.addedAt)
    statement.bindLong(7, entity.lastPlayedAt)
    statement.bindLong(8, entity.playCount.toLong())
    statement.bindLong(9, entity.lastPosition)
    // Each nullable text column from tvgId through userAgent (placeholders 10 to 15) is bound as
    // SQL NULL when the property is null, rather than as text.
    val _tmpTvgId: String? = entity.tvgId
    if (_tmpTvgId == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpTvgId)
    }
    val _tmpTvgLogo: String? = entity.tvgLogo
    if (_tmpTvgLogo == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpTvgLogo)
    }
    val _tmpGroupTitle: String? = entity.groupTitle
    if (_tmpGroupTitle == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpGroupTitle)
    }
    val _tmpLicenseType: String? = entity.licenseType
    if (_tmpLicenseType == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpLicenseType)
    }
    val _tmpLicenseKey: String? = entity.licenseKey
    if (_tmpLicenseKey == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpLicenseKey)
    }
    val _tmpUserAgent: String? = entity.userAgent
    if (_tmpUserAgent == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpUserAgent)
    }
    // isFavorite goes in as 1 for true or 0 for false.
    val _tmp: Int = if (entity.isFavorite) 1 else 0
    statement.bindLong(16, _tmp.toLong())
  }
}
