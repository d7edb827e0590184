/*
 * Holds the album, artist, genre and folder models of the library lists. Each key puts the kind
 * before the id, so album 5 and artist 5 give album_5 and artist_5 and never collide. A folder has
 * no id and uses its path instead.
 */
package remix.myplayer.data.model.audio

import kotlinx.serialization.Serializable

@Serializable
data class Album(
    val albumID: Long,
    val album: String,
    val artistID: Long,
    val artist: String,
    val count: Int,
) : APlayerModel {
    override val key: String get() = "album_$albumID"
}

@Serializable
data class Artist(
    val artistID: Long,
    val artist: String,
    val count: Int,
) : APlayerModel {
    override val key: String get() = "artist_$artistID"
}

@Serializable
data class Genre(
    val id: Long,
    val genre: String,
    val count: Int,
) : APlayerModel {
    override val key: String get() = "genre_$id"
}

@Serializable
data class Folder(
    val name: String,
    val count: Int,
    val path: String,
) : APlayerModel {
    override val key: String get() = "folder_$path"
}
