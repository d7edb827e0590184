package live.alist.mpv.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A played network folder: filePaths/fileNames hold the whole play list (stored as JSON text) and
 * currentIndex the entry last played.
 */
@Entity
data class RecentNetworkPlaybackEntity(
  @PrimaryKey(autoGenerate = true) val id: Int = 0,
  val connectionId: String,
  val filePaths: List<String>,
  val fileNames: List<String>,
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
  val currentIndex: Int = 0,
)
