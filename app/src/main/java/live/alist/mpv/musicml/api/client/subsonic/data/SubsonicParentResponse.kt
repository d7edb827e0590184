/*
 * Shared Subsonic response envelope letting callers read status and error generically.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import live.alist.mpv.musicml.api.enums.subsonic.Status

interface SubsonicParentResponse {
    val type: String?
    val version: String
    val status: Status
    val error: SubsonicError?
}
