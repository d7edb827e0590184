/*
 * Defines the Room row for a cached song, one xy_music row per server item, linked to a
 * ConnectionConfig through connectionId. Deleting that connection deletes its songs through the
 * cascading foreign key. The connectionId index serves that delete and any per-connection lookup.
 * The class is also @Serializable, so the same value can be stored by Room and passed around as
 * serialized data.
 */
package live.alist.mpv.musicml.localdata.data.music

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig

/**
 * A song of the current connection, as cached in xy_music. List fields are stored through
 * StringListTypeConverter.
 */
@Serializable
@Entity(
    tableName = "xy_music",
    indices = [Index("connectionId")],
    foreignKeys = [ForeignKey(
        entity = ConnectionConfig::class,
        parentColumns = ["id"],
        childColumns = ["connectionId"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * itemId alone is the primary key, so the table holds at most one row per item id, whichever
 * connection it came from.
 */
data class XyMusic(
    @PrimaryKey
    val itemId: String,
    val pic: String? = null,
    val name: String,
    val downloadUrl: String = "",
    val album: String = "",
    val albumName: String? = null,
    val genreIds: List<String> = emptyList(),
    val connectionId: Long,
    val artists: List<String> = emptyList(),
    val artistIds: List<String> = emptyList(),
    val albumArtist: List<String> = emptyList(),
    val albumArtistIds: List<String> = emptyList(),
    val year: Int? = null,
    val playedCount: Int = 0,
    val ifFavoriteStatus: Boolean = false,
    val ifLyric: Boolean = false,
    val lyric: String? = null,
    val path: String = "",
    val bitRate: Int? = null,
    val sampleRate: Int? = null,
    val bitDepth: Int? = null,
    val size: Long? = null,
    val runTimeTicks: Long = 0L,
    val container: String? = null,
    val codec: String? = null,
    val playlistItemId: String? = null,
    val plexPlayKey: String? = null,
    val lastPlayedDate: Long = 0L,
    val createTime: Long = System.currentTimeMillis(),
)
