package live.alist.mpv.musicml.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The search screen: search history and the songs and albums found.
 */
@Serializable
@SerialName("Search")
data object Search : RouterConstants()
