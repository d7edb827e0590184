/*
 * Persists and reads XyPlayer rows in the xy_player table. The init block builds three adapters
 * that bind an entity's fields to statements. One inserts or replaces, one deletes by id and one
 * updates by id. The remaining methods prepare their SQL by hand and bind their own parameters.
 * Every method runs through performSuspending on the shared RoomDatabase: writes use a writable
 * connection inside a transaction, and the single query uses a read-only connection with no
 * transaction. Several statements scope rows with a subquery for the connectionId stored in
 * xy_settings, so their effect depends on that table. The two enum columns are stored as constant
 * names and parsed back strictly.
 */
package live.alist.mpv.musicml.localdata.dao.player

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import live.alist.mpv.musicml.localdata.data.player.XyPlayer
import live.alist.mpv.musicml.localdata.enums.MusicPlayTypeEnum
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class XyPlayerDao_Impl(
  __db: RoomDatabase,
) : XyPlayerDao {
  /**
   * Single database handle shared by every adapter and query below; it is assigned in init before
   * any adapter exists.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfXyPlayer: EntityInsertAdapter<XyPlayer>

  private val __deleteAdapterOfXyPlayer: EntityDeleteOrUpdateAdapter<XyPlayer>

  private val __updateAdapterOfXyPlayer: EntityDeleteOrUpdateAdapter<XyPlayer>
  init {
    this.__db = __db
    this.__insertAdapterOfXyPlayer = object : EntityInsertAdapter<XyPlayer>() {
      // nullif(?, 0) turns a bound id of 0 into NULL, which lets SQLite assign the row id itself.
      // A nonzero id such as 7 is written as given, and OR REPLACE overwrites a conflicting row
      // instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `xy_player` (`id`,`connectionId`,`dataType`,`musicId`,`headTime`,`endTime`,`playerType`,`pageNum`,`pageSize`,`ifSkip`,`albumId`,`artistId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions follow the column list in createQuery exactly. Only connectionId and
      // artistId are nullable and fall back to bindNull; every other field is bound directly.
      protected override fun bind(statement: SQLiteStatement, entity: XyPlayer) {
        statement.bindLong(1, entity.id)
        val _tmpConnectionId: Long? = entity.connectionId
        if (_tmpConnectionId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpConnectionId)
        }
        statement.bindText(3, __MusicPlayTypeEnum_enumToString(entity.dataType))
        statement.bindText(4, entity.musicId)
        statement.bindLong(5, entity.headTime)
        statement.bindLong(6, entity.endTime)
        statement.bindText(7, __PlayerTypeEnum_enumToString(entity.playerType))
        // Int page values are widened to Long because SQLite integers are bound through bindLong.
        statement.bindLong(8, entity.pageNum.toLong())
        statement.bindLong(9, entity.pageSize.toLong())
        // SQLite has no boolean type, so ifSkip is stored as 1 for true and 0 for false; the read
        // path reverses this.
        val _tmp: Int = if (entity.ifSkip) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindText(11, entity.albumId)
        val _tmpArtistId: String? = entity.artistId
        if (_tmpArtistId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpArtistId)
        }
      }
    }
    // Matches on id alone, so the entity's other fields have no effect on which row is deleted.
    this.__deleteAdapterOfXyPlayer = object : EntityDeleteOrUpdateAdapter<XyPlayer>() {
      protected override fun createQuery(): String =
          "DELETE FROM `xy_player` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: XyPlayer) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfXyPlayer = object : EntityDeleteOrUpdateAdapter<XyPlayer>() {
      // OR ABORT makes a constraint violation abort this statement without replacing anything. If
      // no row has the entity's id, nothing changes and no error is raised.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `xy_player` SET `id` = ?,`connectionId` = ?,`dataType` = ?,`musicId` = ?,`headTime` = ?,`endTime` = ?,`playerType` = ?,`pageNum` = ?,`pageSize` = ?,`ifSkip` = ?,`albumId` = ?,`artistId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: XyPlayer) {
        statement.bindLong(1, entity.id)
        val _tmpConnectionId: Long? = entity.connectionId
        if (_tmpConnectionId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpConnectionId)
        }
        statement.bindText(3, __MusicPlayTypeEnum_enumToString(entity.dataType))
        statement.bindText(4, entity.musicId)
        statement.bindLong(5, entity.headTime)
        statement.bindLong(6, entity.endTime)
        statement.bindText(7, __PlayerTypeEnum_enumToString(entity.playerType))
        statement.bindLong(8, entity.pageNum.toLong())
        statement.bindLong(9, entity.pageSize.toLong())
        val _tmp: Int = if (entity.ifSkip) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindText(11, entity.albumId)
        val _tmpArtistId: String? = entity.artistId
        if (_tmpArtistId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpArtistId)
        }
        // Parameter 13 is the WHERE id, bound with the same value as parameter 1. The row is
        // therefore found and rewritten under its existing id, and the id itself never changes
        // here.
        statement.bindLong(13, entity.id)
      }
    }
  }

  /**
   * Writable connection with a transaction (read-only false, in-transaction true), so the insert
   * either completes or is rolled back.
   */
  public override suspend fun save(xyPlayer: XyPlayer): Unit = performSuspending(__db, false, true)
      { _connection ->
    __insertAdapterOfXyPlayer.insert(_connection, xyPlayer)
  }

  public override suspend fun remove(xyPlayer: XyPlayer): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfXyPlayer.handle(_connection, xyPlayer)
  }

  public override suspend fun updateById(data: XyPlayer): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfXyPlayer.handle(_connection, data)
  }

  /**
   * Sets musicId on every row tied to the connection currently in xy_settings. If xy_settings is
   * empty, the subquery yields NULL, "connectionId = NULL" is never true, and no row is updated.
   */
  public override suspend fun updateIndex(musicId: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String =
        "update xy_player set musicId = ? where connectionId = (select connectionId from xy_settings) "
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, musicId)
      // One step runs the UPDATE; it produces no result rows to read.
      _stmt.step()
    }
  }

  /**
   * Clears the whole table regardless of connection.
   */
  public override suspend fun removeAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "delete from xy_player"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Changes only playerType on the rows of the current xy_settings connection. The enum is stored
   * by constant name, for example SINGLE_LOOP becomes "SINGLE_LOOP".
   */
  public override suspend fun updatePlayType(code: PlayerTypeEnum): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String =
        "update xy_player set playerType = ? where connectionId = (select connectionId from xy_settings)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, __PlayerTypeEnum_enumToString(code))
      _stmt.step()
    }
  }

  /**
   * Same subquery scoping as updateIndex: rows whose connectionId is NULL never match, and an
   * empty xy_settings deletes nothing.
   */
  public override suspend fun removeByDatasource(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String =
        "delete from xy_player where connectionId = (select connectionId from xy_settings)"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Takes the connection id explicitly instead of reading xy_settings; rows with a NULL
   * connectionId are never removed by it.
   */
  public override suspend fun removeByConnectionId(connectionId: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from xy_player where connectionId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, connectionId)
      _stmt.step()
    }
  }

  /**
   * Read-only and outside a transaction. LIMIT 1 returns at most one matching row, and with no
   * ORDER BY its choice among several is unspecified.
   */
  public override suspend fun selectPlayerByDataSource(): XyPlayer? = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String =
        "select * from xy_player where connectionId = (select connectionId from xy_settings) LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
      val _columnIndexOfDataType: Int = getColumnIndexOrThrow(_stmt, "dataType")
      val _columnIndexOfMusicId: Int = getColumnIndexOrThrow(_stmt, "musicId")
      val _columnIndexOfHeadTime: Int = getColumnIndexOrThrow(_stmt, "headTime")
      val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
      val _columnIndexOfPlayerType: Int = getColumnIndexOrThrow(_stmt, "playerType")
      val _columnIndexOfPageNum: Int = getColumnIndexOrThrow(_stmt, "pageNum")
      val _columnIndexOfPageSize: Int = getColumnIndexOrThrow(_stmt, "pageSize")
      val _columnIndexOfIfSkip: Int = getColumnIndexOrThrow(_stmt, "ifSkip")
      val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
      val _columnIndexOfArtistId: Int = getColumnIndexOrThrow(_stmt, "artistId")
      val _result: XyPlayer?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpConnectionId: Long?
        if (_stmt.isNull(_columnIndexOfConnectionId)) {
          _tmpConnectionId = null
        } else {
          _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
        }
        val _tmpDataType: MusicPlayTypeEnum
        // Text is parsed strictly, so a value that is not one of the listed constant names throws
        // and the whole read fails.
        _tmpDataType = __MusicPlayTypeEnum_stringToEnum(_stmt.getText(_columnIndexOfDataType))
        val _tmpMusicId: String
        _tmpMusicId = _stmt.getText(_columnIndexOfMusicId)
        val _tmpHeadTime: Long
        _tmpHeadTime = _stmt.getLong(_columnIndexOfHeadTime)
        val _tmpEndTime: Long
        _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime)
        val _tmpPlayerType: PlayerTypeEnum
        _tmpPlayerType = __PlayerTypeEnum_stringToEnum(_stmt.getText(_columnIndexOfPlayerType))
        val _tmpPageNum: Int
        // The Long stored by bind is narrowed back to the entity's Int field.
        _tmpPageNum = _stmt.getLong(_columnIndexOfPageNum).toInt()
        val _tmpPageSize: Int
        _tmpPageSize = _stmt.getLong(_columnIndexOfPageSize).toInt()
        val _tmpIfSkip: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIfSkip).toInt()
        // Any nonzero value reads as true, so a stored 2 still gives ifSkip = true.
        _tmpIfSkip = _tmp != 0
        val _tmpAlbumId: String
        _tmpAlbumId = _stmt.getText(_columnIndexOfAlbumId)
        val _tmpArtistId: String?
        if (_stmt.isNull(_columnIndexOfArtistId)) {
          _tmpArtistId = null
        } else {
          _tmpArtistId = _stmt.getText(_columnIndexOfArtistId)
        }
        // Constructor arguments are passed positionally in the same order as the insert column
        // list.
        _result = XyPlayer(_tmpId,_tmpConnectionId,_tmpDataType,_tmpMusicId,_tmpHeadTime,_tmpEndTime,_tmpPlayerType,_tmpPageNum,_tmpPageSize,_tmpIfSkip,_tmpAlbumId,_tmpArtistId)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * The when has no else branch, so it must list every constant; the text written is each
   * constant's exact name.
   */
  private fun __MusicPlayTypeEnum_enumToString(_value: MusicPlayTypeEnum): String = when (_value) {
    MusicPlayTypeEnum.NEW_DATA -> "NEW_DATA"
    MusicPlayTypeEnum.RANDOM -> "RANDOM"
    MusicPlayTypeEnum.RECORD -> "RECORD"
    MusicPlayTypeEnum.SEARCH -> "SEARCH"
    MusicPlayTypeEnum.PLAYLIST -> "PLAYLIST"
    MusicPlayTypeEnum.FOUNDATION -> "FOUNDATION"
    MusicPlayTypeEnum.PLAY_QUEUE -> "PLAY_QUEUE"
    MusicPlayTypeEnum.RECOMMEND -> "RECOMMEND"
    MusicPlayTypeEnum.HOME -> "HOME"
    MusicPlayTypeEnum.ALBUM -> "ALBUM"
    MusicPlayTypeEnum.GENRE -> "GENRE"
    MusicPlayTypeEnum.MAX_PLAY -> "MAX_PLAY"
    MusicPlayTypeEnum.FAVORITE -> "FAVORITE"
    MusicPlayTypeEnum.ARTIST -> "ARTIST"
  }

  /**
   * Writes the exact constant name for each of the three playback modes.
   */
  private fun __PlayerTypeEnum_enumToString(_value: PlayerTypeEnum): String = when (_value) {
    PlayerTypeEnum.SEQUENTIAL_PLAYBACK -> "SEQUENTIAL_PLAYBACK"
    PlayerTypeEnum.SINGLE_LOOP -> "SINGLE_LOOP"
    PlayerTypeEnum.RANDOM_PLAY -> "RANDOM_PLAY"
  }

  /**
   * Inverse of the enumToString mapping above. Matching is exact and case-sensitive, so for
   * example "new_data" reaches else, and error() throws IllegalStateException.
   */
  private fun __MusicPlayTypeEnum_stringToEnum(_value: String): MusicPlayTypeEnum = when (_value) {
    "NEW_DATA" -> MusicPlayTypeEnum.NEW_DATA
    "RANDOM" -> MusicPlayTypeEnum.RANDOM
    "RECORD" -> MusicPlayTypeEnum.RECORD
    "SEARCH" -> MusicPlayTypeEnum.SEARCH
    "PLAYLIST" -> MusicPlayTypeEnum.PLAYLIST
    "FOUNDATION" -> MusicPlayTypeEnum.FOUNDATION
    "PLAY_QUEUE" -> MusicPlayTypeEnum.PLAY_QUEUE
    "RECOMMEND" -> MusicPlayTypeEnum.RECOMMEND
    "HOME" -> MusicPlayTypeEnum.HOME
    "ALBUM" -> MusicPlayTypeEnum.ALBUM
    "GENRE" -> MusicPlayTypeEnum.GENRE
    "MAX_PLAY" -> MusicPlayTypeEnum.MAX_PLAY
    "FAVORITE" -> MusicPlayTypeEnum.FAVORITE
    "ARTIST" -> MusicPlayTypeEnum.ARTIST
    else -> error("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Strict inverse for player types: any stored text other than the three names throws instead of
   * falling back to a default.
   */
  private fun __PlayerTypeEnum_stringToEnum(_value: String): PlayerTypeEnum = when (_value) {
    "SEQUENTIAL_PLAYBACK" -> PlayerTypeEnum.SEQUENTIAL_PLAYBACK
    "SINGLE_LOOP" -> PlayerTypeEnum.SINGLE_LOOP
    "RANDOM_PLAY" -> PlayerTypeEnum.RANDOM_PLAY
    else -> error("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list because both enum columns are converted by the private functions
     * above, not by registered converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
