/*
 * Runs VideoMetadataDao's statements on the Room database, each inside performSuspending:
 * getAllPaths uses a read-only connection, and the writes run in a transaction. upsert binds all
 * ten columns through an INSERT OR REPLACE adapter keyed on path. deleteByPaths builds its IN list
 * at call time, with one placeholder per path.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import live.alist.mpv.database.entities.VideoMetadataEntity

public class VideoMetadataDao_Impl(
  private val __db: RoomDatabase,
) : VideoMetadataDao {
  private val __insertAdapterOfVideoMetadataEntity: EntityInsertAdapter<VideoMetadataEntity> = object : EntityInsertAdapter<VideoMetadataEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `video_metadata_cache` (`path`,`size`,`dateModified`,`duration`,`width`,`height`,`fps`,`hasEmbeddedSubtitles`,`subtitleCodec`,`lastScanned`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: VideoMetadataEntity) {
      statement.bindText(1, entity.path)
      statement.bindLong(2, entity.size)
      statement.bindLong(3, entity.dateModified)
      statement.bindLong(4, entity.duration)
      statement.bindLong(5, entity.width.toLong())
      statement.bindLong(6, entity.height.toLong())
      statement.bindDouble(7, entity.fps.toDouble())
      // SQLite has no boolean type, so the flag is stored as 1 or 0.
      val _tmp: Int = if (entity.hasEmbeddedSubtitles) 1 else 0
      statement.bindLong(8, _tmp.toLong())
      statement.bindText(9, entity.subtitleCodec)
      statement.bindLong(10, entity.lastScanned)
    }
  }

  public override suspend fun upsert(metadata: VideoMetadataEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVideoMetadataEntity.insert(_connection, metadata)
  }

  public override suspend fun getAllPaths(): List<String> = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT path FROM video_metadata_cache").use { _stmt ->
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        // Column 0 is path, the only column the query selects.
        _result.add(_stmt.getText(0))
      }
      _result
    }
  }

  public override suspend fun deleteByPaths(paths: List<String>): Unit {
    // One placeholder per path, as Room expands a list argument.
    val _sql: String = "DELETE FROM video_metadata_cache WHERE path IN (" + paths.joinToString(",") { "?" } + ")"
    return performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        for (_item: String in paths) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      }
    }
  }

  /**
   * The comparison is strict, so a row scanned exactly at the given timestamp survives;
   * performMaintenance passes now minus MAX_AGE_DAYS.
   */
  public override suspend fun deleteOlderThan(timestamp: Long): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("DELETE FROM video_metadata_cache WHERE lastScanned < ?").use { _stmt ->
      _stmt.bindLong(1, timestamp)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Empty, because no column needs a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
