/*
 * Serializable RouterConstants singleton without parameters; as a data object, its toString prints
 * its name.
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable

@Serializable
data object CustomApi : RouterConstants()
