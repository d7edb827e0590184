package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable

/**
 * The album grid of the connection.
 */
@Serializable
data object Album : RouterConstants()
