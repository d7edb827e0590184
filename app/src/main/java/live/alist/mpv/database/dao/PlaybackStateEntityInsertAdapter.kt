/*
 * Supplies the INSERT statement the upsert adapter in PlaybackStateDao_Impl tries first, binding
 * each PlaybackStateEntity field to its column by position.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import live.alist.mpv.database.entities.PlaybackStateEntity

public class PlaybackStateEntityInsertAdapter() : EntityInsertAdapter<PlaybackStateEntity>() {
    /**
     * A plain INSERT with no conflict clause, so a duplicate key makes it fail;
     * EntityUpsertAdapter takes that failure as its cue to switch to an update.
     */
    protected override fun createQuery(): String =
        "INSERT INTO `PlaybackStateEntity` (`mediaTitle`,`lastPosition`,`playbackSpeed`,`videoZoom`,`sid`,`secondarySid`,`subDelay`,`subSpeed`,`aid`,`audioDelay`,`timeRemaining`,`externalSubtitles`,`hasBeenWatched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Positions 1 to 13 must follow the column list in createQuery. Int fields are widened to
     * Long, videoZoom to Double, and hasBeenWatched becomes 1 or 0.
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
    }
}
