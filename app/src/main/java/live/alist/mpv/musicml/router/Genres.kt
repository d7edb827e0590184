/*
 * The genres route: a singleton navigation key carrying no arguments.
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable

@Serializable
data object Genres : RouterConstants()
