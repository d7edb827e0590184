/*
 * Inserts an XyAlbum into the xy_album table with INSERT OR IGNORE. When a row conflicts on a
 * unique key, the new one is skipped and the stored row is left as it was, so this adapter never
 * overwrites existing album data. bind fills all twelve placeholders in the order the column list
 * names them. Nullable fields are bound as SQL NULL when absent.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.album.XyAlbum

internal class XyAlbumIgnoreInsertAdapter : EntityInsertAdapter<XyAlbum>() {
    public override fun createQuery(): String = "INSERT OR IGNORE INTO `xy_album` (`itemId`,`pic`,`name`,`artists`,`artistIds`,`genreIds`,`connectionId`,`year`,`premiereDate`,`ifPlaylist`,`musicCount`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholder numbers start at 1 and must follow the column list in createQuery. Shifting a
     * column there without renumbering here would put values into the wrong columns.
     */
    public override fun bind(statement: SQLiteStatement, entity: XyAlbum) {
        statement.bindText(1, entity.itemId)
        val _pic: String? = entity.pic
        // A null pic is bound as SQL NULL, not as an empty string, so readers that check isNull
        // get null back.
        if (_pic == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _pic)
        }
        statement.bindText(3, entity.name)
        val _artists: String? = entity.artists
        if (_artists == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _artists)
        }
        val _artistIds: String? = entity.artistIds
        if (_artistIds == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _artistIds)
        }
        val _genreIds: String? = entity.genreIds
        if (_genreIds == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _genreIds)
        }
        statement.bindLong(7, entity.connectionId)
        val _year: Int? = entity.year
        if (_year == null) {
            statement.bindNull(8)
        } else {
            // year is widened from Int to Long for bindLong, so 2001 is stored as 2001.
            statement.bindLong(8, _year.toLong())
        }
        val _premiereDate: Long? = entity.premiereDate
        if (_premiereDate == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _premiereDate)
        }
        // ifPlaylist is written as 1 or 0. Readers treat any nonzero value as true.
        statement.bindLong(10, (if (entity.ifPlaylist) 1 else 0).toLong())
        statement.bindLong(11, entity.musicCount.toLong())
        statement.bindLong(12, entity.createTime)
    }
}
