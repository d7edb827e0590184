package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable

/**
 * A genre ([genreId]) and its albums.
 */
@Serializable
data class GenreInfo(val genreId: String) : RouterConstants()
