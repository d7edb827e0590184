/*
 * Stateless serializable route object, encoded under the fixed name "StreamingQuality".
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("StreamingQuality")
data object StreamingQuality: RouterConstants()
