package live.alist.mpv.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per play of a local file; timestamp is the play time in epoch milliseconds.
 */
@Entity
data class RecentlyPlayedEntity(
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
)
