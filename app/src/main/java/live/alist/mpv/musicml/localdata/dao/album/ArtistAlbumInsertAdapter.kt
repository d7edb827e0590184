/*
 * Writes an ArtistAlbum into the ArtistAlbum table by binding its five fields to the placeholders
 * in column order. A row that clashes on a unique key is replaced, not rejected.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.album.ArtistAlbum

internal class ArtistAlbumInsertAdapter : EntityInsertAdapter<ArtistAlbum>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `ArtistAlbum` (`artistId`,`albumId`,`connectionId`,`index`,`cachedAt`) VALUES (?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: ArtistAlbum) {
        statement.bindText(1, entity.artistId)
        statement.bindText(2, entity.albumId)
        statement.bindLong(3, entity.connectionId)
        // index goes through toLong() so it can be bound with bindLong like the other integer
        // columns.
        statement.bindLong(4, entity.index.toLong())
        statement.bindLong(5, entity.cachedAt)
    }
}
