/*
 * Serializable music folder entry whose id and name must both be non-null strings.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable

@Serializable
data class MusicFolderID3(
    val id: String,
    val name: String
)
