/*
 * Stores a NewestAlbum row with its albumId, connectionId, index and cachedAt bound in column
 * order. A row that conflicts on a unique key replaces the existing one.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.album.NewestAlbum

internal class NewestAlbumInsertAdapter : EntityInsertAdapter<NewestAlbum>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `NewestAlbum` (`albumId`,`connectionId`,`index`,`cachedAt`) VALUES (?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: NewestAlbum) {
        statement.bindText(1, entity.albumId)
        statement.bindLong(2, entity.connectionId)
        // toLong() lets index go through bindLong.
        statement.bindLong(3, entity.index.toLong())
        statement.bindLong(4, entity.cachedAt)
    }
}
