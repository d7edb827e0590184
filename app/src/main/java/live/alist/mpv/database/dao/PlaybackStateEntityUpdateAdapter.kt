/*
 * Supplies the UPDATE that the upsert adapter in PlaybackStateDao_Impl falls back to when an
 * insert conflicts, rewriting every column of the row whose mediaTitle matches the entity.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import live.alist.mpv.database.entities.PlaybackStateEntity

public class PlaybackStateEntityUpdateAdapter() : EntityDeleteOrUpdateAdapter<PlaybackStateEntity>()
    {
    /**
     * Fourteen placeholders: thirteen for the SET list and a fourteenth for the WHERE key.
     */
    protected override fun createQuery(): String =
        "UPDATE `PlaybackStateEntity` SET `mediaTitle` = ?,`lastPosition` = ?,`playbackSpeed` = ?,`videoZoom` = ?,`sid` = ?,`secondarySid` = ?,`subDelay` = ?,`subSpeed` = ?,`aid` = ?,`audioDelay` = ?,`timeRemaining` = ?,`externalSubtitles` = ?,`hasBeenWatched` = ? WHERE `mediaTitle` = ?"

    /**
     * Positions 1 to 13 repeat the insert adapter's bindings in the same order, so the two
     * adapters must change together whenever a column is added or reordered.
     */
    protected override fun bind(statement: SQLiteStatement, entity: PlaybackStateEntity) {
        statement.bindText(1, entity.mediaTitle)
        statement.bindLong(2, entity.lastPosition.toLong())
        statement.bindDouble(3, entity.playbackSpeed)
        statement.bindDouble(4, entity.videoZoom.toDouble())
        statement.bindLong(5, entity.sid.toLong())
        statement.bindLong(6, entity.secondarySid.toLong())
        statement.bindLong(7, entity.subDelay.toLong())
        statement.bindDouble(8, entity.subSpeed)
        statement.bindLong(9, entity.aid.toLong())
        statement.bindLong(10, entity.audioDelay.toLong())
        statement.bindLong(11, entity.timeRemaining.toLong())
        statement.bindText(12, entity.externalSubtitles)
        val _tmp: Int = if (entity.hasBeenWatched) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        // The key is the entity's own mediaTitle, so positions 1 and 14 carry the same text and
        // this statement never renames a row; renaming is done by updateMediaTitle in the DAO.
        statement.bindText(14, entity.mediaTitle)
    }
}
