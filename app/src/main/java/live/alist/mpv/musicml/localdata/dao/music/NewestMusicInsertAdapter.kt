/*
 * Writes NewestMusic rows into the NewestMusic table with INSERT OR REPLACE, so a clashing row
 * replaces the existing one.
 */
package live.alist.mpv.musicml.localdata.dao.music

import android.annotation.SuppressLint
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.music.NewestMusic

class NewestMusicInsertAdapter : EntityInsertAdapter<NewestMusic>()  {
    @SuppressLint("RestrictedApi")
    override fun bind(statement: SQLiteStatement, entity: NewestMusic) {
        statement.bindText(1,entity.musicId);
        statement.bindLong(2,entity.connectionId);
        // index is widened to Long for bindLong. Positions 1 to 4 must stay in step with the
        // column list in createQuery.
        statement.bindLong(3,entity.index.toLong());
        statement.bindLong(4,entity.cachedAt);
    }
    @SuppressLint("RestrictedApi")
    override fun createQuery():String = "INSERT OR REPLACE INTO `NewestMusic` (`musicId`,`connectionId`,`index`,`cachedAt`) VALUES (?,?,?,?)"

}
