/*
 * Holds server scan state; neither field has a default, so decoding fails if either is missing.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

@Serializable
data class ScanStatus(
    val scanning: Boolean,
    val count: Int
)
