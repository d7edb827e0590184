/*
 * Deletes one PlaylistEntity row by primary key: createQuery supplies SQL with a single
 * placeholder, and bind fills it from the entity's id.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.database.entities.PlaylistEntity

class PlaylistEntityDeleteAdapter : EntityDeleteOrUpdateAdapter<PlaylistEntity>() {
  public override fun createQuery(): String = "DELETE FROM `PlaylistEntity` WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
    statement.bindLong(1, entity.id.toLong())
  }
}
