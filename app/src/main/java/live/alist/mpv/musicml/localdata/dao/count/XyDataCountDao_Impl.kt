package live.alist.mpv.musicml.localdata.dao.count

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import javax.annotation.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import live.alist.mpv.musicml.localdata.data.count.XyDataCount

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class XyDataCountDao_Impl(
  __db: RoomDatabase,
) : XyDataCountDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfXyDataCount: EntityInsertAdapter<XyDataCount>

  private val __updateAdapterOfXyDataCount: EntityDeleteOrUpdateAdapter<XyDataCount>
  init {
    this.__db = __db
    this.__insertAdapterOfXyDataCount = object : EntityInsertAdapter<XyDataCount>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `xy_data_count` (`connectionId`,`musicCount`,`albumCount`,`artistCount`,`playlistCount`,`genreCount`,`favoriteCount`,`createTime`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: XyDataCount) {
        statement.bindLong(index = 1, value = entity.connectionId)
        val _tmpMusicCount: Int? = entity.musicCount
        if (_tmpMusicCount == null) {
          statement.bindNull(index = 2)
        } else {
          statement.bindLong(index = 2, value = _tmpMusicCount.toLong())
        }
        val _tmpAlbumCount: Int? = entity.albumCount
        if (_tmpAlbumCount == null) {
          statement.bindNull(index = 3)
        } else {
          statement.bindLong(index = 3, value = _tmpAlbumCount.toLong())
        }
        val _tmpArtistCount: Int? = entity.artistCount
        if (_tmpArtistCount == null) {
          statement.bindNull(index = 4)
        } else {
          statement.bindLong(index = 4, value = _tmpArtistCount.toLong())
        }
        val _tmpPlaylistCount: Int? = entity.playlistCount
        if (_tmpPlaylistCount == null) {
          statement.bindNull(index = 5)
        } else {
          statement.bindLong(index = 5, value = _tmpPlaylistCount.toLong())
        }
        val _tmpGenreCount: Int? = entity.genreCount
        if (_tmpGenreCount == null) {
          statement.bindNull(index = 6)
        } else {
          statement.bindLong(index = 6, value = _tmpGenreCount.toLong())
        }
        val _tmpFavoriteCount: Int? = entity.favoriteCount
        if (_tmpFavoriteCount == null) {
          statement.bindNull(index = 7)
        } else {
          statement.bindLong(index = 7, value = _tmpFavoriteCount.toLong())
        }
        statement.bindLong(index = 8, value = entity.createTime)
      }
    }
    this.__updateAdapterOfXyDataCount = object : EntityDeleteOrUpdateAdapter<XyDataCount>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `xy_data_count` SET `connectionId` = ?,`musicCount` = ?,`albumCount` = ?,`artistCount` = ?,`playlistCount` = ?,`genreCount` = ?,`favoriteCount` = ?,`createTime` = ? WHERE `connectionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: XyDataCount) {
        statement.bindLong(index = 1, value = entity.connectionId)
        val _tmpMusicCount: Int? = entity.musicCount
        if (_tmpMusicCount == null) {
          statement.bindNull(index = 2)
        } else {
          statement.bindLong(index = 2, value = _tmpMusicCount.toLong())
        }
        val _tmpAlbumCount: Int? = entity.albumCount
        if (_tmpAlbumCount == null) {
          statement.bindNull(index = 3)
        } else {
          statement.bindLong(index = 3, value = _tmpAlbumCount.toLong())
        }
        val _tmpArtistCount: Int? = entity.artistCount
        if (_tmpArtistCount == null) {
          statement.bindNull(index = 4)
        } else {
          statement.bindLong(index = 4, value = _tmpArtistCount.toLong())
        }
        val _tmpPlaylistCount: Int? = entity.playlistCount
        if (_tmpPlaylistCount == null) {
          statement.bindNull(index = 5)
        } else {
          statement.bindLong(index = 5, value = _tmpPlaylistCount.toLong())
        }
        val _tmpGenreCount: Int? = entity.genreCount
        if (_tmpGenreCount == null) {
          statement.bindNull(index = 6)
        } else {
          statement.bindLong(index = 6, value = _tmpGenreCount.toLong())
        }
        val _tmpFavoriteCount: Int? = entity.favoriteCount
        if (_tmpFavoriteCount == null) {
          statement.bindNull(index = 7)
        } else {
          statement.bindLong(index = 7, value = _tmpFavoriteCount.toLong())
        }
        statement.bindLong(index = 8, value = entity.createTime)
        statement.bindLong(index = 9, value = entity.connectionId)
      }
    }
  }

  public override suspend fun save(data: XyDataCount): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfXyDataCount.insert(_connection, data)
  }

  public override suspend fun selectOne(connectionId: Long): XyDataCount? {
    val _sql: String = "select * from xy_data_count where connectionId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = connectionId)
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfMusicCount: Int = getColumnIndexOrThrow(_stmt, "musicCount")
        val _columnIndexOfAlbumCount: Int = getColumnIndexOrThrow(_stmt, "albumCount")
        val _columnIndexOfArtistCount: Int = getColumnIndexOrThrow(_stmt, "artistCount")
        val _columnIndexOfPlaylistCount: Int = getColumnIndexOrThrow(_stmt, "playlistCount")
        val _columnIndexOfGenreCount: Int = getColumnIndexOrThrow(_stmt, "genreCount")
        val _columnIndexOfFavoriteCount: Int = getColumnIndexOrThrow(_stmt, "favoriteCount")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: XyDataCount?
        if (_stmt.step()) {
          val _tmpConnectionId: Long
          _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          val _tmpMusicCount: Int?
          if (_stmt.isNull(_columnIndexOfMusicCount)) {
            _tmpMusicCount = null
          } else {
            _tmpMusicCount = _stmt.getLong(_columnIndexOfMusicCount).toInt()
          }
          val _tmpAlbumCount: Int?
          if (_stmt.isNull(_columnIndexOfAlbumCount)) {
            _tmpAlbumCount = null
          } else {
            _tmpAlbumCount = _stmt.getLong(_columnIndexOfAlbumCount).toInt()
          }
          val _tmpArtistCount: Int?
          if (_stmt.isNull(_columnIndexOfArtistCount)) {
            _tmpArtistCount = null
          } else {
            _tmpArtistCount = _stmt.getLong(_columnIndexOfArtistCount).toInt()
          }
          val _tmpPlaylistCount: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistCount)) {
            _tmpPlaylistCount = null
          } else {
            _tmpPlaylistCount = _stmt.getLong(_columnIndexOfPlaylistCount).toInt()
          }
          val _tmpGenreCount: Int?
          if (_stmt.isNull(_columnIndexOfGenreCount)) {
            _tmpGenreCount = null
          } else {
            _tmpGenreCount = _stmt.getLong(_columnIndexOfGenreCount).toInt()
          }
          val _tmpFavoriteCount: Int?
          if (_stmt.isNull(_columnIndexOfFavoriteCount)) {
            _tmpFavoriteCount = null
          } else {
            _tmpFavoriteCount = _stmt.getLong(_columnIndexOfFavoriteCount).toInt()
          }
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _result =
              XyDataCount(_tmpConnectionId,_tmpMusicCount,_tmpAlbumCount,_tmpArtistCount,_tmpPlaylistCount,_tmpGenreCount,_tmpFavoriteCount,_tmpCreateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun selectOneByConnectionId(connectionId: Long): Flow<XyDataCount?> {
    val _sql: String = "select * from xy_data_count where connectionId = ?"
    return createFlow(__db, false, arrayOf("xy_data_count")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = connectionId)
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfMusicCount: Int = getColumnIndexOrThrow(_stmt, "musicCount")
        val _columnIndexOfAlbumCount: Int = getColumnIndexOrThrow(_stmt, "albumCount")
        val _columnIndexOfArtistCount: Int = getColumnIndexOrThrow(_stmt, "artistCount")
        val _columnIndexOfPlaylistCount: Int = getColumnIndexOrThrow(_stmt, "playlistCount")
        val _columnIndexOfGenreCount: Int = getColumnIndexOrThrow(_stmt, "genreCount")
        val _columnIndexOfFavoriteCount: Int = getColumnIndexOrThrow(_stmt, "favoriteCount")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: XyDataCount?
        if (_stmt.step()) {
          val _tmpConnectionId: Long
          _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          val _tmpMusicCount: Int?
          if (_stmt.isNull(_columnIndexOfMusicCount)) {
            _tmpMusicCount = null
          } else {
            _tmpMusicCount = _stmt.getLong(_columnIndexOfMusicCount).toInt()
          }
          val _tmpAlbumCount: Int?
          if (_stmt.isNull(_columnIndexOfAlbumCount)) {
            _tmpAlbumCount = null
          } else {
            _tmpAlbumCount = _stmt.getLong(_columnIndexOfAlbumCount).toInt()
          }
          val _tmpArtistCount: Int?
          if (_stmt.isNull(_columnIndexOfArtistCount)) {
            _tmpArtistCount = null
          } else {
            _tmpArtistCount = _stmt.getLong(_columnIndexOfArtistCount).toInt()
          }
          val _tmpPlaylistCount: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistCount)) {
            _tmpPlaylistCount = null
          } else {
            _tmpPlaylistCount = _stmt.getLong(_columnIndexOfPlaylistCount).toInt()
          }
          val _tmpGenreCount: Int?
          if (_stmt.isNull(_columnIndexOfGenreCount)) {
            _tmpGenreCount = null
          } else {
            _tmpGenreCount = _stmt.getLong(_columnIndexOfGenreCount).toInt()
          }
          val _tmpFavoriteCount: Int?
          if (_stmt.isNull(_columnIndexOfFavoriteCount)) {
            _tmpFavoriteCount = null
          } else {
            _tmpFavoriteCount = _stmt.getLong(_columnIndexOfFavoriteCount).toInt()
          }
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _result =
              XyDataCount(_tmpConnectionId,_tmpMusicCount,_tmpAlbumCount,_tmpArtistCount,_tmpPlaylistCount,_tmpGenreCount,_tmpFavoriteCount,_tmpCreateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun selectOneFlow(): Flow<XyDataCount?> {
    // Counts of the connection referenced by the settings row
    val _sql: String =
        "select * from xy_data_count where connectionId = (select connectionId from xy_settings)"
    return createFlow(__db, false, arrayOf("xy_data_count", "xy_settings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfMusicCount: Int = getColumnIndexOrThrow(_stmt, "musicCount")
        val _columnIndexOfAlbumCount: Int = getColumnIndexOrThrow(_stmt, "albumCount")
        val _columnIndexOfArtistCount: Int = getColumnIndexOrThrow(_stmt, "artistCount")
        val _columnIndexOfPlaylistCount: Int = getColumnIndexOrThrow(_stmt, "playlistCount")
        val _columnIndexOfGenreCount: Int = getColumnIndexOrThrow(_stmt, "genreCount")
        val _columnIndexOfFavoriteCount: Int = getColumnIndexOrThrow(_stmt, "favoriteCount")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: XyDataCount?
        if (_stmt.step()) {
          val _tmpConnectionId: Long
          _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          val _tmpMusicCount: Int?
          if (_stmt.isNull(_columnIndexOfMusicCount)) {
            _tmpMusicCount = null
          } else {
            _tmpMusicCount = _stmt.getLong(_columnIndexOfMusicCount).toInt()
          }
          val _tmpAlbumCount: Int?
          if (_stmt.isNull(_columnIndexOfAlbumCount)) {
            _tmpAlbumCount = null
          } else {
            _tmpAlbumCount = _stmt.getLong(_columnIndexOfAlbumCount).toInt()
          }
          val _tmpArtistCount: Int?
          if (_stmt.isNull(_columnIndexOfArtistCount)) {
            _tmpArtistCount = null
          } else {
            _tmpArtistCount = _stmt.getLong(_columnIndexOfArtistCount).toInt()
          }
          val _tmpPlaylistCount: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistCount)) {
            _tmpPlaylistCount = null
          } else {
            _tmpPlaylistCount = _stmt.getLong(_columnIndexOfPlaylistCount).toInt()
          }
          val _tmpGenreCount: Int?
          if (_stmt.isNull(_columnIndexOfGenreCount)) {
            _tmpGenreCount = null
          } else {
            _tmpGenreCount = _stmt.getLong(_columnIndexOfGenreCount).toInt()
          }
          val _tmpFavoriteCount: Int?
          if (_stmt.isNull(_columnIndexOfFavoriteCount)) {
            _tmpFavoriteCount = null
          } else {
            _tmpFavoriteCount = _stmt.getLong(_columnIndexOfFavoriteCount).toInt()
          }
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _result =
              XyDataCount(_tmpConnectionId,_tmpMusicCount,_tmpAlbumCount,_tmpArtistCount,_tmpPlaylistCount,_tmpGenreCount,_tmpFavoriteCount,_tmpCreateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun update(data: XyDataCount): Unit = performSuspending(__db, false, true)
      { _connection ->
    __updateAdapterOfXyDataCount.handle(_connection, data)
  }

  public override suspend fun selectOne(): XyDataCount? {
    val _sql: String =
        "select * from xy_data_count where connectionId = (select connectionId from xy_settings)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfMusicCount: Int = getColumnIndexOrThrow(_stmt, "musicCount")
        val _columnIndexOfAlbumCount: Int = getColumnIndexOrThrow(_stmt, "albumCount")
        val _columnIndexOfArtistCount: Int = getColumnIndexOrThrow(_stmt, "artistCount")
        val _columnIndexOfPlaylistCount: Int = getColumnIndexOrThrow(_stmt, "playlistCount")
        val _columnIndexOfGenreCount: Int = getColumnIndexOrThrow(_stmt, "genreCount")
        val _columnIndexOfFavoriteCount: Int = getColumnIndexOrThrow(_stmt, "favoriteCount")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: XyDataCount?
        if (_stmt.step()) {
          val _tmpConnectionId: Long
          _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          val _tmpMusicCount: Int?
          if (_stmt.isNull(_columnIndexOfMusicCount)) {
            _tmpMusicCount = null
          } else {
            _tmpMusicCount = _stmt.getLong(_columnIndexOfMusicCount).toInt()
          }
          val _tmpAlbumCount: Int?
          if (_stmt.isNull(_columnIndexOfAlbumCount)) {
            _tmpAlbumCount = null
          } else {
            _tmpAlbumCount = _stmt.getLong(_columnIndexOfAlbumCount).toInt()
          }
          val _tmpArtistCount: Int?
          if (_stmt.isNull(_columnIndexOfArtistCount)) {
            _tmpArtistCount = null
          } else {
            _tmpArtistCount = _stmt.getLong(_columnIndexOfArtistCount).toInt()
          }
          val _tmpPlaylistCount: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistCount)) {
            _tmpPlaylistCount = null
          } else {
            _tmpPlaylistCount = _stmt.getLong(_columnIndexOfPlaylistCount).toInt()
          }
          val _tmpGenreCount: Int?
          if (_stmt.isNull(_columnIndexOfGenreCount)) {
            _tmpGenreCount = null
          } else {
            _tmpGenreCount = _stmt.getLong(_columnIndexOfGenreCount).toInt()
          }
          val _tmpFavoriteCount: Int?
          if (_stmt.isNull(_columnIndexOfFavoriteCount)) {
            _tmpFavoriteCount = null
          } else {
            _tmpFavoriteCount = _stmt.getLong(_columnIndexOfFavoriteCount).toInt()
          }
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _result =
              XyDataCount(_tmpConnectionId,_tmpMusicCount,_tmpAlbumCount,_tmpArtistCount,_tmpPlaylistCount,_tmpGenreCount,_tmpFavoriteCount,_tmpCreateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
