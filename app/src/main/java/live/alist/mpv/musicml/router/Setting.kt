/*
 * Singleton serializable route with no arguments, encoded under the name "Setting".
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Setting")
data object Setting: RouterConstants()
