/*
 * Room entity that links an external subtitle's source URI and file name to a cached file path and
 * a media title.
 */
package live.alist.mpv.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * addedTimestamp is taken in epoch milliseconds when the object is built, not when the row is
 * inserted.
 */
@Entity(tableName = "external_subtitles")
data class ExternalSubtitleEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val originalUri: String,
    val originalFileName: String,
    val cachedFilePath: String,
    val mediaTitle: String,
    val addedTimestamp: Long = System.currentTimeMillis()
)
