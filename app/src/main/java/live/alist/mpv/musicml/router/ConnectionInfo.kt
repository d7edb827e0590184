/*
 * Serializable RouterConstants subtype holding a required Long connectionId with no default.
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable

@Serializable
data class ConnectionInfo(
    val connectionId: Long,
) : RouterConstants()
