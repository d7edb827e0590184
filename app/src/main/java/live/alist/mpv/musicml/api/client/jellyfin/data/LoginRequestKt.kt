/*
 * Converts generic client login info into a LoginRequest, copying username and password unchanged.
 */
@file:JvmName("LoginRequestKt")

package live.alist.mpv.musicml.api.client.jellyfin.data

import live.alist.mpv.musicml.api.client.data.ClientLoginInfoReq

fun ClientLoginInfoReq.toLogin() = LoginRequest(
    username = username,
    password = password
)
