package remix.myplayer.data.model.audio

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.serialization.Serializable

/** A song of the media store ([Local]) or a file on a server ([Remote]). */
@Serializable
sealed class Song : APlayerModel {
    abstract val id: Long
    abstract val title: String
    abstract val displayName: String
    abstract val album: String
    abstract val albumId: Long
    abstract val artist: String
    abstract val artistId: Long
    abstract val duration: Long
    abstract val data: String
    abstract val size: Long
    abstract val dateModified: Long

    /** The name shown in lists: the file name with the "show display name" setting, else the title. */
    val showName: String
        get() = if (showDisplayName) displayName else title.ifEmpty { displayName }

    override val key: String
        get() = "song_$id"

    /** Whether the song stands for a file (the play queue shows the others as lost). */
    fun valid(): Boolean = this != EMPTY_SONG && data.isNotEmpty()

    @Serializable
    data class Local(
        override val id: Long,
        override val title: String,
        override val displayName: String,
        override val album: String,
        override val albumId: Long,
        override val artist: String,
        override val artistId: Long,
        override val duration: Long,
        override val data: String,
        override val size: Long,
        override val dateModified: Long,
        val dateAdded: Long = 0,
        val year: String = "",
        val genreId: Long = 0,
        val genre: String = "",
        val track: String = "",
    ) : Song()

    /** A file of a WebDAV server, read with the account's credentials. */
    @Serializable
    data class Remote(
        override val title: String,
        override val data: String,
        override val size: Long,
        override val dateModified: Long,
        val account: String?,
        val pwd: String?,
        /** Tags read from the file (MusicService reads and caches them when it plays). */
        override val album: String = "",
        override val artist: String = "",
        override val duration: Long = 0,
    ) : Song() {
        override val id: Long get() = data.hashCode().toLong()
        override val displayName: String get() = title
        override val albumId: Long get() = 0
        override val artistId: Long get() = 0
    }

    companion object {
        /** The "show display name" setting (SettingPrefs.showDisplayName); lists follow it as it changes. */
        var showDisplayName by mutableStateOf(false)

        /** The song of an empty play queue. */
        val EMPTY_SONG: Song = Local(-1, "", "", "", -1, "", -1, 0, "", 0, 0)
    }
}
