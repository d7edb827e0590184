/*
 * Saves a PlayHistoryAlbum row by binding albumId, connectionId, index and cachedAt to the four
 * placeholders. OR REPLACE overwrites any row it conflicts with.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.album.PlayHistoryAlbum

internal class PlayHistoryAlbumInsertAdapter : EntityInsertAdapter<PlayHistoryAlbum>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `PlayHistoryAlbum` (`albumId`,`connectionId`,`index`,`cachedAt`) VALUES (?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: PlayHistoryAlbum) {
        statement.bindText(1, entity.albumId)
        statement.bindLong(2, entity.connectionId)
        // index is converted to Long for bindLong.
        statement.bindLong(3, entity.index.toLong())
        statement.bindLong(4, entity.cachedAt)
    }
}
