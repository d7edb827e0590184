package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable

/**
 * An artist ([artistId], shown as [artistName]) with its songs, albums and similar artists.
 */
@Serializable
data class ArtistInfo(
    val artistId: String,
    val artistName: String,
) : RouterConstants()
