/*
 * Writes MaximumPlayMusic rows into the MaximumPlayMusic table with INSERT OR REPLACE, so a
 * clashing row replaces the existing one.
 */
package live.alist.mpv.musicml.localdata.dao.music

import android.annotation.SuppressLint
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.music.MaximumPlayMusic

class MaximumPlayMusicInsertAdapter : EntityInsertAdapter<MaximumPlayMusic>()  {
    @SuppressLint("RestrictedApi")
    override fun bind(statement: SQLiteStatement, entity: MaximumPlayMusic) {
        statement.bindText(1,entity.musicId);
        statement.bindLong(2,entity.connectionId);
        // index is widened from Int to Long for bindLong. The four positions follow the column
        // order in createQuery.
        statement.bindLong(3,entity.index.toLong());
        statement.bindLong(4,entity.cachedAt);
    }
    @SuppressLint("RestrictedApi")
    override fun createQuery():String = "INSERT OR REPLACE INTO `MaximumPlayMusic` (`musicId`,`connectionId`,`index`,`cachedAt`) VALUES (?,?,?,?)"

}
