/*
 * Writes PlayHistoryMusic rows into the PlayHistoryMusic table with INSERT OR REPLACE, so a
 * clashing row overwrites the existing one.
 */
package live.alist.mpv.musicml.localdata.dao.music

import android.annotation.SuppressLint
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.music.PlayHistoryMusic

class PlayHistoryMusicInsertAdapter : EntityInsertAdapter<PlayHistoryMusic>()  {
    @SuppressLint("RestrictedApi")
    override fun bind(statement: SQLiteStatement, entity: PlayHistoryMusic) {
        statement.bindText(1,entity.musicId);
        statement.bindLong(2,entity.connectionId);
        // index is widened from Int to Long for bindLong. The positions must keep the createQuery
        // column order: musicId, connectionId, index, cachedAt.
        statement.bindLong(3,entity.index.toLong());
        statement.bindLong(4,entity.cachedAt);
    }
    @SuppressLint("RestrictedApi")
    override fun createQuery():String = "INSERT OR REPLACE INTO `PlayHistoryMusic` (`musicId`,`connectionId`,`index`,`cachedAt`) VALUES (?,?,?,?)"

}
