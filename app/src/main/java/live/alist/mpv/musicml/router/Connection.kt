/*
 * Serializable RouterConstants subtype carrying an optional ConnectionUiType, which defaults to
 * null when omitted.
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.common.enums.ConnectionUiType

@Serializable
data class Connection(
    val connectionUiType: ConnectionUiType? = null,
) : RouterConstants()
