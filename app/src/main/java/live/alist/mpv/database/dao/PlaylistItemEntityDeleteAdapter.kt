/*
 * Deletes one PlaylistItemEntity row by primary key: createQuery has a single placeholder, and
 * bind fills it with the entity's id.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.database.entities.PlaylistItemEntity

class PlaylistItemEntityDeleteAdapter : EntityDeleteOrUpdateAdapter<PlaylistItemEntity>() {
  public override fun createQuery(): String = "DELETE FROM `PlaylistItemEntity` WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: PlaylistItemEntity) {
    statement.bindLong(1, entity.id.toLong())
  }
}
