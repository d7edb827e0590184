package live.alist.mpv.musicml.api.client.data

/**
 * What a login to a media server needs: the credentials, the server address, and the client and
 * server versions and names known so far.
 */
data class ClientLoginInfoReq(
    val username: String,
    val password: String,
    val address: String,
    val appName: String? = null,
    val clientVersion: String? = null,
    val serverVersion: String? = null,
    val serverName: String? = null,
    val serverId: String? = null,
)
