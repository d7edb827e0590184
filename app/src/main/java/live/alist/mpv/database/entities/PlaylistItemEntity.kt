/*
 * Defines the playlist entry row, whose playlistId must match an existing PlaylistEntity id under
 * the foreign key. The indexes on playlistId and isFavorite support lookups by playlist and by the
 * favourite flag.
 */
package live.alist.mpv.database.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One entry of a playlist; deleting the playlist deletes its items (ON DELETE CASCADE).
 */
@Entity(
  foreignKeys = [
    ForeignKey(
      entity = PlaylistEntity::class,
      parentColumns = ["id"],
      childColumns = ["playlistId"],
      onDelete = ForeignKey.CASCADE,
    ),
  ],
  indices = [Index("playlistId"), Index("isFavorite")],
)
/**
 * An id of 0 lets Room assign the key on insert; addedAt is stamped when the object is
 * constructed, and lastPlayedAt, playCount and lastPosition start at zero.
 */
data class PlaylistItemEntity(
  @PrimaryKey(autoGenerate = true) val id: Int = 0,
  val playlistId: Long,
  val filePath: String,
  val fileName: String,
  val position: Int,
  val addedAt: Long = System.currentTimeMillis(),
  val lastPlayedAt: Long = 0L,
  val playCount: Int = 0,
  val lastPosition: Long = 0L,
  val tvgId: String? = null,
  val tvgLogo: String? = null,
  val groupTitle: String? = null,
  val licenseType: String? = null,
  val licenseKey: String? = null,
  val userAgent: String? = null,
  val isFavorite: Boolean = false,
)
