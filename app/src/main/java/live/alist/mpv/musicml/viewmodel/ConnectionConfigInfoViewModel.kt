package live.alist.mpv.musicml.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.enums.LoginType
import live.alist.mpv.musicml.common.utils.CoroutineScopeUtils
import live.alist.mpv.musicml.common.utils.PasswordUtils
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.entity.data.EncryptAesData
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig

/**
 * Editing a saved connection: its address, user, password and name, loaded from the connection
 * [dsUuid] and saved back by [updateConnectionConfig].
 */
class ConnectionConfigInfoViewModel(
    private val dsUuid: Long,
    private val dataSourceManager: DataSourceManager,
    private val databaseClient: DatabaseClient,
    val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    /** The connection as saved; null until it is read. */
    var connectionConfig by mutableStateOf<ConnectionConfig?>(null)
        private set
    var address by mutableStateOf("")
        private set
    var username by mutableStateOf("")
        private set
    var password by mutableStateOf("")
        private set
    var connectionName by mutableStateOf("")
        private set

    init {
        viewModelScope.launch {
            val config = databaseClient.connectionConfigDao.selectById(dsUuid) ?: return@launch
            connectionConfig = config
            address = config.address
            username = config.username
            password = if (config.key.isNotBlank() && config.iv.isNotBlank() && config.currentPassword.isNotBlank())
                PasswordUtils.decryptAES(EncryptAesData(config.key, config.iv, config.currentPassword))
            else config.currentPassword
            connectionName = config.name
        }
    }

    fun updateAddress(value: String) {
        address = value
    }

    fun updateUsername(value: String) {
        username = value
    }

    fun updatePassword(value: String) {
        password = value
    }

    fun updateConnectionName(value: String) {
        connectionName = value
    }

    /** Saves the edited fields; the password is stored encrypted. */
    suspend fun updateConnectionConfig() {
        val config = connectionConfig ?: return
        val secret = PasswordUtils.encryptAES(password)
        val updated = config.copy(
            address = address.trim(), username = username.trim(), name = connectionName,
            currentPassword = secret.aesData, iv = secret.aesIv, key = secret.aesKey,
            updateTime = System.currentTimeMillis(),
        )
        databaseClient.connectionConfigDao.update(updated)
        connectionConfig = updated
    }

    /**
     * When the edited connection is the one in use, logs in to it again with the saved fields; the
     * login goes on after the screen is left.
     */
    fun restartLogin() {
        val config = connectionConfig ?: return
        CoroutineScopeUtils.getDefault("restartLogin").launch {
            if (databaseClient.connectionConfigDao.selectConnectionConfig()?.id == config.id) {
                dataSourceManager.serverLogin(LoginType.API, config)
            }
        }
    }
}
