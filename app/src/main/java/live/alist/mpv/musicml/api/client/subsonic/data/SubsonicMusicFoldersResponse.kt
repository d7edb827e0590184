/*
 * Holds a Subsonic music-folders reply using the shared response envelope fields.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * Decoding requires only version and status; absent fields become null.
 */
@Serializable
data class SubsonicMusicFoldersResponse(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    val musicFolders: MusicFoldersID3? = null,
    override val error: SubsonicError? = null
) : SubsonicParentResponse
