package live.alist.mpv.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Cached media facts of one video file, keyed on its path. size and dateModified tell whether the
 * file changed since lastScanned.
 */
@Entity(tableName = "video_metadata_cache")
data class VideoMetadataEntity(
  @PrimaryKey val path: String,
  val size: Long,
  val dateModified: Long,
  val duration: Long,
  val width: Int,
  val height: Int,
  val fps: Float,
  val hasEmbeddedSubtitles: Boolean,
  val subtitleCodec: String,
  val lastScanned: Long = System.currentTimeMillis(),
)
