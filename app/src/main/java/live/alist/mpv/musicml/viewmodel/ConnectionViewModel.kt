package live.alist.mpv.musicml.viewmodel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import live.alist.mpv.R
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.api.client.IDataSourceParentServer
import live.alist.mpv.musicml.api.client.data.ClientLoginInfoReq
import live.alist.mpv.musicml.api.client.plex.PlexDatasourceServer
import live.alist.mpv.musicml.api.state.ClientLoginInfoState
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.entity.data.ResourceData
import live.alist.mpv.musicml.localdata.enums.DataSourceType

/**
 * Adding and logging in to a media server.
 */
class ConnectionViewModel(
    private val dataSourceManager: DataSourceManager,
    private val settingsManager: SettingsManager,
) : ViewModel() {
    /** The protocol chosen on the first page; null until one is chosen. */
    var dataSourceType by mutableStateOf<DataSourceType?>(null)
        private set

    /** The server of [dataSourceType] the login goes through. */
    private var server: IDataSourceParentServer? = null

    @get:JvmName("addressValue")
    var address by mutableStateOf("")
        private set
    /** The address the next login uses. */
    var tmpAddress by mutableStateOf("")
        private set
    var username by mutableStateOf("")
        private set
    var password by mutableStateOf("")
        private set

    @get:JvmName("selectUrlIndexValue")
    var selectUrlIndex by mutableIntStateOf(0)
        private set
    var selectInfoIndex by mutableIntStateOf(0)
        private set

    /** The addresses of the account's Plex servers ([getResources]); null while they are fetched. */
    var resources by mutableStateOf<List<ResourceData>?>(null)
        private set

    /** Where the running or last login stands; null before the first one. */
    var loginState by mutableStateOf<ClientLoginInfoState?>(null)
        private set

    fun setDataSourceTypeData(type: DataSourceType) {
        dataSourceType = type
        server = dataSourceManager.createDataSource(type)
        loginState = null
    }

    fun getAddress(): String = address

    fun setAddressData(value: String) {
        address = value
    }

    fun setTmpAddressData(value: String) {
        tmpAddress = value
    }

    fun setUsernameData(value: String) {
        username = value
    }

    fun setPasswordData(value: String) {
        password = value
    }

    fun getSelectUrlIndex(): Int = selectUrlIndex

    /** Selects entry [index] of [resources]: its address is the one the next login uses. */
    fun setSelectUrlIndexData(index: Int) {
        selectUrlIndex = index
        resources?.getOrNull(index)?.let { tmpAddress = it.addressUrl }
    }

    fun setSelectInfoIndexData(index: Int) {
        selectInfoIndex = index
    }

    /**
     * Signs the typed Plex account in at plex.tv and fetches the addresses of its servers into
     * [resources], the first one selected; a failure leaves them empty and lands in [loginState].
     */
    suspend fun getResources() {
        val server = server as? PlexDatasourceServer ?: return
        resources = null
        loginState = null
        resources = try {
            server.getResources(ClientLoginInfoReq(username.trim(), password, "", server.application.getString(R.string.app_name)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loginState = ClientLoginInfoState.ErrorState(e)
            emptyList()
        }
        setSelectUrlIndexData(0)
    }

    /**
     * Logs in to [tmpAddress] with the typed credentials; an address without a scheme is taken as
     * http. The steps land in [loginState]; a login that gets through makes the server the data
     * source.
     */
    suspend fun inputAddress(context: Context) {
        val server = server ?: return
        val url = tmpAddress.trim().let { if (it.contains("://")) it else "http://$it" }
        val req = ClientLoginInfoReq(
            username = username.trim(),
            password = password,
            address = url,
            appName = context.getString(R.string.app_name),
            clientVersion = server.dataSourceType.version,
        )
        dataSourceManager.addClientAndLogin(server, req, null).collect { loginState = it }
    }
}
