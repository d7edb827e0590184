package remix.myplayer.viewmodel

import android.net.Uri
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkProtocol
import live.alist.mpv.ui.browser.networkstreaming.clients.NetworkClient
import live.alist.mpv.ui.browser.networkstreaming.clients.NetworkClientFactory
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.dialog.DialogState

/** The fields of the add-server dialog; [editWebDav] is the server of the entry being edited, null for a new one. */
data class AddWebDavState(
    val alias: String = "",
    val account: String = "",
    val pwd: String = "",
    val server: String = "",
    val dialogState: DialogState = DialogState(),
    val editWebDav: String? = null,
)

/** The folder of a remote server being browsed: its path, its entries, and the error of the last listing. */
data class RemoteDirState(
    val path: String = "/",
    val files: List<SmbFile> = emptyList(),
    val loading: Boolean = false,
    val error: String? = null,
)

/** Browses one folder of a remote server through [client] and keeps it in [dirState]. */
abstract class RemoteBrowser : ViewModel() {
    protected val _dirState = MutableStateFlow(RemoteDirState())
    val dirState: StateFlow<RemoteDirState> = _dirState.asStateFlow()
    protected var client: NetworkClient? = null
    private var listJob: Job? = null

    protected fun open(connection: NetworkConnection) {
        client?.let { old -> viewModelScope.launch { old.disconnect() } }
        client = NetworkClientFactory.createClient(connection)
        list("/")
    }

    /** The audio files of the folder as songs the player can open. */
    abstract suspend fun songs(): List<Song>

    /** Lists [path]; directories first, then files, each by name. */
    fun list(path: String) {
        val client = client ?: return
        _dirState.update { it.copy(path = path, loading = true, error = null) }
        listJob?.cancel()
        listJob = viewModelScope.launch {
            if (!client.isConnected()) client.connect()
            client.listFiles(path).also { if (!isActive) return@launch }.onSuccess { files ->
                val entries = files.map { SmbFile(it.name, it.isDirectory, it.path, it.size, it.lastModified) }
                    .sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
                _dirState.update { it.copy(path = path, files = entries, loading = false) }
            }.onFailure { e ->
                _dirState.update { it.copy(path = path, files = emptyList(), loading = false, error = e.message ?: e.toString()) }
            }
        }
    }

    /** Goes to the parent folder; false at the root. */
    fun up(): Boolean {
        val path = dirState.value.path.trimEnd('/')
        if (path.isEmpty()) return false
        list(path.substringBeforeLast('/').ifEmpty { "/" })
        return true
    }

    override fun onCleared() {
        val client = client ?: return
        CoroutineScope(Dispatchers.IO).launch { client.disconnect() }
    }
}

/** The WebDAV servers of the remote tab: adding them, and browsing and playing the audio files of one. */
class WebDavViewModel(private val database: AppDatabase) : RemoteBrowser() {
    val webDavs = database.webDavDao().getAll()

    private val _addWebDavState = MutableStateFlow(AddWebDavState())
    val addWebDavState: StateFlow<AddWebDavState> = _addWebDavState.asStateFlow()
    private var webDav: WebDav? = null

    fun updateAddWebDavState(
        alias: String = addWebDavState.value.alias,
        account: String = addWebDavState.value.account,
        pwd: String = addWebDavState.value.pwd,
        server: String = addWebDavState.value.server,
    ) = _addWebDavState.update { it.copy(alias = alias, account = account, pwd = pwd, server = server) }

    fun updateAddWebDavStateDismiss() {
        addWebDavState.value.dialogState.dismiss()
        _addWebDavState.update { AddWebDavState(dialogState = it.dialogState) }
    }

    /** Opens the add dialog, filled from [edit] when one is edited. */
    fun showAddWebDavDialog(edit: WebDav? = null) {
        _addWebDavState.update {
            AddWebDavState(edit?.alias.orEmpty(), edit?.account.orEmpty(), edit?.pwd.orEmpty(), edit?.server.orEmpty(), it.dialogState, edit?.server)
        }
        addWebDavState.value.dialogState.show()
    }

    /** Saves a server; one whose address is [editWebDav] is replaced. An empty alias takes the address. */
    fun saveWebDav(alias: String, account: String, pwd: String, server: String, editWebDav: String?) {
        viewModelScope.launch {
            val id = editWebDav?.let { old -> webDavsNow().firstOrNull { it.server == old }?.id } ?: 0
            database.webDavDao().insertOrReplace(WebDav(id, alias.ifEmpty { server }, account, pwd, server))
        }
    }

    private suspend fun webDavsNow() = webDavs.first()

    /** Starts browsing [webDav] at its root. */
    fun open(webDav: WebDav) {
        if (this.webDav == webDav) return
        this.webDav = webDav
        val uri = Uri.parse(webDav.server)
        val https = uri.scheme == "https"
        open(
            NetworkConnection(
                name = webDav.alias,
                protocol = NetworkProtocol.WEBDAV,
                host = uri.host.orEmpty(),
                port = if (uri.port > 0) uri.port else if (https) 443 else 80,
                username = webDav.account,
                password = webDav.pwd,
                path = uri.path ?: "/",
                useHttps = https,
            )
        )
    }

    /** The audio files of the folder as songs, played with the server's account. */
    override suspend fun songs(): List<Song> {
        val client = client ?: return emptyList()
        val webDav = webDav ?: return emptyList()
        return dirState.value.files.filter { !it.isDirectory && it.isAudio }.mapNotNull { file ->
            client.getFileUri(file.path).getOrNull()?.let {
                Song.Remote(file.name.substringBeforeLast('.'), it, file.size, file.lastModified, webDav.account.ifEmpty { null }, webDav.pwd)
            }
        }
    }
}

val LocalWebDavViewModel = staticCompositionLocalOf<WebDavViewModel> { error("No WebDavViewModel provided") }
