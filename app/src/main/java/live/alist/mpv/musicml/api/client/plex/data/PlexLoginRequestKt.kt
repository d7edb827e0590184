/*
 * Maps a generic client login request to the Plex sign-in body, copying username into login.
 */
@file:JvmName("PlexLoginRequestKt")

package live.alist.mpv.musicml.api.client.plex.data

import live.alist.mpv.musicml.api.client.data.ClientLoginInfoReq

fun ClientLoginInfoReq.toPlexLogin() = PlexLoginRequest(
    login = username,
    password = password
)
