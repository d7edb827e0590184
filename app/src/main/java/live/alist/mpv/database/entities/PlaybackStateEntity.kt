package live.alist.mpv.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Per-title playback state; the table is PlaybackStateEntity, keyed on mediaTitle.
 */
@Entity
data class PlaybackStateEntity(
  @PrimaryKey val mediaTitle: String,
  val lastPosition: Int,
  val playbackSpeed: Double,
  val videoZoom: Float,
  val sid: Int,
  val secondarySid: Int,
  val subDelay: Int,
  val subSpeed: Double,
  val aid: Int,
  val audioDelay: Int,
  val timeRemaining: Int,
  val externalSubtitles: String,
  val hasBeenWatched: Boolean,
)
