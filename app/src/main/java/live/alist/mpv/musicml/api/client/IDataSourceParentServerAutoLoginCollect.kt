/*
 * Builds a login request from a stored connection config, then either logs in on the server or
 * resumes the cached session, emitting each login state to the collector. A full server login runs
 * for API logins, when the cached access token is null or blank, or when the config forces login.
 * Otherwise the cached session is resumed: the cached token, user id and extension token and salt
 * are applied to the default API client before post-login handling runs.
 */
package live.alist.mpv.musicml.api.client

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.alist.mpv.musicml.api.client.data.ClientLoginInfoReq
import live.alist.mpv.musicml.api.state.ClientLoginInfoState
import live.alist.mpv.musicml.common.enums.LoginType
import live.alist.mpv.musicml.common.utils.PasswordUtils
import live.alist.mpv.musicml.entity.data.EncryptAesData
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig

internal suspend fun IDataSourceParentServer.autoLoginCollect(
    collector: FlowCollector<ClientLoginInfoState>,
    connectionConfig: ConnectionConfig, address: String, appName: String, loginType: LoginType
) {
    val reqPassword = connectionConfig.currentPassword
    // The password is decrypted only when key, iv and stored password are all non-blank; otherwise
    // the stored value is sent unchanged.
    val password =
        if (connectionConfig.key.isNotBlank() && connectionConfig.iv.isNotBlank() && connectionConfig.currentPassword.isNotBlank()) {
            PasswordUtils.decryptAES(
                EncryptAesData(
                    connectionConfig.key,
                    connectionConfig.iv,
                    connectionConfig.currentPassword
                )
            )
        } else {
            reqPassword
        }
    val clientLoginInfoReq = ClientLoginInfoReq(
        connectionConfig.username,
        password,
        address,
        appName,
        dataSourceType.version,
        connectionConfig.serverVersion,
        connectionConfig.serverName,
        connectionConfig.serverId
    )


    val connectionAccessToken =
        connectionConfig.accessToken
    // API logins always go to the server; a cached token can skip the server only for other login
    // types.
    val loginCheckToken =
        loginType == LoginType.API
                || connectionAccessToken == null
                || connectionAccessToken.isBlank()
    //无缓存登录信息，跳转服务端登录
    if (loginCheckToken || connectionConfig.ifForceLogin) {
        collector.emitAll(addClientAndLogin(clientLoginInfoReq, connectionConfig))
    } else {
        resetLoginRetry()
        //有缓存登录信息
        collector.emit(ClientLoginInfoState.Connected(clientLoginInfoReq.address))

        // The client is created first so that loginAfter and pingAfter act on a client built from
        // this config's address and credentials.
        createApiClient(
            address,
            connectionConfig.deviceId,
            connectionConfig.username,
            password
        )
        defaultParentApiClient.loginAfter(
            connectionConfig.accessToken,
            connectionConfig.userId,
            connectionConfig.navidromeExtendToken,
            connectionConfig.navidromeExtendSalt,
            clientLoginInfoReq,
        )
        defaultParentApiClient.pingAfter(connectionConfig.machineIdentifier)
        //登录后处理
        collector.emitAll(loginAfter(connectionConfig))
    }
}
