/*
 * Implements PlaylistDao with six statement adapters, one each for inserting, updating and
 * deleting in each of the two tables, and runs each write through performSuspending in a write
 * transaction. Reads map rows by column name in readPlaylists and readItems. Each of the two Flows
 * watches only its own table, so a change to a playlist row does not re-emit its item list, and an
 * item change does not re-emit the playlists.
 */
package live.alist.mpv.database.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.database.entities.PlaylistEntity
import live.alist.mpv.database.entities.PlaylistItemEntity

/**
 * Holds the RoomDatabase that every query runs on. The adapters below are created once and reused
 * on every call.
 */
public class PlaylistDao_Impl(
  private val __db: RoomDatabase,
) : PlaylistDao {
  private val __insertAdapterOfPlaylistEntity: PlaylistEntityInsertAdapter = PlaylistEntityInsertAdapter()

  private val __updateAdapterOfPlaylistEntity: PlaylistEntityUpdateAdapter = PlaylistEntityUpdateAdapter()

  private val __deleteAdapterOfPlaylistEntity: PlaylistEntityDeleteAdapter = PlaylistEntityDeleteAdapter()

  private val __insertAdapterOfPlaylistItemEntity: PlaylistItemEntityInsertAdapter = PlaylistItemEntityInsertAdapter()

  private val __updateAdapterOfPlaylistItemEntity: PlaylistItemEntityUpdateAdapter = PlaylistItemEntityUpdateAdapter()

  private val __deleteAdapterOfPlaylistItemEntity: PlaylistItemEntityDeleteAdapter = PlaylistItemEntityDeleteAdapter()

  /**
   * Returns the row id from the insert adapter as a Long, although readPlaylists reads ids back as
   * Int.
   */
  public override suspend fun insertPlaylist(playlist: PlaylistEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlaylistEntity.insertAndReturnId(_connection, playlist)
  }

  public override suspend fun updatePlaylist(playlist: PlaylistEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPlaylistEntity.handle(_connection, playlist)
  }

  public override suspend fun deletePlaylist(playlist: PlaylistEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfPlaylistEntity.handle(_connection, playlist)
  }

  public override fun getAllPlaylists(): Flow<List<PlaylistEntity>> {
    val _sql: String = "SELECT * FROM PlaylistEntity ORDER BY updatedAt DESC"
    return createFlow(__db, false, arrayOf("PlaylistEntity")) { _connection ->
      _connection.prepare(_sql).use { _stmt -> readPlaylists(_stmt) }
    }
  }

  /**
   * The Int id is widened to Long for binding, and an id with no row yields null through
   * firstOrNull.
   */
  public override suspend fun getPlaylistById(id: Int): PlaylistEntity? {
    val _sql: String = "SELECT * FROM PlaylistEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, id.toLong())
        readPlaylists(_stmt).firstOrNull()
      }
    }
  }

  /**
   * All items are inserted inside one transaction, so an exception on any of them rolls back the
   * whole list. An empty list writes nothing.
   */
  public override suspend fun insertPlaylistItems(items: List<PlaylistItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlaylistItemEntity.insert(_connection, items)
  }

  public override suspend fun updatePlaylistItem(item: PlaylistItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPlaylistItemEntity.handle(_connection, item)
  }

  public override suspend fun deletePlaylistItem(item: PlaylistItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfPlaylistItemEntity.handle(_connection, item)
  }

  /**
   * The statement is prepared and bound again on every re-run, so playlistId stays fixed for the
   * life of the Flow.
   */
  public override fun getPlaylistItems(playlistId: Long): Flow<List<PlaylistItemEntity>> {
    val _sql: String = "SELECT * FROM PlaylistItemEntity WHERE playlistId = ? ORDER BY position ASC"
    return createFlow(__db, false, arrayOf("PlaylistItemEntity")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, playlistId)
        readItems(_stmt)
      }
    }
  }

  /**
   * The two nullable text columns are checked with isNull before they are read. isM3uPlaylist is
   * read as a Long, narrowed to Int and compared with 0, so any nonzero stored value means true.
   */
  private fun readPlaylists(_stmt: SQLiteStatement): List<PlaylistEntity> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
    val _columnIndexOfM3uSourceUrl: Int = getColumnIndexOrThrow(_stmt, "m3uSourceUrl")
    val _columnIndexOfIsM3uPlaylist: Int = getColumnIndexOrThrow(_stmt, "isM3uPlaylist")
    val _columnIndexOfUserAgent: Int = getColumnIndexOrThrow(_stmt, "userAgent")
    val _result: MutableList<PlaylistEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(
        PlaylistEntity(
          _stmt.getLong(_columnIndexOfId).toInt(),
          _stmt.getText(_columnIndexOfName),
          _stmt.getLong(_columnIndexOfCreatedAt),
          _stmt.getLong(_columnIndexOfUpdatedAt),
          if (_stmt.isNull(_columnIndexOfM3uSourceUrl)) null else _stmt.getText(_columnIndexOfM3uSourceUrl),
          _stmt.getLong(_columnIndexOfIsM3uPlaylist).toInt() != 0,
          if (_stmt.isNull(_columnIndexOfUserAgent)) null else _stmt.getText(_columnIndexOfUserAgent),
        ),
      )
    }
    return _result
  }

  private fun readItems(_stmt: SQLiteStatement): List<PlaylistItemEntity> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
    val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
    val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
    val _columnIndexOfLastPlayedAt: Int = getColumnIndexOrThrow(_stmt, "lastPlayedAt")
    val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "playCount")
    val _columnIndexOfLastPosition: Int = getColumnIndexOrThrow(_stmt, "lastPosition")
    // The constructor call below reads the six nullable text columns by their positions in this
    // list. For example, _texts[0] is tvgId and _texts[5] is userAgent, so reordering this list
    // without also reordering those arguments silently swaps fields.
    val _nullableText: List<Int> = listOf("tvgId", "tvgLogo", "groupTitle", "licenseType", "licenseKey", "userAgent").map { getColumnIndexOrThrow(_stmt, it) }
    val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
    val _result: MutableList<PlaylistItemEntity> = mutableListOf()
    while (_stmt.step()) {
      // Reads all six columns for each row, turning SQL NULL into null instead of calling getText
      // on it.
      val _texts: List<String?> = _nullableText.map { if (_stmt.isNull(it)) null else _stmt.getText(it) }
      _result.add(
        PlaylistItemEntity(
          _stmt.getLong(_columnIndexOfId).toInt(),
          _stmt.getLong(_columnIndexOfPlaylistId),
          _stmt.getText(_columnIndexOfFilePath),
          _stmt.getText(_columnIndexOfFileName),
          _stmt.getLong(_columnIndexOfPosition).toInt(),
          _stmt.getLong(_columnIndexOfAddedAt),
          _stmt.getLong(_columnIndexOfLastPlayedAt),
          _stmt.getLong(_columnIndexOfPlayCount).toInt(),
          _stmt.getLong(_columnIndexOfLastPosition),
          _texts[0], _texts[1], _texts[2], _texts[3], _texts[4], _texts[5],
          _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0,
        ),
      )
    }
    // When no rows match, this returns an empty list, never null.
    return _result
  }

  public companion object {
    /**
     * Empty because every column here is read as a long or text, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
