/*
 * Abstract serializable base whose subclasses supply size and totalSize, both nullable.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

@Serializable
abstract class PlexParentResponse {
    abstract val size: Int?
    abstract val totalSize: Int?

}
