/*
 * A route without arguments; @SerialName pins its serialized name to MemoryManagement.
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MemoryManagement")
data object MemoryManagement : RouterConstants()
