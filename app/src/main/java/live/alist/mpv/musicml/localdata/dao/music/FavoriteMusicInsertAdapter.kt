/*
 * Writes FavoriteMusic rows into the FavoriteMusic table with INSERT OR REPLACE, so a row that
 * clashes with an existing key replaces it.
 */
package live.alist.mpv.musicml.localdata.dao.music

import android.annotation.SuppressLint
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.music.FavoriteMusic

class FavoriteMusicInsertAdapter : EntityInsertAdapter<FavoriteMusic>()  {
    @SuppressLint("RestrictedApi")
    override fun bind(statement: SQLiteStatement, entity: FavoriteMusic) {
        statement.bindText(1,entity.musicId);
        statement.bindLong(2,entity.connectionId);
        // ifFavorite is stored as 1 for true and 0 for false because the statement binds integers
        // only, so readers must map non-zero back to true.
        statement.bindLong(3,(if (entity.ifFavorite) 1 else 0).toLong());
        statement.bindLong(4,entity.index.toLong());
        statement.bindLong(5,entity.cachedAt);
    }
    @SuppressLint("RestrictedApi")
    override fun createQuery():String = "INSERT OR REPLACE INTO `FavoriteMusic` (`musicId`,`connectionId`,`ifFavorite`,`index`,`cachedAt`) VALUES (?,?,?,?,?)"

}
