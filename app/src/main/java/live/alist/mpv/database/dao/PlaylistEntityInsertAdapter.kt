/*
 * Writes a PlaylistEntity as a row with insert-or-replace, so an existing row with the same id is
 * overwritten. createQuery lists seven columns, and bind fills the placeholders 1 to 7 in exactly
 * that order, so adding or moving a column means editing both together.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.database.entities.PlaylistEntity

class PlaylistEntityInsertAdapter : EntityInsertAdapter<PlaylistEntity>() {
  /**
   * nullif(?, 0) binds an id of 0 as NULL, so a new entity carries no key value of its own, while
   * a nonzero id targets that row.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `PlaylistEntity` (`id`,`name`,`createdAt`,`updatedAt`,`m3uSourceUrl`,`isM3uPlaylist`,`userAgent`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.createdAt)
    statement.bindLong(4, entity.updatedAt)
    val _tmpM3uSourceUrl: String? = entity.m3uSourceUrl
    if (_tmpM3uSourceUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpM3uSourceUrl)
    }
    // The Boolean is stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.isM3uPlaylist) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    val _tmpUserAgent: String? = entity.userAgent
    if (_tmpUserAgent == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpUserAgent)
    }
  }
}
