/*
 * Implements PlaybackStateDao on top of a RoomDatabase, reading and writing PlaybackStateEntity
 * rows that are looked up, renamed and deleted by mediaTitle, with each of the thirteen columns
 * mapped to and from an entity field. Every method hands its SQL to performSuspending, which
 * supplies a connection; reads pass isReadOnly true with no transaction, and writes pass false and
 * true so they run inside a transaction. Whole-entity writes go through the upsert adapter built
 * from the insert and update adapters. The other methods each prepare a statement, bind arguments
 * by 1-based position, step it and close it in finally, and both queries convert stored longs and
 * doubles back to the entity's Int, Float and Boolean fields.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import live.alist.mpv.database.entities.PlaybackStateEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class PlaybackStateDao_Impl(
    private val __db: RoomDatabase,
) : PlaybackStateDao {
    /**
     * Built once per DAO and shared by upsert and upsertAll. It first tries the insert adapter's
     * INSERT, and when that fails on a uniqueness conflict it runs the update adapter's UPDATE for
     * the same entity instead.
     */
    private val __upsertAdapterOfPlaybackStateEntity: EntityUpsertAdapter<PlaybackStateEntity>
    init {
        this.__upsertAdapterOfPlaybackStateEntity = EntityUpsertAdapter<PlaybackStateEntity>(PlaybackStateEntityInsertAdapter(), PlaybackStateEntityUpdateAdapter())
    }

    /**
     * Writes one entity inside a write transaction. An entity whose insert conflicts is written
     * through the update adapter instead, which overwrites every column of the row matched by
     * mediaTitle.
     */
    public override suspend fun upsert(playbackStateEntity: PlaybackStateEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfPlaybackStateEntity.upsert(_connection, playbackStateEntity)
    }

    /**
     * Upserts the list entry by entry within one transaction, so an exception part way through
     * rolls back the earlier entries as well; an empty list writes nothing.
     */
    public override suspend fun upsertAll(playbackStates: List<PlaybackStateEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfPlaybackStateEntity.upsert(_connection, playbackStates)
    }

    /**
     * Returns the stored state for one exact mediaTitle, or null when no row matches.
     */
    public override suspend fun getVideoDataByTitle(mediaTitle: String): PlaybackStateEntity? {
        val _sql: String = "SELECT * FROM PlaybackStateEntity WHERE mediaTitle = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, mediaTitle)
                // Columns are found by name because the query uses SELECT *, so the decoding does
                // not depend on the table's column order; a missing column throws before any row
                // is read.
                val _columnIndexOfMediaTitle: Int = getColumnIndexOrThrow(_stmt, "mediaTitle")
                val _columnIndexOfLastPosition: Int = getColumnIndexOrThrow(_stmt, "lastPosition")
                val _columnIndexOfPlaybackSpeed: Int = getColumnIndexOrThrow(_stmt, "playbackSpeed")
                val _columnIndexOfVideoZoom: Int = getColumnIndexOrThrow(_stmt, "videoZoom")
                val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
                val _columnIndexOfSecondarySid: Int = getColumnIndexOrThrow(_stmt, "secondarySid")
                val _columnIndexOfSubDelay: Int = getColumnIndexOrThrow(_stmt, "subDelay")
                val _columnIndexOfSubSpeed: Int = getColumnIndexOrThrow(_stmt, "subSpeed")
                val _columnIndexOfAid: Int = getColumnIndexOrThrow(_stmt, "aid")
                val _columnIndexOfAudioDelay: Int = getColumnIndexOrThrow(_stmt, "audioDelay")
                val _columnIndexOfTimeRemaining: Int = getColumnIndexOrThrow(_stmt, "timeRemaining")
                val _columnIndexOfExternalSubtitles: Int = getColumnIndexOrThrow(_stmt, "externalSubtitles")
                val _columnIndexOfHasBeenWatched: Int = getColumnIndexOrThrow(_stmt, "hasBeenWatched")
                val _result: PlaybackStateEntity?
                if (_stmt.step()) {
                    val _tmpMediaTitle: String
                    _tmpMediaTitle = _stmt.getText(_columnIndexOfMediaTitle)
                    val _tmpLastPosition: Int
                    // Integer columns are read as Long and narrowed with toInt, which keeps the
                    // low 32 bits; the adapters write these columns from Int fields, so the stored
                    // values fit.
                    _tmpLastPosition = _stmt.getLong(_columnIndexOfLastPosition).toInt()
                    val _tmpPlaybackSpeed: Double
                    _tmpPlaybackSpeed = _stmt.getDouble(_columnIndexOfPlaybackSpeed)
                    val _tmpVideoZoom: Float
                    // videoZoom is stored as a double and narrowed back to Float, the type it was
                    // widened from when it was bound.
                    _tmpVideoZoom = _stmt.getDouble(_columnIndexOfVideoZoom).toFloat()
                    val _tmpSid: Int
                    _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
                    val _tmpSecondarySid: Int
                    _tmpSecondarySid = _stmt.getLong(_columnIndexOfSecondarySid).toInt()
                    val _tmpSubDelay: Int
                    _tmpSubDelay = _stmt.getLong(_columnIndexOfSubDelay).toInt()
                    val _tmpSubSpeed: Double
                    _tmpSubSpeed = _stmt.getDouble(_columnIndexOfSubSpeed)
                    val _tmpAid: Int
                    _tmpAid = _stmt.getLong(_columnIndexOfAid).toInt()
                    val _tmpAudioDelay: Int
                    _tmpAudioDelay = _stmt.getLong(_columnIndexOfAudioDelay).toInt()
                    val _tmpTimeRemaining: Int
                    _tmpTimeRemaining = _stmt.getLong(_columnIndexOfTimeRemaining).toInt()
                    val _tmpExternalSubtitles: String
                    _tmpExternalSubtitles = _stmt.getText(_columnIndexOfExternalSubtitles)
                    val _tmpHasBeenWatched: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfHasBeenWatched).toInt()
                    // Any nonzero stored value reads as true: 1 or 2 both give true, and 0 gives
                    // false, matching the 1/0 the adapters write.
                    _tmpHasBeenWatched = _tmp != 0
                    _result = PlaybackStateEntity(_tmpMediaTitle,_tmpLastPosition,_tmpPlaybackSpeed,_tmpVideoZoom,_tmpSid,_tmpSecondarySid,_tmpSubDelay,_tmpSubSpeed,_tmpAid,_tmpAudioDelay,_tmpTimeRemaining,_tmpExternalSubtitles,_tmpHasBeenWatched)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement even when binding or reading
                // throws.
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the rows whose mediaTitle equals the argument; when none match, the statement
     * changes nothing and raises no error.
     */
    public override suspend fun deleteByTitle(mediaTitle: String): Unit {
        val _sql: String = "DELETE FROM PlaybackStateEntity WHERE mediaTitle = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, mediaTitle)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every playback state with one statement inside a write transaction.
     */
    public override suspend fun clearAllPlaybackStates(): Unit {
        val _sql: String = "DELETE FROM PlaybackStateEntity"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every stored state in whatever order SQLite yields them, since there is no ORDER BY;
     * an empty table gives an empty list, not null.
     */
    public override suspend fun getAllPlaybackStates(): List<PlaybackStateEntity> {
        val _sql: String = "SELECT * FROM PlaybackStateEntity"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfMediaTitle: Int = getColumnIndexOrThrow(_stmt, "mediaTitle")
                val _columnIndexOfLastPosition: Int = getColumnIndexOrThrow(_stmt, "lastPosition")
                val _columnIndexOfPlaybackSpeed: Int = getColumnIndexOrThrow(_stmt, "playbackSpeed")
                val _columnIndexOfVideoZoom: Int = getColumnIndexOrThrow(_stmt, "videoZoom")
                val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
                val _columnIndexOfSecondarySid: Int = getColumnIndexOrThrow(_stmt, "secondarySid")
                val _columnIndexOfSubDelay: Int = getColumnIndexOrThrow(_stmt, "subDelay")
                val _columnIndexOfSubSpeed: Int = getColumnIndexOrThrow(_stmt, "subSpeed")
                val _columnIndexOfAid: Int = getColumnIndexOrThrow(_stmt, "aid")
                val _columnIndexOfAudioDelay: Int = getColumnIndexOrThrow(_stmt, "audioDelay")
                val _columnIndexOfTimeRemaining: Int = getColumnIndexOrThrow(_stmt, "timeRemaining")
                val _columnIndexOfExternalSubtitles: Int = getColumnIndexOrThrow(_stmt, "externalSubtitles")
                val _columnIndexOfHasBeenWatched: Int = getColumnIndexOrThrow(_stmt, "hasBeenWatched")
                val _result: MutableList<PlaybackStateEntity> = mutableListOf()
                // Each step moves to the next row until it returns false, and each row is decoded
                // the same way as in getVideoDataByTitle.
                while (_stmt.step()) {
                    val _item: PlaybackStateEntity
                    val _tmpMediaTitle: String
                    _tmpMediaTitle = _stmt.getText(_columnIndexOfMediaTitle)
                    val _tmpLastPosition: Int
                    _tmpLastPosition = _stmt.getLong(_columnIndexOfLastPosition).toInt()
                    val _tmpPlaybackSpeed: Double
                    _tmpPlaybackSpeed = _stmt.getDouble(_columnIndexOfPlaybackSpeed)
                    val _tmpVideoZoom: Float
                    _tmpVideoZoom = _stmt.getDouble(_columnIndexOfVideoZoom).toFloat()
                    val _tmpSid: Int
                    _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
                    val _tmpSecondarySid: Int
                    _tmpSecondarySid = _stmt.getLong(_columnIndexOfSecondarySid).toInt()
                    val _tmpSubDelay: Int
                    _tmpSubDelay = _stmt.getLong(_columnIndexOfSubDelay).toInt()
                    val _tmpSubSpeed: Double
                    _tmpSubSpeed = _stmt.getDouble(_columnIndexOfSubSpeed)
                    val _tmpAid: Int
                    _tmpAid = _stmt.getLong(_columnIndexOfAid).toInt()
                    val _tmpAudioDelay: Int
                    _tmpAudioDelay = _stmt.getLong(_columnIndexOfAudioDelay).toInt()
                    val _tmpTimeRemaining: Int
                    _tmpTimeRemaining = _stmt.getLong(_columnIndexOfTimeRemaining).toInt()
                    val _tmpExternalSubtitles: String
                    _tmpExternalSubtitles = _stmt.getText(_columnIndexOfExternalSubtitles)
                    val _tmpHasBeenWatched: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfHasBeenWatched).toInt()
                    _tmpHasBeenWatched = _tmp != 0
                    _item = PlaybackStateEntity(_tmpMediaTitle,_tmpLastPosition,_tmpPlaybackSpeed,_tmpVideoZoom,_tmpSid,_tmpSecondarySid,_tmpSubDelay,_tmpSubSpeed,_tmpAid,_tmpAudioDelay,_tmpTimeRemaining,_tmpExternalSubtitles,_tmpHasBeenWatched)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Renames every row stored under oldTitle to newTitle. Placeholders are numbered in SQL order,
     * so newTitle fills the SET slot at 1 and oldTitle fills the WHERE slot at 2; for example,
     * renaming A to B moves A's saved position and tracks to B, and if no row has title A, nothing
     * changes.
     */
    public override suspend fun updateMediaTitle(oldTitle: String, newTitle: String): Unit {
        val _sql: String = "\n    UPDATE PlaybackStateEntity \n    SET mediaTitle = ? \n    WHERE mediaTitle = ?\n  "
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, newTitle)
                _argIndex = 2
                _stmt.bindText(_argIndex, oldTitle)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No type converters are needed because every entity field maps directly to a SQLite text,
         * integer or real column.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
