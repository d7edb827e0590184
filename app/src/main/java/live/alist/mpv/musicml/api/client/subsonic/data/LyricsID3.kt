/*
 * Serializable lyrics record whose artist, title and text value may be null.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

@Serializable
data class LyricsID3(
    val artist: String?,
    val title: String?,
    val value: String?
)
