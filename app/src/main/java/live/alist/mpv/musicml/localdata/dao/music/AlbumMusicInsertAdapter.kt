/*
 * Writes AlbumMusic rows into the AlbumMusic table with INSERT OR REPLACE, so a row that clashes
 * with an existing key replaces it instead of failing the insert.
 */
package live.alist.mpv.musicml.localdata.dao.music

import android.annotation.SuppressLint
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.music.AlbumMusic

class AlbumMusicInsertAdapter : EntityInsertAdapter<AlbumMusic>()  {
    @SuppressLint("RestrictedApi")
    override fun bind(statement: SQLiteStatement, entity: AlbumMusic) {
        // Positions 1 to 5 must follow the column order in createQuery; changing only one side
        // would put values in the wrong columns.
        statement.bindText(1,entity.albumId);
        statement.bindText(2,entity.musicId);
        statement.bindLong(3,entity.connectionId)
        statement.bindLong(4,entity.index.toLong());
        statement.bindLong(5,entity.cachedAt);
    }
    @SuppressLint("RestrictedApi")
    override fun createQuery():String = "INSERT OR REPLACE INTO `AlbumMusic` (`albumId`,`musicId`,`connectionId`,`index`,`cachedAt`) VALUES (?,?,?,?,?)"

}
