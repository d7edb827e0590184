/*
 * Serializable route carrying a connection id and an optional list of library ids.
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SelectLibrary")
data class SelectLibrary(
    val connectionId: Long,
    val libraryIds: List<String>?,
) : RouterConstants()
