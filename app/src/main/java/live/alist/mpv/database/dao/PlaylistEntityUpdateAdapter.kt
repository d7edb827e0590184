/*
 * Overwrites every column of the PlaylistEntity row whose id equals the entity's id. bind fills
 * the seven SET placeholders in column order and then the WHERE placeholder. Under UPDATE OR
 * ABORT, a constraint violation aborts the statement.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.database.entities.PlaylistEntity

class PlaylistEntityUpdateAdapter : EntityDeleteOrUpdateAdapter<PlaylistEntity>() {
  public override fun createQuery(): String =
      "UPDATE OR ABORT `PlaylistEntity` SET `id` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ?,`m3uSourceUrl` = ?,`isM3uPlaylist` = ?,`userAgent` = ? WHERE `id` = ?"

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
    val _tmp: Int = if (entity.isM3uPlaylist) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    val _tmpUserAgent: String? = entity.userAgent
    if (_tmpUserAgent == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpUserAgent)
    }
    // Placeholder 8 is the WHERE key and repeats the id bound at placeholder 1, so the row keeps
    // its key. If no row has that id, nothing is changed.
    statement.bindLong(8, entity.id.toLong())
  }
}
