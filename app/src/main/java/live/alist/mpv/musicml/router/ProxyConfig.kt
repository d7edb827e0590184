/*
 * Serializable singleton route, so it can be stored in a saved back stack and passed to
 * Navigator.navigate.
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable

@Serializable
data object ProxyConfig : RouterConstants()
