package live.alist.mpv.musicml.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All songs of the connection.
 */
@Serializable
@SerialName("Music")
data object Music : RouterConstants()
