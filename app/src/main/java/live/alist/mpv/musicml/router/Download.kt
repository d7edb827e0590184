/*
 * Single serializable RouterConstants object with no fields, shared wherever it is referenced.
 */
package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable

@Serializable
data object Download : RouterConstants()
