/*
 * Writes ArtistMusic rows into the ArtistMusic table with INSERT OR REPLACE, so a row that clashes
 * with an existing key replaces it instead of failing.
 */
package live.alist.mpv.musicml.localdata.dao.music

import android.annotation.SuppressLint
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.music.ArtistMusic

class ArtistMusicInsertAdapter : EntityInsertAdapter<ArtistMusic>()  {
    @SuppressLint("RestrictedApi")
    override fun bind(statement: SQLiteStatement, entity: ArtistMusic) {
        statement.bindText(1,entity.artistId);
        statement.bindText(2,entity.musicId);
        statement.bindLong(3,entity.connectionId);
        // The Int index is widened to Long because bindLong is the only integer binding. Positions
        // 1 to 5 match the column list in createQuery.
        statement.bindLong(4,entity.index.toLong());
        statement.bindLong(5,entity.cachedAt);
    }
    @SuppressLint("RestrictedApi")
    override fun createQuery():String = "INSERT OR REPLACE INTO `ArtistMusic` (`artistId`,`musicId`,`connectionId`,`index`,`cachedAt`) VALUES (?,?,?,?,?)"

}
