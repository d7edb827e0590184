package live.alist.mpv.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A local or M3U playlist. m3uSourceUrl and userAgent are set only for playlists loaded from a URL.
 */
@Entity
data class PlaylistEntity(
  @PrimaryKey(autoGenerate = true) val id: Int = 0,
  val name: String,
  val createdAt: Long = System.currentTimeMillis(),
  val updatedAt: Long = System.currentTimeMillis(),
  val m3uSourceUrl: String? = null,
  val isM3uPlaylist: Boolean = false,
  val userAgent: String? = null,
)
