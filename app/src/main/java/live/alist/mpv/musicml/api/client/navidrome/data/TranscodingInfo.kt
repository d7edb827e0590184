/*
 * Immutable holder for transcoding settings, with equality, hashing and copy generated from all
 * five constructor properties.
 */
package live.alist.mpv.musicml.api.client.navidrome.data

data class TranscodingInfo(
    val command: String,
    val defaultBitRate: Int,
    val id: String,
    val name: String,
    val targetFormat: String
)
