/*
 * Implements XyBackgroundConfigDao against the `xy_background_config` table, turning
 * XyBackgroundConfig objects into SQL parameters and result rows back into objects. Three
 * statement adapters are built once in the constructor and serve the whole-entity save, update and
 * delete calls. The homeBrash update, the single-row read and the clear-all delete prepare their
 * own SQL on each call. Every method runs through performSuspending on the one shared
 * RoomDatabase: writes are marked non-read-only and run in a transaction, and the read is marked
 * read-only. Booleans travel as integers 1 and 0, imageFilePath may be NULL, and every other text
 * column is bound as non-null text.
 */
package live.alist.mpv.musicml.localdata.dao.setting

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import live.alist.mpv.musicml.localdata.data.setting.XyBackgroundConfig

/**
 * The class holds no mutable state beyond the database handle and the three adapters, so one
 * instance can serve all callers of the DAO.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class XyBackgroundConfigDao_Impl(
  __db: RoomDatabase,
) : XyBackgroundConfigDao {
  /**
   * The single database that every method passes to performSuspending, so all reads and writes
   * here share its connections and transaction handling.
   */
  private val __db: RoomDatabase

  /**
   * Reused for every save call; its SQL and bind order are fixed at construction time.
   */
  private val __insertAdapterOfXyBackgroundConfig: EntityInsertAdapter<XyBackgroundConfig>

  /**
   * Deletes by primary key only, so the other fields of the entity passed in play no part in which
   * row is removed.
   */
  private val __deleteAdapterOfXyBackgroundConfig: EntityDeleteOrUpdateAdapter<XyBackgroundConfig>

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private val __updateAdapterOfXyBackgroundConfig: EntityDeleteOrUpdateAdapter<XyBackgroundConfig>
  init {
    this.__db = __db
    // With INSERT OR REPLACE, a row that conflicts on a unique key such as id is deleted and the
    // new values are written in its place, so save works as an upsert. The nullif(?, 0) wrapper
    // sends an id of 0 as NULL rather than as the literal 0.
    this.__insertAdapterOfXyBackgroundConfig = object : EntityInsertAdapter<XyBackgroundConfig>() {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `xy_background_config` (`id`,`ifEnabled`,`imageFilePath`,`ifChangeOneColor`,`ifGlobalBrash`,`globalBrash`,`homeBrash`,`musicBrash`,`albumBrash`,`albumInfoBrash`,`artistBrash`,`artistInfoBrash`,`favoriteBrash`,`genresBrash`,`genresInfoBrash`,`settingsBrash`,`connectionManagerBrash`,`connectionInfoBrash`,`searchBrash`,`cacheLimitBrash`,`languageBrash`,`memoryManagementBrash`,`bottomPlayerBrash`,`bottomSheetBrash`,`alertDialogBrash`,`errorAlertDialogBrash`,`selectLibraryBrash`,`playerBackground`,`dailyRecommendBrash`,`downloadListBrash`,`localMusicBrash`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions must follow the column list in the INSERT text exactly: position 1 is
      // id, 2 is ifEnabled, and so on up to 31 for localMusicBrash. Reordering either side
      // silently writes values into the wrong columns.
      public override fun bind(statement: SQLiteStatement, entity: XyBackgroundConfig) {
        statement.bindLong(1, entity.id)
        // SQLite has no boolean type, so true is stored as 1 and false as 0. selectOne reverses
        // this by treating any nonzero value as true.
        val _tmp: Int = if (entity.ifEnabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        // imageFilePath is the only nullable column bound here, so it alone needs the explicit
        // bindNull branch.
        val _tmpImageFilePath: String? = entity.imageFilePath
        if (_tmpImageFilePath == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImageFilePath)
        }
        val _tmp_1: Int = if (entity.ifChangeOneColor) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.ifGlobalBrash) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        // From here on, every field is bound with bindText and no null check, which relies on
        // these properties being non-null Strings on the entity.
        statement.bindText(6, entity.globalBrash)
        statement.bindText(7, entity.homeBrash)
        statement.bindText(8, entity.musicBrash)
        statement.bindText(9, entity.albumBrash)
        statement.bindText(10, entity.albumInfoBrash)
        statement.bindText(11, entity.artistBrash)
        statement.bindText(12, entity.artistInfoBrash)
        statement.bindText(13, entity.favoriteBrash)
        statement.bindText(14, entity.genresBrash)
        statement.bindText(15, entity.genresInfoBrash)
        statement.bindText(16, entity.settingsBrash)
        statement.bindText(17, entity.connectionManagerBrash)
        statement.bindText(18, entity.connectionInfoBrash)
        statement.bindText(19, entity.searchBrash)
        statement.bindText(20, entity.cacheLimitBrash)
        statement.bindText(21, entity.languageBrash)
        statement.bindText(22, entity.memoryManagementBrash)
        statement.bindText(23, entity.bottomPlayerBrash)
        statement.bindText(24, entity.bottomSheetBrash)
        statement.bindText(25, entity.alertDialogBrash)
        statement.bindText(26, entity.errorAlertDialogBrash)
        statement.bindText(27, entity.selectLibraryBrash)
        statement.bindText(28, entity.playerBackground)
        statement.bindText(29, entity.dailyRecommendBrash)
        statement.bindText(30, entity.downloadListBrash)
        statement.bindText(31, entity.localMusicBrash)
      }
    }
    // The WHERE clause uses only `id`, so a delete whose id matches no row leaves the table
    // unchanged.
    this.__deleteAdapterOfXyBackgroundConfig = object : EntityDeleteOrUpdateAdapter<XyBackgroundConfig>() {
      // No other column takes part in choosing the row to delete.
      public override fun createQuery(): String = "DELETE FROM `xy_background_config` WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: XyBackgroundConfig) {
        statement.bindLong(1, entity.id)
      }
    }
    // UPDATE OR ABORT stops the statement on a constraint violation and leaves the table as it was
    // before that statement.
    this.__updateAdapterOfXyBackgroundConfig = object : EntityDeleteOrUpdateAdapter<XyBackgroundConfig>() {
      // `id` appears twice, once in SET and once in WHERE, and both are bound from the same
      // entity.id. The row therefore keeps its key while every other column is overwritten. If no
      // row has that id, nothing is updated and no row is created.
      public override fun createQuery(): String = "UPDATE OR ABORT `xy_background_config` SET `id` = ?,`ifEnabled` = ?,`imageFilePath` = ?,`ifChangeOneColor` = ?,`ifGlobalBrash` = ?,`globalBrash` = ?,`homeBrash` = ?,`musicBrash` = ?,`albumBrash` = ?,`albumInfoBrash` = ?,`artistBrash` = ?,`artistInfoBrash` = ?,`favoriteBrash` = ?,`genresBrash` = ?,`genresInfoBrash` = ?,`settingsBrash` = ?,`connectionManagerBrash` = ?,`connectionInfoBrash` = ?,`searchBrash` = ?,`cacheLimitBrash` = ?,`languageBrash` = ?,`memoryManagementBrash` = ?,`bottomPlayerBrash` = ?,`bottomSheetBrash` = ?,`alertDialogBrash` = ?,`errorAlertDialogBrash` = ?,`selectLibraryBrash` = ?,`playerBackground` = ?,`dailyRecommendBrash` = ?,`downloadListBrash` = ?,`localMusicBrash` = ? WHERE `id` = ?"

      // Positions 1 to 31 mirror the insert adapter's bind order. Any column added to one adapter
      // has to be added in the same position to the other, and to selectOne.
      public override fun bind(statement: SQLiteStatement, entity: XyBackgroundConfig) {
        statement.bindLong(1, entity.id)
        val _tmp: Int = if (entity.ifEnabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpImageFilePath: String? = entity.imageFilePath
        if (_tmpImageFilePath == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImageFilePath)
        }
        val _tmp_1: Int = if (entity.ifChangeOneColor) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.ifGlobalBrash) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        statement.bindText(6, entity.globalBrash)
        statement.bindText(7, entity.homeBrash)
        statement.bindText(8, entity.musicBrash)
        statement.bindText(9, entity.albumBrash)
        statement.bindText(10, entity.albumInfoBrash)
        statement.bindText(11, entity.artistBrash)
        statement.bindText(12, entity.artistInfoBrash)
        statement.bindText(13, entity.favoriteBrash)
        statement.bindText(14, entity.genresBrash)
        statement.bindText(15, entity.genresInfoBrash)
        statement.bindText(16, entity.settingsBrash)
        statement.bindText(17, entity.connectionManagerBrash)
        statement.bindText(18, entity.connectionInfoBrash)
        statement.bindText(19, entity.searchBrash)
        statement.bindText(20, entity.cacheLimitBrash)
        statement.bindText(21, entity.languageBrash)
        statement.bindText(22, entity.memoryManagementBrash)
        statement.bindText(23, entity.bottomPlayerBrash)
        statement.bindText(24, entity.bottomSheetBrash)
        statement.bindText(25, entity.alertDialogBrash)
        statement.bindText(26, entity.errorAlertDialogBrash)
        statement.bindText(27, entity.selectLibraryBrash)
        statement.bindText(28, entity.playerBackground)
        statement.bindText(29, entity.dailyRecommendBrash)
        statement.bindText(30, entity.downloadListBrash)
        statement.bindText(31, entity.localMusicBrash)
        // Position 32 is the WHERE parameter. It reuses entity.id, which is what pins the update
        // to the existing row.
        statement.bindLong(32, entity.id)
      }
    }
  }

  /**
   * Returns the value from insertAndReturnId, the rowid of the row just written. For example,
   * saving an entity with id 0 into an empty table with an integer key typically yields 1, and
   * that number can be stored back on the entity for later updates.
   */
  public override suspend fun save(data: XyBackgroundConfig): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfXyBackgroundConfig.insertAndReturnId(_connection, data)
    _result
  }

  /**
   * Whole-row update keyed by data.id; the affected-row count from handle is discarded, so callers
   * cannot tell whether any row matched.
   */
  public override suspend fun updateById(data: XyBackgroundConfig) {
    return performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfXyBackgroundConfig.handle(_connection, data)
    }
  }

  /**
   * Removes only the row whose id equals data.id. Use remove to clear the entire table.
   */
  public override suspend fun deleteById(data: XyBackgroundConfig) {
    return performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfXyBackgroundConfig.handle(_connection, data)
    }
  }

  /**
   * Changes one column without touching the rest of the row. An id with no matching row runs
   * without error and changes nothing.
   */
  public override suspend fun updateHomeBrash(homeBrash: String, id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("update xy_background_config set homeBrash = ? where id = ?")
    // The finally block closes the statement even if binding or stepping throws, so the connection
    // is not left holding an open statement.
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, homeBrash)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      // A single step is enough for an UPDATE, which returns no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Marked read-only and not wrapped in a transaction. Returns null when the table is empty. With
   * several rows and no ORDER BY, SQLite picks which row comes first.
   */
  public override suspend fun selectOne(): XyBackgroundConfig? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("select * from xy_background_config limit 1")
    try {
      // Each column index is looked up by name once per call before any row is read.
      // getColumnIndexOrThrow throws if the result set has no such column, which surfaces a
      // mismatch between the table and these column names.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfIfEnabled: Int = getColumnIndexOrThrow(_stmt, "ifEnabled")
      val _columnIndexOfImageFilePath: Int = getColumnIndexOrThrow(_stmt, "imageFilePath")
      val _columnIndexOfIfChangeOneColor: Int = getColumnIndexOrThrow(_stmt, "ifChangeOneColor")
      val _columnIndexOfIfGlobalBrash: Int = getColumnIndexOrThrow(_stmt, "ifGlobalBrash")
      val _columnIndexOfGlobalBrash: Int = getColumnIndexOrThrow(_stmt, "globalBrash")
      val _columnIndexOfHomeBrash: Int = getColumnIndexOrThrow(_stmt, "homeBrash")
      val _columnIndexOfMusicBrash: Int = getColumnIndexOrThrow(_stmt, "musicBrash")
      val _columnIndexOfAlbumBrash: Int = getColumnIndexOrThrow(_stmt, "albumBrash")
      val _columnIndexOfAlbumInfoBrash: Int = getColumnIndexOrThrow(_stmt, "albumInfoBrash")
      val _columnIndexOfArtistBrash: Int = getColumnIndexOrThrow(_stmt, "artistBrash")
      val _columnIndexOfArtistInfoBrash: Int = getColumnIndexOrThrow(_stmt, "artistInfoBrash")
      val _columnIndexOfFavoriteBrash: Int = getColumnIndexOrThrow(_stmt, "favoriteBrash")
      val _columnIndexOfGenresBrash: Int = getColumnIndexOrThrow(_stmt, "genresBrash")
      val _columnIndexOfGenresInfoBrash: Int = getColumnIndexOrThrow(_stmt, "genresInfoBrash")
      val _columnIndexOfSettingsBrash: Int = getColumnIndexOrThrow(_stmt, "settingsBrash")
      val _columnIndexOfConnectionManagerBrash: Int = getColumnIndexOrThrow(_stmt, "connectionManagerBrash")
      val _columnIndexOfConnectionInfoBrash: Int = getColumnIndexOrThrow(_stmt, "connectionInfoBrash")
      val _columnIndexOfSearchBrash: Int = getColumnIndexOrThrow(_stmt, "searchBrash")
      val _columnIndexOfCacheLimitBrash: Int = getColumnIndexOrThrow(_stmt, "cacheLimitBrash")
      val _columnIndexOfLanguageBrash: Int = getColumnIndexOrThrow(_stmt, "languageBrash")
      val _columnIndexOfMemoryManagementBrash: Int = getColumnIndexOrThrow(_stmt, "memoryManagementBrash")
      val _columnIndexOfBottomPlayerBrash: Int = getColumnIndexOrThrow(_stmt, "bottomPlayerBrash")
      val _columnIndexOfBottomSheetBrash: Int = getColumnIndexOrThrow(_stmt, "bottomSheetBrash")
      val _columnIndexOfAlertDialogBrash: Int = getColumnIndexOrThrow(_stmt, "alertDialogBrash")
      val _columnIndexOfErrorAlertDialogBrash: Int = getColumnIndexOrThrow(_stmt, "errorAlertDialogBrash")
      val _columnIndexOfSelectLibraryBrash: Int = getColumnIndexOrThrow(_stmt, "selectLibraryBrash")
      val _columnIndexOfPlayerBackground: Int = getColumnIndexOrThrow(_stmt, "playerBackground")
      val _columnIndexOfDailyRecommendBrash: Int = getColumnIndexOrThrow(_stmt, "dailyRecommendBrash")
      val _columnIndexOfDownloadListBrash: Int = getColumnIndexOrThrow(_stmt, "downloadListBrash")
      val _columnIndexOfLocalMusicBrash: Int = getColumnIndexOrThrow(_stmt, "localMusicBrash")
      val _result: XyBackgroundConfig?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpIfEnabled: Boolean
        val _tmp: Int
        // Read as a long and narrowed to Int before the nonzero test. A stored 1 gives true and a
        // stored 0 gives false.
        _tmp = _stmt.getLong(_columnIndexOfIfEnabled).toInt()
        _tmpIfEnabled = _tmp != 0
        val _tmpImageFilePath: String?
        if (_stmt.isNull(_columnIndexOfImageFilePath)) {
          _tmpImageFilePath = null
        } else {
          _tmpImageFilePath = _stmt.getText(_columnIndexOfImageFilePath)
        }
        val _tmpIfChangeOneColor: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIfChangeOneColor).toInt()
        _tmpIfChangeOneColor = _tmp_1 != 0
        val _tmpIfGlobalBrash: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIfGlobalBrash).toInt()
        _tmpIfGlobalBrash = _tmp_2 != 0
        val _tmpGlobalBrash: String
        // The remaining text columns are read without NULL checks, matching the non-null bindText
        // calls made when the row was written.
        _tmpGlobalBrash = _stmt.getText(_columnIndexOfGlobalBrash)
        val _tmpHomeBrash: String
        _tmpHomeBrash = _stmt.getText(_columnIndexOfHomeBrash)
        val _tmpMusicBrash: String
        _tmpMusicBrash = _stmt.getText(_columnIndexOfMusicBrash)
        val _tmpAlbumBrash: String
        _tmpAlbumBrash = _stmt.getText(_columnIndexOfAlbumBrash)
        val _tmpAlbumInfoBrash: String
        _tmpAlbumInfoBrash = _stmt.getText(_columnIndexOfAlbumInfoBrash)
        val _tmpArtistBrash: String
        _tmpArtistBrash = _stmt.getText(_columnIndexOfArtistBrash)
        val _tmpArtistInfoBrash: String
        _tmpArtistInfoBrash = _stmt.getText(_columnIndexOfArtistInfoBrash)
        val _tmpFavoriteBrash: String
        _tmpFavoriteBrash = _stmt.getText(_columnIndexOfFavoriteBrash)
        val _tmpGenresBrash: String
        _tmpGenresBrash = _stmt.getText(_columnIndexOfGenresBrash)
        val _tmpGenresInfoBrash: String
        _tmpGenresInfoBrash = _stmt.getText(_columnIndexOfGenresInfoBrash)
        val _tmpSettingsBrash: String
        _tmpSettingsBrash = _stmt.getText(_columnIndexOfSettingsBrash)
        val _tmpConnectionManagerBrash: String
        _tmpConnectionManagerBrash = _stmt.getText(_columnIndexOfConnectionManagerBrash)
        val _tmpConnectionInfoBrash: String
        _tmpConnectionInfoBrash = _stmt.getText(_columnIndexOfConnectionInfoBrash)
        val _tmpSearchBrash: String
        _tmpSearchBrash = _stmt.getText(_columnIndexOfSearchBrash)
        val _tmpCacheLimitBrash: String
        _tmpCacheLimitBrash = _stmt.getText(_columnIndexOfCacheLimitBrash)
        val _tmpLanguageBrash: String
        _tmpLanguageBrash = _stmt.getText(_columnIndexOfLanguageBrash)
        val _tmpMemoryManagementBrash: String
        _tmpMemoryManagementBrash = _stmt.getText(_columnIndexOfMemoryManagementBrash)
        val _tmpBottomPlayerBrash: String
        _tmpBottomPlayerBrash = _stmt.getText(_columnIndexOfBottomPlayerBrash)
        val _tmpBottomSheetBrash: String
        _tmpBottomSheetBrash = _stmt.getText(_columnIndexOfBottomSheetBrash)
        val _tmpAlertDialogBrash: String
        _tmpAlertDialogBrash = _stmt.getText(_columnIndexOfAlertDialogBrash)
        val _tmpErrorAlertDialogBrash: String
        _tmpErrorAlertDialogBrash = _stmt.getText(_columnIndexOfErrorAlertDialogBrash)
        val _tmpSelectLibraryBrash: String
        _tmpSelectLibraryBrash = _stmt.getText(_columnIndexOfSelectLibraryBrash)
        val _tmpPlayerBackground: String
        _tmpPlayerBackground = _stmt.getText(_columnIndexOfPlayerBackground)
        val _tmpDailyRecommendBrash: String
        _tmpDailyRecommendBrash = _stmt.getText(_columnIndexOfDailyRecommendBrash)
        val _tmpDownloadListBrash: String
        _tmpDownloadListBrash = _stmt.getText(_columnIndexOfDownloadListBrash)
        val _tmpLocalMusicBrash: String
        _tmpLocalMusicBrash = _stmt.getText(_columnIndexOfLocalMusicBrash)
        // Constructor arguments are positional, so their order must match XyBackgroundConfig's
        // parameter order, not the column order in the table.
        _result = XyBackgroundConfig(_tmpId,_tmpIfEnabled,_tmpImageFilePath,_tmpIfChangeOneColor,_tmpIfGlobalBrash,_tmpGlobalBrash,_tmpHomeBrash,_tmpMusicBrash,_tmpAlbumBrash,_tmpAlbumInfoBrash,_tmpArtistBrash,_tmpArtistInfoBrash,_tmpFavoriteBrash,_tmpGenresBrash,_tmpGenresInfoBrash,_tmpSettingsBrash,_tmpConnectionManagerBrash,_tmpConnectionInfoBrash,_tmpSearchBrash,_tmpCacheLimitBrash,_tmpLanguageBrash,_tmpMemoryManagementBrash,_tmpBottomPlayerBrash,_tmpBottomSheetBrash,_tmpAlertDialogBrash,_tmpErrorAlertDialogBrash,_tmpSelectLibraryBrash,_tmpPlayerBackground,_tmpDailyRecommendBrash,_tmpDownloadListBrash,_tmpLocalMusicBrash)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row with no WHERE clause, leaving selectOne to return null until the next save.
   */
  public override suspend fun remove(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("delete from xy_background_config")
    try {
      // One step executes the DELETE, and the finally block closes the statement whether or not it
      // succeeds.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * An empty list means none of the columns here needs a type converter: every value is bound
     * and read directly as a long or as text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
