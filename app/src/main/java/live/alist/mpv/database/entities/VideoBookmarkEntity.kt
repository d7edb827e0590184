/*
 * Defines the bookmark row, which repeats the recently-played file fields and adds a position and
 * a name. Single indexes on path, title and timestamp, plus the path and title pairs with
 * positionMs, let a video's bookmarks be found and ordered by position.
 */
package live.alist.mpv.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A named position (positionMs) in a video.
 */
@Entity(
  indices = [
    Index("filePath"),
    Index("videoTitle"),
    Index("timestamp"),
    Index("videoTitle", "positionMs"),
    Index("filePath", "positionMs"),
  ],
)
data class VideoBookmarkEntity(
  @PrimaryKey(autoGenerate = true) val id: Int = 0,
  val filePath: String,
  val fileName: String,
  val videoTitle: String? = null,
  val duration: Long = 0L,
  val fileSize: Long = 0L,
  val width: Int = 0,
  val height: Int = 0,
  val timestamp: Long = System.currentTimeMillis(),
  val launchSource: String? = null,
  val playlistId: Int? = null,
  val positionMs: Long,
  val name: String,
)
