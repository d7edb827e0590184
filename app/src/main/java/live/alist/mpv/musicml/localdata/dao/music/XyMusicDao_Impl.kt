/*
 * Implements XyMusicDao against Room's SQLite connection API. Each method runs its SQL inside
 * performSuspending, binds arguments by 1-based position and closes its statement in a finally
 * block. Songs are written by one reusable insert adapter, which stores the list fields as text
 * through StringListTypeConverter. saveBatch can also fill the daily recommendation history that
 * XyRecentHistoryDao_Impl reads back, and removeByType checks that history before deleting.
 */
package live.alist.mpv.musicml.localdata.dao.music

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import live.alist.mpv.musicml.localdata.`data`.music.XyMusic
import live.alist.mpv.musicml.localdata.converter.StringListTypeConverter
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class XyMusicDao_Impl(
  __db: RoomDatabase,
) : XyMusicDao {
  /**
   * Internal rather than private: the paging sources of this package read rows through it.
   */
  internal val __db: RoomDatabase

  /**
   * Built once in init and reused by saveBatch. With INSERT OR REPLACE, a song that clashes with
   * an existing row on a key overwrites that row instead of failing the batch.
   */
  private val __insertAdapterOfXyMusic: EntityInsertAdapter<XyMusic>

  internal val __stringListTypeConverter: StringListTypeConverter = StringListTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfXyMusic = object : EntityInsertAdapter<XyMusic>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `xy_music` (`itemId`,`pic`,`name`,`downloadUrl`,`album`,`albumName`,`genreIds`,`connectionId`,`artists`,`artistIds`,`albumArtist`,`albumArtistIds`,`year`,`playedCount`,`ifFavoriteStatus`,`ifLyric`,`lyric`,`path`,`bitRate`,`sampleRate`,`bitDepth`,`size`,`runTimeTicks`,`container`,`codec`,`playlistItemId`,`plexPlayKey`,`lastPlayedDate`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder n takes column n of the INSERT list, so adding or moving a column means
      // renumbering here. Booleans go in as 1 or 0 and Int fields are widened to Long; for
      // example, ifFavoriteStatus = true binds 1 at position 15.
      protected override fun bind(statement: SQLiteStatement, entity: XyMusic) {
        statement.bindText(1, entity.itemId)
        bindTextOrNull(statement, 2, entity.pic)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.downloadUrl)
        statement.bindText(5, entity.album)
        bindTextOrNull(statement, 6, entity.albumName)
        bindTextOrNull(statement, 7, __stringListTypeConverter.listToString(entity.genreIds))
        statement.bindLong(8, entity.connectionId)
        bindTextOrNull(statement, 9, __stringListTypeConverter.listToString(entity.artists))
        bindTextOrNull(statement, 10, __stringListTypeConverter.listToString(entity.artistIds))
        bindTextOrNull(statement, 11, __stringListTypeConverter.listToString(entity.albumArtist))
        bindTextOrNull(statement, 12, __stringListTypeConverter.listToString(entity.albumArtistIds))
        bindLongOrNull(statement, 13, entity.year?.toLong())
        statement.bindLong(14, entity.playedCount.toLong())
        statement.bindLong(15, if (entity.ifFavoriteStatus) 1L else 0L)
        statement.bindLong(16, if (entity.ifLyric) 1L else 0L)
        bindTextOrNull(statement, 17, entity.lyric)
        statement.bindText(18, entity.path)
        bindLongOrNull(statement, 19, entity.bitRate?.toLong())
        bindLongOrNull(statement, 20, entity.sampleRate?.toLong())
        bindLongOrNull(statement, 21, entity.bitDepth?.toLong())
        bindLongOrNull(statement, 22, entity.size)
        statement.bindLong(23, entity.runTimeTicks)
        bindTextOrNull(statement, 24, entity.container)
        bindTextOrNull(statement, 25, entity.codec)
        bindTextOrNull(statement, 26, entity.playlistItemId)
        bindTextOrNull(statement, 27, entity.plexPlayKey)
        statement.bindLong(28, entity.lastPlayedDate)
        statement.bindLong(29, entity.createTime)
      }
    }
  }

  /**
   * bindText does not accept null, so nullable values are routed through here and stored as SQL
   * NULL.
   */
  private fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }

  private fun bindLongOrNull(statement: SQLiteStatement, index: Int, value: Long?) {
    if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
  }

  /**
   * Runs as one write transaction. The songs are upserted first, then, only for RECOMMEND, one
   * history row is added per song, so a failure in either step leaves neither written.
   */
  public override suspend fun saveBatch(
    `data`: List<XyMusic>,
    dataType: MusicDataTypeEnum,
    connectionId: Long,
    library: String?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfXyMusic.insert(_connection, data)
    if (dataType == MusicDataTypeEnum.RECOMMEND) {
      val _sql: String =
          "INSERT OR REPLACE INTO `xy_daily_recommend_history` (`songId`,`connectionId`,`mediaLibraryId`,`recommendIndex`,`timestamp`) VALUES (?,?,?,?,?)"
      // One statement serves the whole list: each pass binds all five slots, steps once and
      // resets. A list of 20 songs therefore costs a single prepare.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Taken once before the loop so every row of this batch shares one timestamp.
        // getLatestSongs picks a batch by matching max(timestamp) exactly, and a separate clock
        // reading per row would split it.
        val _now: Long = System.currentTimeMillis()
        data.forEachIndexed { _index, _music ->
          _stmt.bindText(1, _music.itemId)
          _stmt.bindLong(2, connectionId)
          bindTextOrNull(_stmt, 3, library)
          // The list position becomes recommendIndex; for example, the third song gets 2.
          // getLatestSongs orders by this value to restore the list order.
          _stmt.bindLong(4, _index.toLong())
          _stmt.bindLong(5, _now)
          _stmt.step()
          _stmt.reset()
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun removeByType(dataType: MusicDataTypeEnum, removeSongIds: List<String>) {
    // An empty list returns at once, without preparing SQL or opening a transaction.
    if (removeSongIds.isEmpty()) return
    // One placeholder per id; for example, three ids give "?,?,?", which are then bound in order
    // as positions 1 to 3.
    val _placeholders: String = removeSongIds.joinToString(",") { "?" }
    // For RECOMMEND, ids still listed in xy_daily_recommend_history are kept, so songs of a stored
    // recommendation are not deleted from under it.
    val _sql: String = if (dataType == MusicDataTypeEnum.RECOMMEND) {
      "delete from xy_music where itemId in ($_placeholders) and itemId not in (select songId from xy_daily_recommend_history)"
    } else {
      "delete from xy_music where itemId in ($_placeholders)"
    }
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        removeSongIds.forEachIndexed { _i, _id -> _stmt.bindText(_i + 1, _id) }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun selectById(itemId: String): XyMusic? {
    val _query = RoomRawQuery("select * from xy_music where itemId = ?") { _stmt -> _stmt.bindText(1, itemId) }
    // Read-only and outside a transaction. Rows are mapped by
    // AlbumMusicListPagingSource.readAlbumMusic, and firstOrNull yields null when no song has this
    // itemId.
    return performSuspending(__db, true, false) { _connection ->
      AlbumMusicListPagingSource(_query, this, __db, arrayOf("xy_music")).readAlbumMusic(_query, this, _connection).firstOrNull()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
