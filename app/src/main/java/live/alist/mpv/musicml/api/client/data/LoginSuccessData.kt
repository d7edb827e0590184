package live.alist.mpv.musicml.api.client.data

/**
 * What a server's login answers: its version, name and id, the token and user id to use from now
 * on, and what the user may do (download, delete).
 */
data class LoginSuccessData(
    val version: String?,
    val accessToken: String?,
    val userId: String?,
    val serverId: String? = null,
    val serverName: String? = null,
    val navidromeExtendToken: String? = null,
    val navidromeExtendSalt: String? = null,
    val machineIdentifier: String? = null,
    val ifEnabledDownload: Boolean = false,
    val ifEnabledDelete: Boolean = false,
)
