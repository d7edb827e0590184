/*
 * Serializable RouterConstants data object carrying no state, so only its type distinguishes it.
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable

@Serializable
data object FavoriteList : RouterConstants()
