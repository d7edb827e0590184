/*
 * Writes a GenreAlbum row that links a genreId to an albumId, binding its five fields in column
 * order. A row that clashes on a unique key replaces the stored one.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.album.GenreAlbum

internal class GenreAlbumInsertAdapter : EntityInsertAdapter<GenreAlbum>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `GenreAlbum` (`genreId`,`albumId`,`connectionId`,`index`,`cachedAt`) VALUES (?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: GenreAlbum) {
        statement.bindText(1, entity.genreId)
        statement.bindText(2, entity.albumId)
        statement.bindLong(3, entity.connectionId)
        // index goes through toLong() to fit bindLong.
        statement.bindLong(4, entity.index.toLong())
        statement.bindLong(5, entity.cachedAt)
    }
}
