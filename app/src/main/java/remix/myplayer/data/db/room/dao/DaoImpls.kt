/*
 * Implements the six DAOs on top of a few shared helpers. select prepares a statement, binds
 * arguments through bindAll, maps each row and closes the statement; write does the same for a
 * statement that returns no rows. Methods returning Flow go through createFlow with the table they
 * watch, so they re-run after writes to it. One-shot calls go through performSuspending, whose
 * flags mark reads as read-only and run writes in a transaction. Inserts pass id through nullif(?,
 * 0), so an entity with id 0 receives a fresh id.
 */
package remix.myplayer.data.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import remix.myplayer.data.db.room.entity.History
import remix.myplayer.data.db.room.entity.MetaDataCache
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.db.room.entity.PlayQueue
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav

/** Runs [sql] with [args] bound and maps each row. */
private fun <T> SQLiteConnection.select(sql: String, vararg args: Any, row: SQLiteStatement.() -> T): List<T> {
    // The statement is closed in finally, even when binding or the row mapper throws.
    val stmt = prepare(sql)
    try {
        stmt.bindAll(args)
        val result = mutableListOf<T>()
        // step returns true while a row is available, so the mapper runs once per row and an empty
        // result gives an empty list.
        while (stmt.step()) result.add(stmt.row())
        return result
    } finally {
        stmt.close()
    }
}

private fun SQLiteConnection.write(sql: String, vararg args: Any) {
    val stmt = prepare(sql)
    try {
        stmt.bindAll(args)
        // One step executes the statement; no row is expected.
        stmt.step()
    } finally {
        stmt.close()
    }
}

/**
 * SQLite parameters are 1-based, hence i + 1. Int and Long bind as integers, and every other value
 * binds as its toString text.
 */
private fun SQLiteStatement.bindAll(args: Array<out Any>) = args.forEachIndexed { i, arg ->
    when (arg) {
        is Long -> bindLong(i + 1, arg)
        is Int -> bindLong(i + 1, arg.toLong())
        else -> bindText(i + 1, arg.toString())
    }
}

/**
 * getColumnIndexOrThrow throws when the result lacks the column, so every SELECT * must return
 * each column a mapper reads.
 */
private fun SQLiteStatement.long(column: String) = getLong(getColumnIndexOrThrow(this, column))
private fun SQLiteStatement.text(column: String) = getText(getColumnIndexOrThrow(this, column))

/**
 * last_insert_rowid is tracked per connection, so it has to run on the same connection as the
 * INSERT, as insert does inside its block.
 */
private fun SQLiteConnection.lastId(): Long =
    select("SELECT last_insert_rowid()") { getLong(0) }.first()

class PlayListDao_Impl(private val __db: RoomDatabase) : PlayListDao {
    private fun SQLiteStatement.playList() = PlayList(long("id"), text("name"), text("audioIds"), long("date"))

    // The false flag means the query runs without a transaction; the list is emitted again
    // whenever PlayList changes.
    override fun getAll(): Flow<List<PlayList>> = createFlow(__db, false, arrayOf("PlayList")) {
        it.select("SELECT * FROM PlayList") { playList() }
    }

    override suspend fun getById(id: Long): PlayList? = performSuspending(__db, true, false) {
        it.select("SELECT * FROM PlayList WHERE id = ?", id) { playList() }.firstOrNull()
    }

    // With id 0, nullif turns it into NULL and AUTOINCREMENT assigns the next id, which lastId
    // returns. The third play list ever inserted gets 3, even if earlier ones were deleted.
    override suspend fun insert(playList: PlayList): Long = performSuspending(__db, false, true) {
        it.write(
            "INSERT INTO `PlayList` (`id`,`name`,`audioIds`,`date`) VALUES (nullif(?, 0),?,?,?)",
            playList.id, playList.name, playList.audioIds, playList.date
        )
        it.lastId()
    }

    // Matches by id only; if no row has that id, nothing changes and no error is raised.
    override suspend fun update(playList: PlayList) = performSuspending(__db, false, true) {
        it.write(
            "UPDATE `PlayList` SET `name` = ?,`audioIds` = ?,`date` = ? WHERE `id` = ?",
            playList.name, playList.audioIds, playList.date, playList.id
        )
    }

    override suspend fun deleteById(id: Long) = performSuspending(__db, false, true) {
        it.write("DELETE FROM PlayList WHERE id = ?", id)
    }
}

class PlayQueueDao_Impl(private val __db: RoomDatabase) : PlayQueueDao {
    override suspend fun getAll(): List<PlayQueue> = performSuspending(__db, true, false) {
        // Ordering by id returns the queue in insertion order, because new rows get increasing
        // ids.
        it.select("SELECT * FROM PlayQueue ORDER BY id") { PlayQueue(long("id"), long("audioId")) }
    }

    /**
     * All inserts share one transaction, so a failure part-way rolls back the whole list.
     */
    override suspend fun insertAll(queue: List<PlayQueue>) = performSuspending(__db, false, true) { connection ->
        queue.forEach { connection.write("INSERT INTO `PlayQueue` (`id`,`audioId`) VALUES (nullif(?, 0),?)", it.id, it.audioId) }
    }

    override suspend fun clear() = performSuspending(__db, false, true) {
        it.write("DELETE FROM PlayQueue")
    }
}

class HistoryDao_Impl(private val __db: RoomDatabase) : HistoryDao {
    /**
     * playCount is read as a Long and narrowed to Int to fit History.
     */
    private fun SQLiteStatement.history() = History(long("id"), long("audioId"), long("playCount").toInt(), long("lastPlay"))

    override fun getAll(): Flow<List<History>> = createFlow(__db, false, arrayOf("History")) {
        // Most recently played first.
        it.select("SELECT * FROM History ORDER BY lastPlay DESC") { history() }
    }

    override suspend fun getByAudioId(audioId: Long): History? = performSuspending(__db, true, false) {
        it.select("SELECT * FROM History WHERE audioId = ?", audioId) { history() }.firstOrNull()
    }

    /**
     * The only key is id; audioId has no unique constraint. So a History with id 0 always adds a
     * row, and only an existing id replaces one.
     */
    override suspend fun insertOrReplace(history: History) = performSuspending(__db, false, true) {
        it.write(
            "INSERT OR REPLACE INTO `History` (`id`,`audioId`,`playCount`,`lastPlay`) VALUES (nullif(?, 0),?,?,?)",
            history.id, history.audioId, history.playCount, history.lastPlay
        )
    }

    override suspend fun clear() = performSuspending(__db, false, true) {
        it.write("DELETE FROM History")
    }
}

class WebDavDao_Impl(private val __db: RoomDatabase) : WebDavDao {
    override fun getAll(): Flow<List<WebDav>> = createFlow(__db, false, arrayOf("WebDav")) {
        it.select("SELECT * FROM WebDav") { WebDav(long("id"), text("alias"), text("account"), text("pwd"), text("server")) }
    }

    /**
     * A server with id 0 is inserted as a new row, while an existing id replaces that row with
     * every column.
     */
    override suspend fun insertOrReplace(webDav: WebDav) = performSuspending(__db, false, true) {
        it.write(
            "INSERT OR REPLACE INTO `WebDav` (`id`,`alias`,`account`,`pwd`,`server`) VALUES (nullif(?, 0),?,?,?,?)",
            webDav.id, webDav.alias, webDav.account, webDav.pwd, webDav.server
        )
    }
}

class SmbDao_Impl(private val __db: RoomDatabase) : SmbDao {
    override fun getAll(): Flow<List<Smb>> = createFlow(__db, false, arrayOf("Smb")) {
        it.select("SELECT * FROM Smb") { Smb(long("id"), text("alias"), text("account"), text("pwd"), text("server")) }
    }

    override suspend fun insertOrReplace(smb: Smb) = performSuspending(__db, false, true) {
        it.write(
            "INSERT OR REPLACE INTO `Smb` (`id`,`alias`,`account`,`pwd`,`server`) VALUES (nullif(?, 0),?,?,?,?)",
            smb.id, smb.alias, smb.account, smb.pwd, smb.server
        )
    }
}

class MetaDataCacheDao_Impl(private val __db: RoomDatabase) : MetaDataCacheDao {
    /**
     * url is the primary key, so at most one row matches and firstOrNull returns it or null.
     */
    override suspend fun getByUrl(url: String): MetaDataCache? = performSuspending(__db, true, false) {
        it.select("SELECT * FROM MetaDataCache WHERE url = ?", url) {
            MetaDataCache(text("url"), text("title"), text("album"), text("artist"), long("duration"))
        }.firstOrNull()
    }

    /**
     * No nullif here: url is always supplied, and a row with the same url is replaced whole.
     */
    override suspend fun insertOrReplace(cache: MetaDataCache) = performSuspending(__db, false, true) {
        it.write(
            "INSERT OR REPLACE INTO `MetaDataCache` (`url`,`title`,`album`,`artist`,`duration`) VALUES (?,?,?,?,?)",
            cache.url, cache.title, cache.album, cache.artist, cache.duration
        )
    }
}
