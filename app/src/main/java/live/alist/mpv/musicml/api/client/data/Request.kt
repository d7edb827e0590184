/*
 * Declares an open, member-less serializable base class for request types to extend.
 */
package live.alist.mpv.musicml.api.client.data

import kotlinx.serialization.Serializable

@Serializable
open class Request
