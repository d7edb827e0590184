/*
 * Implements ConnectionConfigDao on a RoomDatabase by storing each ConnectionConfig as one row of
 * xy_connection_config with 25 columns. Writes use two statement adapters built once in init, one
 * insert-or-replace and one update-by-id, plus a few single-column UPDATE and DELETE statements.
 * Every write runs through performSuspending on a writable connection inside a transaction. Reads
 * are either one-shot suspending queries or Flows from createFlow that re-run their query when a
 * watched table changes. Every reader decodes a row the same way: indices looked up by column
 * name, nullable columns checked with isNull, type text mapped to DataSourceType, libraryIds
 * parsed by the shared StringListTypeConverter, and the three flag integers turned into booleans.
 */
package live.alist.mpv.musicml.localdata.dao.connection

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.musicml.localdata.converter.StringListTypeConverter
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.localdata.enums.DataSourceType

/**
 * Only silences these warning categories for the whole class; it changes nothing about what any
 * query or binding does at runtime.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class ConnectionConfigDao_Impl(
  __db: RoomDatabase,
) : ConnectionConfigDao {
  /**
   * The database handed to every performSuspending and createFlow call below; it is set once in
   * init and shared by all reads and writes, so flows created here are told about changes made
   * through the writes in this class.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by save and saveBatch. Its bind fills all 25 columns, so adding
   * a column to the entity means editing the column list in createQuery and the bind positions
   * together.
   */
  private val __insertAdapterOfConnectionConfig: EntityInsertAdapter<ConnectionConfig>

  /**
   * Used by update and updateBatch. Its statement has 26 placeholders: the 25 column values, then
   * the id again for the WHERE clause.
   */
  private val __updateAdapterOfConnectionConfig: EntityDeleteOrUpdateAdapter<ConnectionConfig>

  /**
   * One instance serves both directions: listToString when either adapter binds libraryIds, and
   * stringToList when any query reads the column back. The stored text must therefore round-trip
   * between those two calls.
   */
  private val __stringListTypeConverter: StringListTypeConverter = StringListTypeConverter()
  /**
   * Runs after the converter field above is initialized, because Kotlin runs property initializers
   * and init blocks in declaration order; the adapters' bind methods read that converter, so
   * moving this block above the field would let them see it uninitialized.
   */
  init {
    this.__db = __db
    // Each entity becomes one INSERT OR REPLACE: a row it conflicts with on a primary or unique
    // key is deleted and the new values are written instead, so a save never fails on a duplicate
    // id.
    this.__insertAdapterOfConnectionConfig = object : EntityInsertAdapter<ConnectionConfig>() {
      // nullif(?, 0) turns an id of 0 into NULL, so an entity that has never been saved does not
      // store id 0 and leaves the id to SQLite. Example: id 0 binds NULL and a new id is assigned;
      // id 7 binds 7 and replaces any existing row 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `xy_connection_config` (`id`,`serverId`,`serverName`,`serverVersion`,`deviceId`,`name`,`address`,`type`,`userId`,`username`,`accessToken`,`currentPassword`,`iv`,`key`,`libraryIds`,`extendInfo`,`lastLoginTime`,`updateTime`,`createTime`,`navidromeExtendToken`,`navidromeExtendSalt`,`machineIdentifier`,`ifEnabledDownload`,`ifEnabledDelete`,`ifForceLogin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions follow the column order in createQuery exactly, 1 for id through 25 for
      // ifForceLogin. A mismatch would write values into the wrong columns without any error,
      // because SQLite accepts text or integers in any column slot.
      protected override fun bind(statement: SQLiteStatement, entity: ConnectionConfig) {
        // Binds the raw id; it is the nullif in the SQL, not this code, that maps 0 to NULL.
        statement.bindLong(1, entity.id)
        // Properties typed as non-null String go straight to bindText with no null check, since
        // their Kotlin types cannot hold null.
        statement.bindText(2, entity.serverId)
        statement.bindText(3, entity.serverName)
        statement.bindText(4, entity.serverVersion)
        statement.bindText(5, entity.deviceId)
        statement.bindText(6, entity.name)
        statement.bindText(7, entity.address)
        // Goes through the enum helper at the bottom so every writer stores the same text for a
        // type; all readers parse it back with the reverse helper.
        statement.bindText(8, __DataSourceType_enumToString(entity.type))
        statement.bindText(9, entity.userId)
        statement.bindText(10, entity.username)
        // accessToken is optional; copying it into a local lets the null check and the bind see
        // the same value, and a null token is stored as SQL NULL rather than as text.
        val _tmpAccessToken: String? = entity.accessToken
        if (_tmpAccessToken == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpAccessToken)
        }
        // currentPassword, iv and key are non-null Strings and are stored as text exactly as the
        // entity holds them; nothing in this class changes them on the way in or out.
        statement.bindText(12, entity.currentPassword)
        statement.bindText(13, entity.iv)
        statement.bindText(14, entity.key)
        val _tmpLibraryIds: List<String> = entity.libraryIds
        // The list is flattened to one text value by the converter; if listToString returns null
        // the column gets SQL NULL, and readers pass that NULL to stringToList as null.
        val _tmp: String? = __stringListTypeConverter.listToString(_tmpLibraryIds)
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp)
        }
        // extendInfo is optional text and is stored as NULL when absent.
        val _tmpExtendInfo: String? = entity.extendInfo
        if (_tmpExtendInfo == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpExtendInfo)
        }
        // The three timestamps are Longs bound as integers unchanged; their unit is whatever the
        // caller put in the entity, and selectConnectionConfigOrderByCreateTime sorts on
        // createTime as stored.
        statement.bindLong(17, entity.lastLoginTime)
        statement.bindLong(18, entity.updateTime)
        statement.bindLong(19, entity.createTime)
        // The token, salt and machine identifier follow the same null-to-NULL rule as accessToken.
        val _tmpNavidromeExtendToken: String? = entity.navidromeExtendToken
        if (_tmpNavidromeExtendToken == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpNavidromeExtendToken)
        }
        val _tmpNavidromeExtendSalt: String? = entity.navidromeExtendSalt
        if (_tmpNavidromeExtendSalt == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpNavidromeExtendSalt)
        }
        val _tmpMachineIdentifier: String? = entity.machineIdentifier
        if (_tmpMachineIdentifier == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpMachineIdentifier)
        }
        // Booleans are stored as 1 or 0. Readers treat any nonzero value as true, so a stored 1
        // reads back as true and 0 as false.
        val _tmp_1: Int = if (entity.ifEnabledDownload) 1 else 0
        statement.bindLong(23, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.ifEnabledDelete) 1 else 0
        statement.bindLong(24, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.ifForceLogin) 1 else 0
        statement.bindLong(25, _tmp_3.toLong())
      }
    }
    // Matches rows by id only. An entity whose id has no row changes nothing and raises no error.
    // OR ABORT makes a constraint violation fail this statement, undo its own changes and throw.
    this.__updateAdapterOfConnectionConfig = object : EntityDeleteOrUpdateAdapter<ConnectionConfig>() {
      // SET also rewrites id, using the same value that is bound again at position 26 for the
      // WHERE, so the row keeps its id.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `xy_connection_config` SET `id` = ?,`serverId` = ?,`serverName` = ?,`serverVersion` = ?,`deviceId` = ?,`name` = ?,`address` = ?,`type` = ?,`userId` = ?,`username` = ?,`accessToken` = ?,`currentPassword` = ?,`iv` = ?,`key` = ?,`libraryIds` = ?,`extendInfo` = ?,`lastLoginTime` = ?,`updateTime` = ?,`createTime` = ?,`navidromeExtendToken` = ?,`navidromeExtendSalt` = ?,`machineIdentifier` = ?,`ifEnabledDownload` = ?,`ifEnabledDelete` = ?,`ifForceLogin` = ? WHERE `id` = ?"

      // Positions 1 to 25 mirror the insert adapter's bind exactly; only the trailing WHERE value
      // at 26 is extra.
      protected override fun bind(statement: SQLiteStatement, entity: ConnectionConfig) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.serverId)
        statement.bindText(3, entity.serverName)
        statement.bindText(4, entity.serverVersion)
        statement.bindText(5, entity.deviceId)
        statement.bindText(6, entity.name)
        statement.bindText(7, entity.address)
        statement.bindText(8, __DataSourceType_enumToString(entity.type))
        statement.bindText(9, entity.userId)
        statement.bindText(10, entity.username)
        val _tmpAccessToken: String? = entity.accessToken
        if (_tmpAccessToken == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpAccessToken)
        }
        statement.bindText(12, entity.currentPassword)
        statement.bindText(13, entity.iv)
        statement.bindText(14, entity.key)
        val _tmpLibraryIds: List<String> = entity.libraryIds
        // Same converter call as the insert path, so an updated row stores libraryIds in the same
        // text form as a newly inserted one.
        val _tmp: String? = __stringListTypeConverter.listToString(_tmpLibraryIds)
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp)
        }
        val _tmpExtendInfo: String? = entity.extendInfo
        if (_tmpExtendInfo == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpExtendInfo)
        }
        statement.bindLong(17, entity.lastLoginTime)
        statement.bindLong(18, entity.updateTime)
        statement.bindLong(19, entity.createTime)
        val _tmpNavidromeExtendToken: String? = entity.navidromeExtendToken
        if (_tmpNavidromeExtendToken == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpNavidromeExtendToken)
        }
        val _tmpNavidromeExtendSalt: String? = entity.navidromeExtendSalt
        if (_tmpNavidromeExtendSalt == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpNavidromeExtendSalt)
        }
        val _tmpMachineIdentifier: String? = entity.machineIdentifier
        if (_tmpMachineIdentifier == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpMachineIdentifier)
        }
        val _tmp_1: Int = if (entity.ifEnabledDownload) 1 else 0
        statement.bindLong(23, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.ifEnabledDelete) 1 else 0
        statement.bindLong(24, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.ifForceLogin) 1 else 0
        statement.bindLong(25, _tmp_3.toLong())
        // Binds the WHERE id. It must stay equal to position 1, because a different value would
        // move the matched row to a new id instead of updating it in place.
        statement.bindLong(26, entity.id)
      }
    }
  }

  /**
   * Runs one insert-or-replace in a write transaction and returns the row id SQLite reports for
   * it; for an entity with id 0 that is the id just assigned.
   */
  public override suspend fun save(data: ConnectionConfig): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfConnectionConfig.insertAndReturnId(_connection, data)
    _result
  }

  /**
   * Inserts every entity with the same insert-or-replace statement inside one transaction, so an
   * exception partway through rolls back the whole batch. No ids are returned, and an empty list
   * writes nothing.
   */
  public override suspend fun saveBatch(`data`: List<ConnectionConfig>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfConnectionConfig.insert(_connection, data)
  }

  /**
   * One UPDATE OR ABORT by id in a write transaction. The count of changed rows is discarded, so
   * callers cannot tell whether the id existed.
   */
  public override suspend fun update(data: ConnectionConfig): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfConnectionConfig.handle(_connection, data)
  }

  /**
   * Runs the per-entity update for each item inside a single transaction. Items whose id has no
   * row are passed over without error while the others still apply, and a thrown constraint error
   * rolls back all of them.
   */
  public override suspend fun updateBatch(datas: List<ConnectionConfig>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfConnectionConfig.handleMultiple(_connection, datas)
  }

  /**
   * Changes only the address of the row with this id and leaves updateTime and every other column
   * as they were. No matching id means no change and no error.
   */
  public override suspend fun updateAddress(address: String, connectionId: Long): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "update xy_connection_config set address = ? where id = ?"
    // use closes the prepared statement after the step, even if binding or stepping throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Binding is positional: 1 is the new address and 2 is the id in the WHERE clause, matching
      // the order of the question marks in the SQL.
      _stmt.bindText(_argIndex, address)
      _argIndex = 2
      _stmt.bindLong(_argIndex, connectionId)
      // A single step runs the UPDATE. It produces no rows, so the boolean step returns is
      // ignored.
      _stmt.step()
    }
  }

  /**
   * Follows the same pattern as updateAddress for the name column. name is bound with bindText, so
   * it cannot be null here.
   */
  public override suspend fun updateName(
    name: String,
    connectionId: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update xy_connection_config set name = ? where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      _argIndex = 2
      _stmt.bindLong(_argIndex, connectionId)
      _stmt.step()
    }
  }

  /**
   * Writes the given text into libraryIds as is, without StringListTypeConverter. The caller must
   * pass text in the form stringToList reads, or later reads of this row will parse it
   * differently. A null argument stores SQL NULL, which readers hand to stringToList as null.
   */
  public override suspend fun updateLibraryId(libraryIds: String?, connectionId: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update xy_connection_config set libraryIds = ? where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // A null argument binds SQL NULL and any other value binds text, so the column keeps NULL
      // and text apart instead of storing a placeholder string.
      if (libraryIds == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, libraryIds)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, connectionId)
      _stmt.step()
    }
  }

  /**
   * Emits the configuration whose id equals the connectionId held in xy_settings, or null when
   * nothing matches. It emits again whenever either table is written.
   */
  public override fun selectConnectionConfigFlow(): Flow<ConnectionConfig?> {
    // The scalar subquery yields connectionId from the first row xy_settings returns. An empty
    // xy_settings yields NULL, and id = NULL matches nothing. Example: connectionId 3 selects row
    // 3, while connectionId 9 with no row 9 gives null.
    val _sql: String = "select * from xy_connection_config where id = (select connectionId from xy_settings) "
    // Both tables are watched, so changing connectionId in xy_settings re-emits the newly selected
    // configuration even though xy_connection_config itself did not change. Watching only the
    // first table would leave the flow stale after a switch.
    return createFlow(__db, false, arrayOf("xy_connection_config", "xy_settings")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfServerName: Int = getColumnIndexOrThrow(_stmt, "serverName")
        val _columnIndexOfServerVersion: Int = getColumnIndexOrThrow(_stmt, "serverVersion")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfCurrentPassword: Int = getColumnIndexOrThrow(_stmt, "currentPassword")
        val _columnIndexOfIv: Int = getColumnIndexOrThrow(_stmt, "iv")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfLibraryIds: Int = getColumnIndexOrThrow(_stmt, "libraryIds")
        val _columnIndexOfExtendInfo: Int = getColumnIndexOrThrow(_stmt, "extendInfo")
        val _columnIndexOfLastLoginTime: Int = getColumnIndexOrThrow(_stmt, "lastLoginTime")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _columnIndexOfNavidromeExtendToken: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendToken")
        val _columnIndexOfNavidromeExtendSalt: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendSalt")
        val _columnIndexOfMachineIdentifier: Int = getColumnIndexOrThrow(_stmt, "machineIdentifier")
        val _columnIndexOfIfEnabledDownload: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDownload")
        val _columnIndexOfIfEnabledDelete: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDelete")
        val _columnIndexOfIfForceLogin: Int = getColumnIndexOrThrow(_stmt, "ifForceLogin")
        val _result: ConnectionConfig?
        if (_stmt.step()) {
          val _tmpId: Long
          // Each read uses the index found by name above, so the order of these reads does not
          // have to match the table's column order.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpServerName: String
          _tmpServerName = _stmt.getText(_columnIndexOfServerName)
          val _tmpServerVersion: String
          _tmpServerVersion = _stmt.getText(_columnIndexOfServerVersion)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpType: DataSourceType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          // Maps the stored text back to DataSourceType. A value outside the five known names
          // throws IllegalArgumentException, which propagates out of the flow rather than emitting
          // a value.
          _tmpType = __DataSourceType_stringToEnum(_tmp)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          // Nullable columns are tested with isNull before getText, so a stored NULL becomes
          // Kotlin null instead of being read as text.
          val _tmpAccessToken: String?
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          }
          val _tmpCurrentPassword: String
          _tmpCurrentPassword = _stmt.getText(_columnIndexOfCurrentPassword)
          val _tmpIv: String
          _tmpIv = _stmt.getText(_columnIndexOfIv)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpLibraryIds: List<String>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLibraryIds)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLibraryIds)
          }
          // stringToList receives null for a NULL column and decides which list that becomes,
          // because the entity property is a non-null List.
          _tmpLibraryIds = __stringListTypeConverter.stringToList(_tmp_1)
          val _tmpExtendInfo: String?
          if (_stmt.isNull(_columnIndexOfExtendInfo)) {
            _tmpExtendInfo = null
          } else {
            _tmpExtendInfo = _stmt.getText(_columnIndexOfExtendInfo)
          }
          val _tmpLastLoginTime: Long
          _tmpLastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          val _tmpNavidromeExtendToken: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendToken)) {
            _tmpNavidromeExtendToken = null
          } else {
            _tmpNavidromeExtendToken = _stmt.getText(_columnIndexOfNavidromeExtendToken)
          }
          val _tmpNavidromeExtendSalt: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendSalt)) {
            _tmpNavidromeExtendSalt = null
          } else {
            _tmpNavidromeExtendSalt = _stmt.getText(_columnIndexOfNavidromeExtendSalt)
          }
          val _tmpMachineIdentifier: String?
          if (_stmt.isNull(_columnIndexOfMachineIdentifier)) {
            _tmpMachineIdentifier = null
          } else {
            _tmpMachineIdentifier = _stmt.getText(_columnIndexOfMachineIdentifier)
          }
          val _tmpIfEnabledDownload: Boolean
          val _tmp_2: Int
          // The flag is read as Long, narrowed to Int and compared with 0. A stored 1, or any
          // other nonzero value that survives the narrowing, reads as true, and 0 reads as false.
          _tmp_2 = _stmt.getLong(_columnIndexOfIfEnabledDownload).toInt()
          _tmpIfEnabledDownload = _tmp_2 != 0
          val _tmpIfEnabledDelete: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIfEnabledDelete).toInt()
          _tmpIfEnabledDelete = _tmp_3 != 0
          val _tmpIfForceLogin: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIfForceLogin).toInt()
          _tmpIfForceLogin = _tmp_4 != 0
          // Constructor arguments are positional and must follow ConnectionConfig's parameter
          // order. Two String columns swapped here would still compile and would silently exchange
          // those fields.
          _result = ConnectionConfig(_tmpId,_tmpServerId,_tmpServerName,_tmpServerVersion,_tmpDeviceId,_tmpName,_tmpAddress,_tmpType,_tmpUserId,_tmpUsername,_tmpAccessToken,_tmpCurrentPassword,_tmpIv,_tmpKey,_tmpLibraryIds,_tmpExtendInfo,_tmpLastLoginTime,_tmpUpdateTime,_tmpCreateTime,_tmpNavidromeExtendToken,_tmpNavidromeExtendSalt,_tmpMachineIdentifier,_tmpIfEnabledDownload,_tmpIfEnabledDelete,_tmpIfForceLogin)
        } else {
          // No matching row, including the empty xy_settings case, emits null instead of throwing.
          _result = null
        }
        _result
      }
    }
  }

  /**
   * One-shot lookup by primary id. It returns null when no row has this id and does not watch for
   * later changes.
   */
  public override suspend fun selectById(id: Long): ConnectionConfig? {
    val _sql: String = "select * from xy_connection_config where id = ?"
    // The arguments true and false request a read-only connection without a transaction, unlike
    // the writes above, which pass false and true.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is closed in the finally below, so it is released whether decoding succeeds
      // or throws, for example on an unknown type text.
      try {
        var _argIndex: Int = 1
        // The id is bound before the column lookups. The lookups read result-column metadata,
        // which does not depend on the bound value or on a row having been stepped.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfServerName: Int = getColumnIndexOrThrow(_stmt, "serverName")
        val _columnIndexOfServerVersion: Int = getColumnIndexOrThrow(_stmt, "serverVersion")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfCurrentPassword: Int = getColumnIndexOrThrow(_stmt, "currentPassword")
        val _columnIndexOfIv: Int = getColumnIndexOrThrow(_stmt, "iv")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfLibraryIds: Int = getColumnIndexOrThrow(_stmt, "libraryIds")
        val _columnIndexOfExtendInfo: Int = getColumnIndexOrThrow(_stmt, "extendInfo")
        val _columnIndexOfLastLoginTime: Int = getColumnIndexOrThrow(_stmt, "lastLoginTime")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _columnIndexOfNavidromeExtendToken: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendToken")
        val _columnIndexOfNavidromeExtendSalt: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendSalt")
        val _columnIndexOfMachineIdentifier: Int = getColumnIndexOrThrow(_stmt, "machineIdentifier")
        val _columnIndexOfIfEnabledDownload: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDownload")
        val _columnIndexOfIfEnabledDelete: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDelete")
        val _columnIndexOfIfForceLogin: Int = getColumnIndexOrThrow(_stmt, "ifForceLogin")
        val _result: ConnectionConfig?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpServerName: String
          _tmpServerName = _stmt.getText(_columnIndexOfServerName)
          val _tmpServerVersion: String
          _tmpServerVersion = _stmt.getText(_columnIndexOfServerVersion)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpType: DataSourceType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          // An unknown stored type name throws out of selectById itself, after the finally below
          // has closed the statement.
          _tmpType = __DataSourceType_stringToEnum(_tmp)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpAccessToken: String?
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          }
          val _tmpCurrentPassword: String
          _tmpCurrentPassword = _stmt.getText(_columnIndexOfCurrentPassword)
          val _tmpIv: String
          _tmpIv = _stmt.getText(_columnIndexOfIv)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpLibraryIds: List<String>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLibraryIds)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLibraryIds)
          }
          // All readers share the one converter instance, so a format change in
          // StringListTypeConverter changes how libraryIds reads everywhere at once.
          _tmpLibraryIds = __stringListTypeConverter.stringToList(_tmp_1)
          val _tmpExtendInfo: String?
          if (_stmt.isNull(_columnIndexOfExtendInfo)) {
            _tmpExtendInfo = null
          } else {
            _tmpExtendInfo = _stmt.getText(_columnIndexOfExtendInfo)
          }
          val _tmpLastLoginTime: Long
          _tmpLastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          val _tmpNavidromeExtendToken: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendToken)) {
            _tmpNavidromeExtendToken = null
          } else {
            _tmpNavidromeExtendToken = _stmt.getText(_columnIndexOfNavidromeExtendToken)
          }
          val _tmpNavidromeExtendSalt: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendSalt)) {
            _tmpNavidromeExtendSalt = null
          } else {
            _tmpNavidromeExtendSalt = _stmt.getText(_columnIndexOfNavidromeExtendSalt)
          }
          val _tmpMachineIdentifier: String?
          if (_stmt.isNull(_columnIndexOfMachineIdentifier)) {
            _tmpMachineIdentifier = null
          } else {
            _tmpMachineIdentifier = _stmt.getText(_columnIndexOfMachineIdentifier)
          }
          val _tmpIfEnabledDownload: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIfEnabledDownload).toInt()
          _tmpIfEnabledDownload = _tmp_2 != 0
          val _tmpIfEnabledDelete: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIfEnabledDelete).toInt()
          _tmpIfEnabledDelete = _tmp_3 != 0
          val _tmpIfForceLogin: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIfForceLogin).toInt()
          _tmpIfForceLogin = _tmp_4 != 0
          _result = ConnectionConfig(_tmpId,_tmpServerId,_tmpServerName,_tmpServerVersion,_tmpDeviceId,_tmpName,_tmpAddress,_tmpType,_tmpUserId,_tmpUsername,_tmpAccessToken,_tmpCurrentPassword,_tmpIv,_tmpKey,_tmpLibraryIds,_tmpExtendInfo,_tmpLastLoginTime,_tmpUpdateTime,_tmpCreateTime,_tmpNavidromeExtendToken,_tmpNavidromeExtendSalt,_tmpMachineIdentifier,_tmpIfEnabledDownload,_tmpIfEnabledDelete,_tmpIfForceLogin)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow form of selectById. It watches only xy_connection_config, so any write to that table
   * re-runs the query, not only writes to this id. It emits null while the row is absent, for
   * example after removeById.
   */
  public override fun selectByIdFlow(id: Long): Flow<ConnectionConfig?> {
    val _sql: String = "select * from xy_connection_config where id = ?"
    // The id is captured when the flow is created. Each re-run prepares a new statement and binds
    // that same id again.
    return createFlow(__db, false, arrayOf("xy_connection_config")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfServerName: Int = getColumnIndexOrThrow(_stmt, "serverName")
        val _columnIndexOfServerVersion: Int = getColumnIndexOrThrow(_stmt, "serverVersion")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfCurrentPassword: Int = getColumnIndexOrThrow(_stmt, "currentPassword")
        val _columnIndexOfIv: Int = getColumnIndexOrThrow(_stmt, "iv")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfLibraryIds: Int = getColumnIndexOrThrow(_stmt, "libraryIds")
        val _columnIndexOfExtendInfo: Int = getColumnIndexOrThrow(_stmt, "extendInfo")
        val _columnIndexOfLastLoginTime: Int = getColumnIndexOrThrow(_stmt, "lastLoginTime")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _columnIndexOfNavidromeExtendToken: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendToken")
        val _columnIndexOfNavidromeExtendSalt: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendSalt")
        val _columnIndexOfMachineIdentifier: Int = getColumnIndexOrThrow(_stmt, "machineIdentifier")
        val _columnIndexOfIfEnabledDownload: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDownload")
        val _columnIndexOfIfEnabledDelete: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDelete")
        val _columnIndexOfIfForceLogin: Int = getColumnIndexOrThrow(_stmt, "ifForceLogin")
        val _result: ConnectionConfig?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpServerName: String
          _tmpServerName = _stmt.getText(_columnIndexOfServerName)
          val _tmpServerVersion: String
          _tmpServerVersion = _stmt.getText(_columnIndexOfServerVersion)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpType: DataSourceType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __DataSourceType_stringToEnum(_tmp)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpAccessToken: String?
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          }
          val _tmpCurrentPassword: String
          _tmpCurrentPassword = _stmt.getText(_columnIndexOfCurrentPassword)
          val _tmpIv: String
          _tmpIv = _stmt.getText(_columnIndexOfIv)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpLibraryIds: List<String>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLibraryIds)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLibraryIds)
          }
          _tmpLibraryIds = __stringListTypeConverter.stringToList(_tmp_1)
          val _tmpExtendInfo: String?
          if (_stmt.isNull(_columnIndexOfExtendInfo)) {
            _tmpExtendInfo = null
          } else {
            _tmpExtendInfo = _stmt.getText(_columnIndexOfExtendInfo)
          }
          val _tmpLastLoginTime: Long
          _tmpLastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          val _tmpNavidromeExtendToken: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendToken)) {
            _tmpNavidromeExtendToken = null
          } else {
            _tmpNavidromeExtendToken = _stmt.getText(_columnIndexOfNavidromeExtendToken)
          }
          val _tmpNavidromeExtendSalt: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendSalt)) {
            _tmpNavidromeExtendSalt = null
          } else {
            _tmpNavidromeExtendSalt = _stmt.getText(_columnIndexOfNavidromeExtendSalt)
          }
          val _tmpMachineIdentifier: String?
          if (_stmt.isNull(_columnIndexOfMachineIdentifier)) {
            _tmpMachineIdentifier = null
          } else {
            _tmpMachineIdentifier = _stmt.getText(_columnIndexOfMachineIdentifier)
          }
          val _tmpIfEnabledDownload: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIfEnabledDownload).toInt()
          _tmpIfEnabledDownload = _tmp_2 != 0
          val _tmpIfEnabledDelete: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIfEnabledDelete).toInt()
          _tmpIfEnabledDelete = _tmp_3 != 0
          val _tmpIfForceLogin: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIfForceLogin).toInt()
          _tmpIfForceLogin = _tmp_4 != 0
          _result = ConnectionConfig(_tmpId,_tmpServerId,_tmpServerName,_tmpServerVersion,_tmpDeviceId,_tmpName,_tmpAddress,_tmpType,_tmpUserId,_tmpUsername,_tmpAccessToken,_tmpCurrentPassword,_tmpIv,_tmpKey,_tmpLibraryIds,_tmpExtendInfo,_tmpLastLoginTime,_tmpUpdateTime,_tmpCreateTime,_tmpNavidromeExtendToken,_tmpNavidromeExtendSalt,_tmpMachineIdentifier,_tmpIfEnabledDownload,_tmpIfEnabledDelete,_tmpIfForceLogin)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Reads every row into a new list in one read-only pass. An empty table returns an empty list,
   * never null. The SQL has no ORDER BY, so row order is whatever SQLite returns.
   */
  public override suspend fun selectAllData(): List<ConnectionConfig> {
    val _sql: String = "select * from xy_connection_config"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfServerName: Int = getColumnIndexOrThrow(_stmt, "serverName")
        val _columnIndexOfServerVersion: Int = getColumnIndexOrThrow(_stmt, "serverVersion")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfCurrentPassword: Int = getColumnIndexOrThrow(_stmt, "currentPassword")
        val _columnIndexOfIv: Int = getColumnIndexOrThrow(_stmt, "iv")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfLibraryIds: Int = getColumnIndexOrThrow(_stmt, "libraryIds")
        val _columnIndexOfExtendInfo: Int = getColumnIndexOrThrow(_stmt, "extendInfo")
        val _columnIndexOfLastLoginTime: Int = getColumnIndexOrThrow(_stmt, "lastLoginTime")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _columnIndexOfNavidromeExtendToken: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendToken")
        val _columnIndexOfNavidromeExtendSalt: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendSalt")
        val _columnIndexOfMachineIdentifier: Int = getColumnIndexOrThrow(_stmt, "machineIdentifier")
        val _columnIndexOfIfEnabledDownload: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDownload")
        val _columnIndexOfIfEnabledDelete: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDelete")
        val _columnIndexOfIfForceLogin: Int = getColumnIndexOrThrow(_stmt, "ifForceLogin")
        // A new mutable list is built on each call, so two callers never share the same list
        // object.
        val _result: MutableList<ConnectionConfig> = mutableListOf()
        // Each step decodes one row with the indices found above. The loop ends when step returns
        // false, and a table with no rows skips the body entirely.
        while (_stmt.step()) {
          val _item: ConnectionConfig
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpServerName: String
          _tmpServerName = _stmt.getText(_columnIndexOfServerName)
          val _tmpServerVersion: String
          _tmpServerVersion = _stmt.getText(_columnIndexOfServerVersion)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpType: DataSourceType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __DataSourceType_stringToEnum(_tmp)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpAccessToken: String?
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          }
          val _tmpCurrentPassword: String
          _tmpCurrentPassword = _stmt.getText(_columnIndexOfCurrentPassword)
          val _tmpIv: String
          _tmpIv = _stmt.getText(_columnIndexOfIv)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpLibraryIds: List<String>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLibraryIds)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLibraryIds)
          }
          _tmpLibraryIds = __stringListTypeConverter.stringToList(_tmp_1)
          val _tmpExtendInfo: String?
          if (_stmt.isNull(_columnIndexOfExtendInfo)) {
            _tmpExtendInfo = null
          } else {
            _tmpExtendInfo = _stmt.getText(_columnIndexOfExtendInfo)
          }
          val _tmpLastLoginTime: Long
          _tmpLastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          val _tmpNavidromeExtendToken: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendToken)) {
            _tmpNavidromeExtendToken = null
          } else {
            _tmpNavidromeExtendToken = _stmt.getText(_columnIndexOfNavidromeExtendToken)
          }
          val _tmpNavidromeExtendSalt: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendSalt)) {
            _tmpNavidromeExtendSalt = null
          } else {
            _tmpNavidromeExtendSalt = _stmt.getText(_columnIndexOfNavidromeExtendSalt)
          }
          val _tmpMachineIdentifier: String?
          if (_stmt.isNull(_columnIndexOfMachineIdentifier)) {
            _tmpMachineIdentifier = null
          } else {
            _tmpMachineIdentifier = _stmt.getText(_columnIndexOfMachineIdentifier)
          }
          val _tmpIfEnabledDownload: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIfEnabledDownload).toInt()
          _tmpIfEnabledDownload = _tmp_2 != 0
          val _tmpIfEnabledDelete: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIfEnabledDelete).toInt()
          _tmpIfEnabledDelete = _tmp_3 != 0
          val _tmpIfForceLogin: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIfForceLogin).toInt()
          _tmpIfForceLogin = _tmp_4 != 0
          // Each decoded row becomes its own ConnectionConfig and is appended in the order step
          // returns rows.
          _item = ConnectionConfig(_tmpId,_tmpServerId,_tmpServerName,_tmpServerVersion,_tmpDeviceId,_tmpName,_tmpAddress,_tmpType,_tmpUserId,_tmpUsername,_tmpAccessToken,_tmpCurrentPassword,_tmpIv,_tmpKey,_tmpLibraryIds,_tmpExtendInfo,_tmpLastLoginTime,_tmpUpdateTime,_tmpCreateTime,_tmpNavidromeExtendToken,_tmpNavidromeExtendSalt,_tmpMachineIdentifier,_tmpIfEnabledDownload,_tmpIfEnabledDelete,_tmpIfForceLogin)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the full list again each time xy_connection_config is written, and an empty list when
   * the table is empty. The xcc alias and the surrounding whitespace do not change which columns
   * come back.
   */
  public override fun selectAllDataFlow(): Flow<List<ConnectionConfig>> {
    val _sql: String = "\n" +
        "        select xcc.* from xy_connection_config xcc\n" +
        "    "
    // Only xy_connection_config is watched, so a change to xy_settings alone does not re-emit this
    // list.
    return createFlow(__db, false, arrayOf("xy_connection_config")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfServerName: Int = getColumnIndexOrThrow(_stmt, "serverName")
        val _columnIndexOfServerVersion: Int = getColumnIndexOrThrow(_stmt, "serverVersion")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfCurrentPassword: Int = getColumnIndexOrThrow(_stmt, "currentPassword")
        val _columnIndexOfIv: Int = getColumnIndexOrThrow(_stmt, "iv")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfLibraryIds: Int = getColumnIndexOrThrow(_stmt, "libraryIds")
        val _columnIndexOfExtendInfo: Int = getColumnIndexOrThrow(_stmt, "extendInfo")
        val _columnIndexOfLastLoginTime: Int = getColumnIndexOrThrow(_stmt, "lastLoginTime")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _columnIndexOfNavidromeExtendToken: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendToken")
        val _columnIndexOfNavidromeExtendSalt: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendSalt")
        val _columnIndexOfMachineIdentifier: Int = getColumnIndexOrThrow(_stmt, "machineIdentifier")
        val _columnIndexOfIfEnabledDownload: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDownload")
        val _columnIndexOfIfEnabledDelete: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDelete")
        val _columnIndexOfIfForceLogin: Int = getColumnIndexOrThrow(_stmt, "ifForceLogin")
        // The list is rebuilt on every re-run, so each emission is a separate list object that
        // later emissions do not modify.
        val _result: MutableList<ConnectionConfig> = mutableListOf()
        while (_stmt.step()) {
          val _item: ConnectionConfig
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpServerName: String
          _tmpServerName = _stmt.getText(_columnIndexOfServerName)
          val _tmpServerVersion: String
          _tmpServerVersion = _stmt.getText(_columnIndexOfServerVersion)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpType: DataSourceType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __DataSourceType_stringToEnum(_tmp)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpAccessToken: String?
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          }
          val _tmpCurrentPassword: String
          _tmpCurrentPassword = _stmt.getText(_columnIndexOfCurrentPassword)
          val _tmpIv: String
          _tmpIv = _stmt.getText(_columnIndexOfIv)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpLibraryIds: List<String>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLibraryIds)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLibraryIds)
          }
          _tmpLibraryIds = __stringListTypeConverter.stringToList(_tmp_1)
          val _tmpExtendInfo: String?
          if (_stmt.isNull(_columnIndexOfExtendInfo)) {
            _tmpExtendInfo = null
          } else {
            _tmpExtendInfo = _stmt.getText(_columnIndexOfExtendInfo)
          }
          val _tmpLastLoginTime: Long
          _tmpLastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          val _tmpNavidromeExtendToken: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendToken)) {
            _tmpNavidromeExtendToken = null
          } else {
            _tmpNavidromeExtendToken = _stmt.getText(_columnIndexOfNavidromeExtendToken)
          }
          val _tmpNavidromeExtendSalt: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendSalt)) {
            _tmpNavidromeExtendSalt = null
          } else {
            _tmpNavidromeExtendSalt = _stmt.getText(_columnIndexOfNavidromeExtendSalt)
          }
          val _tmpMachineIdentifier: String?
          if (_stmt.isNull(_columnIndexOfMachineIdentifier)) {
            _tmpMachineIdentifier = null
          } else {
            _tmpMachineIdentifier = _stmt.getText(_columnIndexOfMachineIdentifier)
          }
          val _tmpIfEnabledDownload: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIfEnabledDownload).toInt()
          _tmpIfEnabledDownload = _tmp_2 != 0
          val _tmpIfEnabledDelete: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIfEnabledDelete).toInt()
          _tmpIfEnabledDelete = _tmp_3 != 0
          val _tmpIfForceLogin: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIfForceLogin).toInt()
          _tmpIfForceLogin = _tmp_4 != 0
          _item = ConnectionConfig(_tmpId,_tmpServerId,_tmpServerName,_tmpServerVersion,_tmpDeviceId,_tmpName,_tmpAddress,_tmpType,_tmpUserId,_tmpUsername,_tmpAccessToken,_tmpCurrentPassword,_tmpIv,_tmpKey,_tmpLibraryIds,_tmpExtendInfo,_tmpLastLoginTime,_tmpUpdateTime,_tmpCreateTime,_tmpNavidromeExtendToken,_tmpNavidromeExtendSalt,_tmpMachineIdentifier,_tmpIfEnabledDownload,_tmpIfEnabledDelete,_tmpIfForceLogin)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * count(id) counts rows whose id is not NULL. An aggregate without GROUP BY always returns
   * exactly one row, so the else branch giving 0 only guards a case the query does not produce.
   */
  public override suspend fun selectCount(): Int {
    val _sql: String = "select count(id) from xy_connection_config"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // The count is read from column 0 as a Long and narrowed to Int; a count above
          // Int.MAX_VALUE would wrap.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same SQL, watches the same table and decodes rows the same way as selectAllDataFlow,
   * so both flows emit equal lists for the same data. Editing one query does not change the other.
   */
  public override fun selectAllDataExtFlow(): Flow<List<ConnectionConfig>> {
    val _sql: String = "\n" +
        "        select xcc.* from xy_connection_config xcc\n" +
        "    "
    // Each re-run prepares its own statement and closes it through use once the list is built.
    return createFlow(__db, false, arrayOf("xy_connection_config")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfServerName: Int = getColumnIndexOrThrow(_stmt, "serverName")
        val _columnIndexOfServerVersion: Int = getColumnIndexOrThrow(_stmt, "serverVersion")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfCurrentPassword: Int = getColumnIndexOrThrow(_stmt, "currentPassword")
        val _columnIndexOfIv: Int = getColumnIndexOrThrow(_stmt, "iv")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfLibraryIds: Int = getColumnIndexOrThrow(_stmt, "libraryIds")
        val _columnIndexOfExtendInfo: Int = getColumnIndexOrThrow(_stmt, "extendInfo")
        val _columnIndexOfLastLoginTime: Int = getColumnIndexOrThrow(_stmt, "lastLoginTime")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _columnIndexOfNavidromeExtendToken: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendToken")
        val _columnIndexOfNavidromeExtendSalt: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendSalt")
        val _columnIndexOfMachineIdentifier: Int = getColumnIndexOrThrow(_stmt, "machineIdentifier")
        val _columnIndexOfIfEnabledDownload: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDownload")
        val _columnIndexOfIfEnabledDelete: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDelete")
        val _columnIndexOfIfForceLogin: Int = getColumnIndexOrThrow(_stmt, "ifForceLogin")
        val _result: MutableList<ConnectionConfig> = mutableListOf()
        while (_stmt.step()) {
          val _item: ConnectionConfig
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpServerName: String
          _tmpServerName = _stmt.getText(_columnIndexOfServerName)
          val _tmpServerVersion: String
          _tmpServerVersion = _stmt.getText(_columnIndexOfServerVersion)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpType: DataSourceType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __DataSourceType_stringToEnum(_tmp)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpAccessToken: String?
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          }
          val _tmpCurrentPassword: String
          _tmpCurrentPassword = _stmt.getText(_columnIndexOfCurrentPassword)
          val _tmpIv: String
          _tmpIv = _stmt.getText(_columnIndexOfIv)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpLibraryIds: List<String>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLibraryIds)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLibraryIds)
          }
          _tmpLibraryIds = __stringListTypeConverter.stringToList(_tmp_1)
          val _tmpExtendInfo: String?
          if (_stmt.isNull(_columnIndexOfExtendInfo)) {
            _tmpExtendInfo = null
          } else {
            _tmpExtendInfo = _stmt.getText(_columnIndexOfExtendInfo)
          }
          val _tmpLastLoginTime: Long
          _tmpLastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          val _tmpNavidromeExtendToken: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendToken)) {
            _tmpNavidromeExtendToken = null
          } else {
            _tmpNavidromeExtendToken = _stmt.getText(_columnIndexOfNavidromeExtendToken)
          }
          val _tmpNavidromeExtendSalt: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendSalt)) {
            _tmpNavidromeExtendSalt = null
          } else {
            _tmpNavidromeExtendSalt = _stmt.getText(_columnIndexOfNavidromeExtendSalt)
          }
          val _tmpMachineIdentifier: String?
          if (_stmt.isNull(_columnIndexOfMachineIdentifier)) {
            _tmpMachineIdentifier = null
          } else {
            _tmpMachineIdentifier = _stmt.getText(_columnIndexOfMachineIdentifier)
          }
          val _tmpIfEnabledDownload: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIfEnabledDownload).toInt()
          _tmpIfEnabledDownload = _tmp_2 != 0
          val _tmpIfEnabledDelete: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIfEnabledDelete).toInt()
          _tmpIfEnabledDelete = _tmp_3 != 0
          val _tmpIfForceLogin: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIfForceLogin).toInt()
          _tmpIfForceLogin = _tmp_4 != 0
          _item = ConnectionConfig(_tmpId,_tmpServerId,_tmpServerName,_tmpServerVersion,_tmpDeviceId,_tmpName,_tmpAddress,_tmpType,_tmpUserId,_tmpUsername,_tmpAccessToken,_tmpCurrentPassword,_tmpIv,_tmpKey,_tmpLibraryIds,_tmpExtendInfo,_tmpLastLoginTime,_tmpUpdateTime,_tmpCreateTime,_tmpNavidromeExtendToken,_tmpNavidromeExtendSalt,_tmpMachineIdentifier,_tmpIfEnabledDownload,_tmpIfEnabledDelete,_tmpIfForceLogin)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * One-shot counterpart of selectConnectionConfigFlow with the same subquery. It returns null
   * when xy_settings is empty or points at an id with no row, and it does not watch either table.
   */
  public override suspend fun selectConnectionConfig(): ConnectionConfig? {
    // The subquery runs on every call, so the result follows whatever connectionId xy_settings
    // holds when the call is made.
    val _sql: String = "select * from xy_connection_config where id = (select connectionId from xy_settings) "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfServerName: Int = getColumnIndexOrThrow(_stmt, "serverName")
        val _columnIndexOfServerVersion: Int = getColumnIndexOrThrow(_stmt, "serverVersion")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfCurrentPassword: Int = getColumnIndexOrThrow(_stmt, "currentPassword")
        val _columnIndexOfIv: Int = getColumnIndexOrThrow(_stmt, "iv")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfLibraryIds: Int = getColumnIndexOrThrow(_stmt, "libraryIds")
        val _columnIndexOfExtendInfo: Int = getColumnIndexOrThrow(_stmt, "extendInfo")
        val _columnIndexOfLastLoginTime: Int = getColumnIndexOrThrow(_stmt, "lastLoginTime")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _columnIndexOfNavidromeExtendToken: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendToken")
        val _columnIndexOfNavidromeExtendSalt: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendSalt")
        val _columnIndexOfMachineIdentifier: Int = getColumnIndexOrThrow(_stmt, "machineIdentifier")
        val _columnIndexOfIfEnabledDownload: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDownload")
        val _columnIndexOfIfEnabledDelete: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDelete")
        val _columnIndexOfIfForceLogin: Int = getColumnIndexOrThrow(_stmt, "ifForceLogin")
        val _result: ConnectionConfig?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpServerName: String
          _tmpServerName = _stmt.getText(_columnIndexOfServerName)
          val _tmpServerVersion: String
          _tmpServerVersion = _stmt.getText(_columnIndexOfServerVersion)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpType: DataSourceType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __DataSourceType_stringToEnum(_tmp)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpAccessToken: String?
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          }
          val _tmpCurrentPassword: String
          _tmpCurrentPassword = _stmt.getText(_columnIndexOfCurrentPassword)
          val _tmpIv: String
          _tmpIv = _stmt.getText(_columnIndexOfIv)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpLibraryIds: List<String>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLibraryIds)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLibraryIds)
          }
          _tmpLibraryIds = __stringListTypeConverter.stringToList(_tmp_1)
          val _tmpExtendInfo: String?
          if (_stmt.isNull(_columnIndexOfExtendInfo)) {
            _tmpExtendInfo = null
          } else {
            _tmpExtendInfo = _stmt.getText(_columnIndexOfExtendInfo)
          }
          val _tmpLastLoginTime: Long
          _tmpLastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          val _tmpNavidromeExtendToken: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendToken)) {
            _tmpNavidromeExtendToken = null
          } else {
            _tmpNavidromeExtendToken = _stmt.getText(_columnIndexOfNavidromeExtendToken)
          }
          val _tmpNavidromeExtendSalt: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendSalt)) {
            _tmpNavidromeExtendSalt = null
          } else {
            _tmpNavidromeExtendSalt = _stmt.getText(_columnIndexOfNavidromeExtendSalt)
          }
          val _tmpMachineIdentifier: String?
          if (_stmt.isNull(_columnIndexOfMachineIdentifier)) {
            _tmpMachineIdentifier = null
          } else {
            _tmpMachineIdentifier = _stmt.getText(_columnIndexOfMachineIdentifier)
          }
          val _tmpIfEnabledDownload: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIfEnabledDownload).toInt()
          _tmpIfEnabledDownload = _tmp_2 != 0
          val _tmpIfEnabledDelete: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIfEnabledDelete).toInt()
          _tmpIfEnabledDelete = _tmp_3 != 0
          val _tmpIfForceLogin: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIfForceLogin).toInt()
          _tmpIfForceLogin = _tmp_4 != 0
          _result = ConnectionConfig(_tmpId,_tmpServerId,_tmpServerName,_tmpServerVersion,_tmpDeviceId,_tmpName,_tmpAddress,_tmpType,_tmpUserId,_tmpUsername,_tmpAccessToken,_tmpCurrentPassword,_tmpIv,_tmpKey,_tmpLibraryIds,_tmpExtendInfo,_tmpLastLoginTime,_tmpUpdateTime,_tmpCreateTime,_tmpNavidromeExtendToken,_tmpNavidromeExtendSalt,_tmpMachineIdentifier,_tmpIfEnabledDownload,_tmpIfEnabledDelete,_tmpIfForceLogin)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with the largest createTime, or null for an empty table. LIMIT 1 keeps a
   * single row, and no order is defined among rows tied on createTime. Example: rows with
   * createTime 100, 250 and 180 return the one with 250.
   */
  public override suspend fun selectConnectionConfigOrderByCreateTime(): ConnectionConfig? {
    val _sql: String = "select * from xy_connection_config order by createTime desc limit 1 "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfServerName: Int = getColumnIndexOrThrow(_stmt, "serverName")
        val _columnIndexOfServerVersion: Int = getColumnIndexOrThrow(_stmt, "serverVersion")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfCurrentPassword: Int = getColumnIndexOrThrow(_stmt, "currentPassword")
        val _columnIndexOfIv: Int = getColumnIndexOrThrow(_stmt, "iv")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfLibraryIds: Int = getColumnIndexOrThrow(_stmt, "libraryIds")
        val _columnIndexOfExtendInfo: Int = getColumnIndexOrThrow(_stmt, "extendInfo")
        val _columnIndexOfLastLoginTime: Int = getColumnIndexOrThrow(_stmt, "lastLoginTime")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _columnIndexOfNavidromeExtendToken: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendToken")
        val _columnIndexOfNavidromeExtendSalt: Int = getColumnIndexOrThrow(_stmt,
            "navidromeExtendSalt")
        val _columnIndexOfMachineIdentifier: Int = getColumnIndexOrThrow(_stmt, "machineIdentifier")
        val _columnIndexOfIfEnabledDownload: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDownload")
        val _columnIndexOfIfEnabledDelete: Int = getColumnIndexOrThrow(_stmt, "ifEnabledDelete")
        val _columnIndexOfIfForceLogin: Int = getColumnIndexOrThrow(_stmt, "ifForceLogin")
        val _result: ConnectionConfig?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpServerName: String
          _tmpServerName = _stmt.getText(_columnIndexOfServerName)
          val _tmpServerVersion: String
          _tmpServerVersion = _stmt.getText(_columnIndexOfServerVersion)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpType: DataSourceType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __DataSourceType_stringToEnum(_tmp)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpAccessToken: String?
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          }
          val _tmpCurrentPassword: String
          _tmpCurrentPassword = _stmt.getText(_columnIndexOfCurrentPassword)
          val _tmpIv: String
          _tmpIv = _stmt.getText(_columnIndexOfIv)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpLibraryIds: List<String>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLibraryIds)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLibraryIds)
          }
          _tmpLibraryIds = __stringListTypeConverter.stringToList(_tmp_1)
          val _tmpExtendInfo: String?
          if (_stmt.isNull(_columnIndexOfExtendInfo)) {
            _tmpExtendInfo = null
          } else {
            _tmpExtendInfo = _stmt.getText(_columnIndexOfExtendInfo)
          }
          val _tmpLastLoginTime: Long
          _tmpLastLoginTime = _stmt.getLong(_columnIndexOfLastLoginTime)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          val _tmpNavidromeExtendToken: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendToken)) {
            _tmpNavidromeExtendToken = null
          } else {
            _tmpNavidromeExtendToken = _stmt.getText(_columnIndexOfNavidromeExtendToken)
          }
          val _tmpNavidromeExtendSalt: String?
          if (_stmt.isNull(_columnIndexOfNavidromeExtendSalt)) {
            _tmpNavidromeExtendSalt = null
          } else {
            _tmpNavidromeExtendSalt = _stmt.getText(_columnIndexOfNavidromeExtendSalt)
          }
          val _tmpMachineIdentifier: String?
          if (_stmt.isNull(_columnIndexOfMachineIdentifier)) {
            _tmpMachineIdentifier = null
          } else {
            _tmpMachineIdentifier = _stmt.getText(_columnIndexOfMachineIdentifier)
          }
          val _tmpIfEnabledDownload: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIfEnabledDownload).toInt()
          _tmpIfEnabledDownload = _tmp_2 != 0
          val _tmpIfEnabledDelete: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIfEnabledDelete).toInt()
          _tmpIfEnabledDelete = _tmp_3 != 0
          val _tmpIfForceLogin: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIfForceLogin).toInt()
          _tmpIfForceLogin = _tmp_4 != 0
          _result = ConnectionConfig(_tmpId,_tmpServerId,_tmpServerName,_tmpServerVersion,_tmpDeviceId,_tmpName,_tmpAddress,_tmpType,_tmpUserId,_tmpUsername,_tmpAccessToken,_tmpCurrentPassword,_tmpIv,_tmpKey,_tmpLibraryIds,_tmpExtendInfo,_tmpLastLoginTime,_tmpUpdateTime,_tmpCreateTime,_tmpNavidromeExtendToken,_tmpNavidromeExtendSalt,_tmpMachineIdentifier,_tmpIfEnabledDownload,_tmpIfEnabledDelete,_tmpIfForceLogin)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row with this id in a write transaction. A missing id deletes nothing and raises
   * no error. Flows watching the table then re-run, so selectByIdFlow for that id emits null.
   */
  public override suspend fun removeById(connectionId: Long): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "delete from xy_connection_config where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, connectionId)
      _stmt.step()
    }
  }

  /**
   * Deletes every row in one statement. selectCount then returns 0 and the list flows emit empty
   * lists. xy_settings is not touched, so selectConnectionConfig returns null even while a
   * connectionId is still stored there.
   */
  public override suspend fun removeAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "delete from xy_connection_config"
    // The DELETE has no WHERE clause and no placeholders, so nothing is bound before the step.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Each constant maps to its own name as text. A new DataSourceType constant needs a branch here
   * and a matching one in the reverse mapping, so the written text reads back as the same
   * constant. Storing names rather than ordinals keeps existing rows valid if the constants are
   * reordered.
   */
  private fun __DataSourceType_enumToString(_value: DataSourceType): String {
    val _result: String
    when (_value) {
      DataSourceType.JELLYFIN -> _result = "JELLYFIN"

      DataSourceType.SUBSONIC -> _result = "SUBSONIC"

      DataSourceType.NAVIDROME -> _result = "NAVIDROME"

      DataSourceType.EMBY -> _result = "EMBY"

      DataSourceType.PLEX -> _result = "PLEX"
    }
    return _result
  }

  /**
   * Matches the stored text exactly and case-sensitively. Any other value, such as a lower-case
   * name, throws IllegalArgumentException carrying the value, and that aborts the whole read that
   * reached the row, including every other row of a list query.
   */
  private fun __DataSourceType_stringToEnum(_value: String): DataSourceType {
    when (_value) {
      "JELLYFIN" -> return DataSourceType.JELLYFIN

      "SUBSONIC" -> return DataSourceType.SUBSONIC

      "NAVIDROME" -> return DataSourceType.NAVIDROME

      "EMBY" -> return DataSourceType.EMBY

      "PLEX" -> return DataSourceType.PLEX
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Reports the converter classes this DAO needs the database to supply. The list is empty because
   * StringListTypeConverter is constructed by this class's own field.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
