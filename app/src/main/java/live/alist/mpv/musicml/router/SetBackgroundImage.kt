/*
 * Argument-free serializable route object; the serial name stays fixed even if the class is
 * renamed.
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SetBackgroundImage")
data object SetBackgroundImage: RouterConstants()
