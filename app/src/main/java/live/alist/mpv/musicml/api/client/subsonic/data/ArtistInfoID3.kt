package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

/**
 * Biography, image links and similar artists of an artist (getArtistInfo2).
 */
@Serializable
data class ArtistInfoID3(
    val biography: String? = null,
    val musicBrainzId: String? = null,
    val lastFmUrl: String? = null,
    val smallImageUrl: String? = null,
    val mediumImageUrl: String? = null,
    val largeImageUrl: String? = null,
    val similarArtist: List<ArtistID3>? = null,
)
