/*
 * Runs one login attempt against a data source server and streams its states to a flow collector.
 * It first emits Connected with the entered address. It then creates the API client, logs in and
 * checks the reported server version. Next it builds or updates a ConnectionConfig holding the
 * encrypted password and login tokens, and stores it on the server. Finally it hands the collector
 * every value of the server's post-login flow. Failures are thrown out of invoke for the caller to
 * handle.
 */
package live.alist.mpv.musicml.api.client

import android.util.Log
import com.kongzue.dialogx.dialogs.PopTip
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.alist.mpv.R
import live.alist.mpv.musicml.api.client.data.ClientLoginInfoReq
import live.alist.mpv.musicml.api.exception.ServiceException
import live.alist.mpv.musicml.api.state.ClientLoginInfoState
import live.alist.mpv.musicml.common.utils.PasswordUtils
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig

internal class AddClientLoginAction(
    private val clientLoginInfoReq: ClientLoginInfoReq,
    private val server: IDataSourceParentServer,
    private val connectionConfig: ConnectionConfig?,
    private val popTipHint: PopTip
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val url = this.clientLoginInfoReq.address
        Log.i("=====", "输入的地址: $url")
        collector.emit(ClientLoginInfoState.Connected(url))
        val deviceId = this.server.deviceId
        val config = this.connectionConfig
        // On a reconnect the device id already saved in the config is kept. A first login uses the
        // server's current deviceId.
        val clientDeviceId = if (config != null) config.deviceId else deviceId
        // The client is created here, before defaultParentApiClient is asked to log in on the next
        // line.
        this.server.createApiClient(url, clientDeviceId, this.clientLoginInfoReq.username, this.clientLoginInfoReq.password)
        val loginData = this.server.defaultParentApiClient.login(this.clientLoginInfoReq)
        Log.i("=====", "返回响应值: ${loginData.version}")
        val serverVersion = loginData.version
        // A null, empty or whitespace-only version aborts with ServiceException before any config
        // is built.
        if (serverVersion.isNullOrBlank()) {
            throw ServiceException(this.server.application.getString(R.string.server_version_cannot_be_obtained))
        }
        // The error message carries both the reported version and the minimum given by
        // dataSourceType.version.
        if (!this.server.isVersionAtLeast(serverVersion)) {
            throw ServiceException(this.server.application.getString(R.string.server_version_too_low, serverVersion, this.server.dataSourceType.version))
        }
        val accessToken = loginData.accessToken
        // A missing user id is stored as an empty string.
        val userId = loginData.userId ?: ""
        // The password is kept only in AES form: data, IV and key go into three separate config
        // fields.
        val encryptResult = PasswordUtils.encryptAES(this.clientLoginInfoReq.password)
        // An update stamps both of the first two timestamps with the current time and refreshes
        // the server, user, token and extension fields from loginData.
        val newConfig = if (this.connectionConfig != null) {
            // The stored id, the two nullable fields, the third timestamp and the three flags stay as they were
            this.connectionConfig.copy(this.connectionConfig.component1(), loginData.serverId ?: "", loginData.serverName ?: "", serverVersion, clientDeviceId, loginData.serverName ?: this.server.dataSourceType.title, url, this.server.dataSourceType, userId.toString(), this.clientLoginInfoReq.username, accessToken, encryptResult.aesData, encryptResult.aesIv, encryptResult.aesKey, this.connectionConfig.component15(), this.connectionConfig.component16(), System.currentTimeMillis(), System.currentTimeMillis(), this.connectionConfig.component19(), loginData.navidromeExtendToken, loginData.navidromeExtendSalt, loginData.machineIdentifier, this.connectionConfig.component23(), this.connectionConfig.component24(), this.connectionConfig.component25())
        } else {
            // A new config starts with id 0L, an empty list, a null field and three zero
            // timestamps. It takes the download and delete flags from loginData and sets the last
            // flag to false.
            ConnectionConfig(0L, loginData.serverId ?: "", loginData.serverName ?: "", serverVersion, clientDeviceId, loginData.serverName ?: this.server.dataSourceType.title, url, this.server.dataSourceType, userId.toString(), this.clientLoginInfoReq.username, accessToken, encryptResult.aesData, encryptResult.aesIv, encryptResult.aesKey, emptyList(), null, 0L, 0L, 0L, loginData.navidromeExtendToken, loginData.navidromeExtendSalt, loginData.machineIdentifier, loginData.ifEnabledDownload, loginData.ifEnabledDelete, false)
        }
        // The config is assigned before loginAfter is called with it.
        this.server.connectionConfig = newConfig
        this.popTipHint.dismiss()
        // emitAll forwards each value of loginAfter's flow to the same collector and suspends
        // until that flow completes.
        collector.emitAll(this.server.loginAfter(newConfig))
    }
}
