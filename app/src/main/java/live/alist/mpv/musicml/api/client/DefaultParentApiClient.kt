package live.alist.mpv.musicml.api.client

import live.alist.mpv.musicml.api.client.data.ClientLoginInfoReq
import live.alist.mpv.musicml.api.client.data.LoginSuccessData

/**
 * The login part every media server's API client has: a fresh login, taking over a saved login,
 * and the check after it.
 */
interface DefaultParentApiClient {
    /** Logs in with the user's credentials. */
    suspend fun login(clientLoginInfoReq: ClientLoginInfoReq): LoginSuccessData

    /** Takes over a saved login: the following calls use its token and user. */
    fun loginAfter(
        accessToken: String?,
        userId: String,
        extendToken: String?,
        extendSalt: String?,
        clientLoginInfoReq: ClientLoginInfoReq,
    )

    /** Checks that the server answers with the login in use. */
    suspend fun pingAfter(machineIdentifier: String?)
}
