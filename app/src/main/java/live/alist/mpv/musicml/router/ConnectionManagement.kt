/*
 * Field-free serializable RouterConstants singleton, so it takes no arguments when used.
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable

@Serializable
data object ConnectionManagement : RouterConstants()
