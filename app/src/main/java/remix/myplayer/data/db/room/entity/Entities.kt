package remix.myplayer.data.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/** One song of the play queue, in queue order ([id]). */
@Entity(tableName = "PlayQueue")
data class PlayQueue(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val audioId: Long,
)

/** How often and when a song was played. */
@Entity(tableName = "History")
data class History(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val audioId: Long,
    val playCount: Int,
    val lastPlay: Long,
)

/** A WebDAV server of the remote tab. */
@Serializable
@Entity(tableName = "WebDav")
data class WebDav(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val alias: String,
    val account: String,
    val pwd: String,
    val server: String,
)

/** An SMB share of the remote tab. */
@Serializable
@Entity(tableName = "Smb")
data class Smb(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val alias: String,
    val account: String,
    val pwd: String,
    val server: String,
) {
    companion object {
        /** Host and port (null when not given) of an address such as "smb://host:1445/share". */
        fun parseServerAddress(server: String): Pair<String, Int?> {
            val authority = server.substringAfter("://").substringBefore('/')
            val port = authority.substringAfterLast(':', "").toIntOrNull()
            return (if (port != null) authority.substringBeforeLast(':') else authority) to port
        }
    }
}

/** Tags read from a remote file, kept by its url. */
@Entity(tableName = "MetaDataCache")
data class MetaDataCache(
    @PrimaryKey val url: String,
    val title: String,
    val album: String,
    val artist: String,
    val duration: Long,
)
