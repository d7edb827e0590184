package remix.myplayer.data.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import remix.myplayer.data.model.audio.APlayerModel

/** A play list of the user. [audioIds] holds the media store ids of its songs, comma-separated, in order. */
@Serializable
@Entity(tableName = "PlayList")
data class PlayList(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Long = 0,
    val name: String,
    val audioIds: String = "",
    val date: Long = System.currentTimeMillis(),
) : APlayerModel {
    override val key: String get() = "playlist_$id"

    val songIds: List<Long>
        get() = audioIds.split(',').mapNotNull { it.toLongOrNull() }
}
