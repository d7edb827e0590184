package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable

/**
 * The downloaded songs.
 */
@Serializable
data object Local : RouterConstants()
