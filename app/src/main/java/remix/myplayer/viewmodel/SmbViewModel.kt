/*
 * Manages SMB shares for the remote tab. The add dialog's fields live in an `AddWebDavState`, and
 * `saveSmb` stores them through `smbDao`. `open(Smb)` turns a stored share into a
 * `NetworkConnection` and hands it to `RemoteBrowser`'s own `open`. `songs()` then turns the audio
 * files of the current directory into streamable songs. `open` has to run before `songs()`;
 * without a connection, `songs()` returns an empty list.
 */
package remix.myplayer.viewmodel

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkProtocol
import live.alist.mpv.ui.browser.networkstreaming.proxy.NetworkStreamingProxy
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.model.audio.Song

/** The SMB shares of the remote tab: adding them and browsing one (through smbj). */
class SmbViewModel(private val database: AppDatabase) : RemoteBrowser() {
    val smbs = database.smbDao().getAll()

    /** The add dialog's fields, in the same form as the WebDAV one's. */
    private val _addSmbState = MutableStateFlow(AddWebDavState())
    val addSmbState: StateFlow<AddWebDavState> = _addSmbState.asStateFlow()
    /**
     * The share last opened, compared in `open` to skip reopening it.
     */
    private var smb: Smb? = null

    fun setName(name: String) = _addSmbState.update { it.copy(alias = name) }
    fun setUsername(name: String) = _addSmbState.update { it.copy(account = name) }
    fun setPassword(pwd: String) = _addSmbState.update { it.copy(pwd = pwd) }
    fun setUrl(url: String) = _addSmbState.update { it.copy(server = url) }

    fun showAddSmbDialog() {
        // The fields are reset while the same `dialogState` object is kept, so the dialog that
        // gets shown is the one the screen observes.
        _addSmbState.update { AddWebDavState(dialogState = it.dialogState) }
        addSmbState.value.dialogState.show()
    }

    /** Saves the dialog's share; an address without a scheme gets "smb://". */
    fun saveSmb() {
        val state = addSmbState.value
        val server = if (state.server.contains("://")) state.server else "smb://${state.server}"
        viewModelScope.launch {
            database.smbDao().insertOrReplace(Smb(0, state.alias.ifEmpty { server }, state.account, state.pwd, server))
        }
    }

    /** Starts browsing [smb]: "smb://host[:port]/share/folder". */
    fun open(smb: Smb) {
        // Opening the share that is already open (by `Smb` equality) keeps the current connection
        // and directory.
        if (this.smb == smb) return
        this.smb = smb
        val (host, port) = Smb.parseServerAddress(smb.server)
        connection = NetworkConnection(
            name = smb.alias,
            protocol = NetworkProtocol.SMB,
            host = host,
            port = port ?: NetworkProtocol.SMB.defaultPort,
            username = smb.account,
            password = smb.pwd,
            path = smb.server.substringAfter("://").substringAfter('/', ""),
            isAnonymous = smb.account.isEmpty(),
        )
        // This calls `RemoteBrowser`'s overload that takes a `NetworkConnection`.
        open(connection!!)
    }

    private var connection: NetworkConnection? = null

    /** The audio files of the folder as songs, streamed over loopback HTTP by the network proxy. */
    override suspend fun songs(): List<Song> {
        // A local copy of the property allows the smart cast and fixes the connection for the
        // whole mapping.
        val connection = connection ?: return emptyList()
        val proxy = NetworkStreamingProxy.getInstance()
        // Only non-directory audio files are kept. Each one is registered with the proxy under a
        // key built from its path, always as "audio/mpeg". The title is the file name minus its
        // last extension, e.g. "a.b.mp3" gives "a.b".
        return dirState.value.files.filter { !it.isDirectory && it.isAudio }.map { file ->
            val url = proxy.registerStream("smb_music_${file.path}", connection, file.path, file.size, "audio/mpeg")
            Song.Remote(file.name.substringBeforeLast('.'), url, file.size, file.lastModified, null, null)
        }
    }
}

val LocalSmbViewModel = staticCompositionLocalOf<SmbViewModel> { error("No SmbViewModel provided") }
