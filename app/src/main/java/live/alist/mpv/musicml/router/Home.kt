package live.alist.mpv.musicml.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The home screen, the start route of the music client.
 */
@Serializable
@SerialName("Home")
data object Home : RouterConstants()
