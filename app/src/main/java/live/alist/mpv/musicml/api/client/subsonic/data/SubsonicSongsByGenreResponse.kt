/*
 * Holds a decoded Subsonic reply whose optional songsByGenre payload sits beside the fields shared
 * with the parent response.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * Missing type, songsByGenre or error keys decode as null, while version and status must be
 * present.
 */
@Serializable
data class SubsonicSongsByGenreResponse(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    val songsByGenre: Songs? = null,
    override val error: SubsonicError? = null,
) : SubsonicParentResponse
