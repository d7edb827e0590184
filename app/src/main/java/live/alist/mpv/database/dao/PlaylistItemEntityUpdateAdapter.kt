/*
 * Overwrites all sixteen columns of the PlaylistItemEntity row whose id equals the entity's id.
 * bind fills SET placeholders 1 to 16 in the same order as the column list, then placeholder 17
 * for the WHERE clause. Under UPDATE OR ABORT, a constraint conflict stops the statement.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.database.entities.PlaylistItemEntity

class PlaylistItemEntityUpdateAdapter : EntityDeleteOrUpdateAdapter<PlaylistItemEntity>() {
  public override fun createQuery(): String =
      "UPDATE OR ABORT `PlaylistItemEntity` SET `id` = ?,`playlistId` = ?,`filePath` = ?,`fileName` = ?,`position` = ?,`addedAt` = ?,`lastPlayedAt` = ?,`playCount` = ?,`lastPosition` = ?,`tvgId` = ?,`tvgLogo` = ?,`groupTitle` = ?,`licenseType` = ?,`licenseKey` = ?,`userAgent` = ?,`isFavorite` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: PlaylistItemEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.playlistId)
    statement.bindText(3, entity.filePath)
    statement.bindText(4, entity.fileName)
    statement.bindLong(5, entity.position.toLong())
    statement.bindLong(6, entity.addedAt)
    statement.bindLong(7, entity.lastPlayedAt)
    statement.bindLong(8, entity.playCount.toLong())
    statement.bindLong(9, entity.lastPosition)
    // Nullable strings bind NULL when missing; for example, an item whose tvgLogo is null gets
    // NULL at placeholder 11.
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
    // isFavorite true binds 1 and false binds 0.
    val _tmp: Int = if (entity.isFavorite) 1 else 0
    statement.bindLong(16, _tmp.toLong())
    // Placeholder 17 is the WHERE key and repeats the id from placeholder 1, so the key itself is
    // never changed. If no row has that id, nothing is updated.
    statement.bindLong(17, entity.id.toLong())
  }
}
