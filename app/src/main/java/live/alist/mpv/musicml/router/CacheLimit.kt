/*
 * A route without arguments; @SerialName fixes its serialized name to CacheLimit.
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CacheLimit")
data object CacheLimit : RouterConstants()
