/*
 * Serializable chapter record whose fields, including start and end time offsets, are all required
 * when decoding.
 */
package live.alist.mpv.musicml.api.client.plex.data

import kotlinx.serialization.Serializable

@Serializable
data class Chapter(
    val id:Long,
    val filter:String,
    val index:Long,
    val startTimeOffset:Long,
    val endTimeOffset:Long,
    val thumb:String
)
