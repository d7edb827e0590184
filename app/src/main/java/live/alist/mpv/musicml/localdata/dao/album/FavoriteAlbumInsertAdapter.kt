/*
 * Writes a FavoriteAlbum row into the FavoriteAlbum table with INSERT OR REPLACE, binding its four
 * fields in column order. A conflicting row is overwritten, which lets the flag be updated in
 * place.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.album.FavoriteAlbum

internal class FavoriteAlbumInsertAdapter : EntityInsertAdapter<FavoriteAlbum>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `FavoriteAlbum` (`albumId`,`connectionId`,`ifFavorite`,`cachedAt`) VALUES (?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: FavoriteAlbum) {
        statement.bindText(1, entity.albumId)
        statement.bindLong(2, entity.connectionId)
        // SQLite has no boolean type, so ifFavorite is stored as 1 for true and 0 for false.
        statement.bindLong(3, (if (entity.ifFavorite) 1 else 0).toLong())
        statement.bindLong(4, entity.cachedAt)
    }
}
