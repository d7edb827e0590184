/*
 * Writes a MaximumPlayAlbum row, which pairs an albumId with an index within a connection. INSERT
 * OR REPLACE lets a conflicting row be overwritten.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.album.MaximumPlayAlbum

internal class MaximumPlayAlbumInsertAdapter : EntityInsertAdapter<MaximumPlayAlbum>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `MaximumPlayAlbum` (`albumId`,`connectionId`,`index`,`cachedAt`) VALUES (?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: MaximumPlayAlbum) {
        statement.bindText(1, entity.albumId)
        statement.bindLong(2, entity.connectionId)
        // index becomes a Long so it can be bound with bindLong.
        statement.bindLong(3, entity.index.toLong())
        statement.bindLong(4, entity.cachedAt)
    }
}
