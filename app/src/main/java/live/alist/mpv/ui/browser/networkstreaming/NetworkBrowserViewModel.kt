/*
 * Browses one folder of a network connection. It lists the folder through the connection's client,
 * connecting on demand, and exposes the connection, files, loading flag and error as StateFlows.
 * Playing a video registers each video of the play list with NetworkStreamingProxy and starts
 * PlayerActivity on the resulting URIs. Favourites are stored through NetworkFavoriteDao. Folder
 * thumbnails run as one cancellable job per view model, reported through a notification whose
 * Cancel broadcast is received for as long as the view model lives. _connection is set inside
 * client(), so playVideo and toggleFavorite do nothing until a call through client() has found the
 * connection.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import live.alist.mpv.database.dao.NetworkFavoriteDao
import live.alist.mpv.database.entities.NetworkFavoriteEntity
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.domain.recentnetworkplayback.repository.RecentNetworkPlaybackRepository
import live.alist.mpv.domain.thumbnail.ThumbnailRepository
import live.alist.mpv.repository.NetworkRepository
import live.alist.mpv.ui.browser.cards.NetworkFileTypeFilter
import live.alist.mpv.ui.browser.networkstreaming.clients.NetworkClient
import live.alist.mpv.ui.browser.networkstreaming.proxy.NetworkStreamingProxy
import live.alist.mpv.ui.player.PlayerActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * One folder ([path], relative to the connection's root) of the network share [connectionId]:
 * its listing, playing its videos through the streaming proxy, favourites and folder thumbnails.
 */
class NetworkBrowserViewModel(
    val application: Application,
    val connectionId: Long,
    val path: String,
) : ViewModel(), KoinComponent {
    val repository: NetworkRepository by inject()
    private val favoriteDao: NetworkFavoriteDao by inject()
    private val recentRepository: RecentNetworkPlaybackRepository by inject()
    private val thumbnailRepository: ThumbnailRepository by inject()

    private val _connection = MutableStateFlow<NetworkConnection?>(null)
    val connection: StateFlow<NetworkConnection?> = _connection.asStateFlow()

    private val _files = MutableStateFlow<List<NetworkFile>>(emptyList())
    val files: StateFlow<List<NetworkFile>> = _files.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private var thumbnailJob: Job? = null

    /** The Cancel action of the thumbnail notification stops this connection's run. */
    private val cancelReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The id check ensures a Cancel broadcast for another connection leaves this run
            // alone, and -1 is used when the extra is missing.
            if (intent.getLongExtra(ThumbnailNotificationManager.EXTRA_CONNECTION_ID, -1L) == connectionId) thumbnailJob?.cancel()
        }
    }

    init {
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app. Because it is
        // registered on the application, onCleared has to unregister it, or it would stay
        // registered after the view model is gone.
        ContextCompat.registerReceiver(
            application, cancelReceiver, IntentFilter(ThumbnailNotificationManager.ACTION_CANCEL), ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    override fun onCleared() {
        application.unregisterReceiver(cancelReceiver)
    }

    /** The connection's live client, connecting first when it isn't connected. */
    private suspend fun client(): NetworkClient {
        // The connection is looked up again on every call and cached in _connection for playVideo
        // and toggleFavorite.
        val connection = repository.getConnectionById(connectionId) ?: throw IllegalStateException("Connection not found")
        _connection.value = connection
        // A connected client is reused. Otherwise the code connects, and getOrThrow rethrows a
        // connection failure to the caller, which loadFiles turns into its error state.
        repository.getClient(connectionId)?.takeIf { it.isConnected() }?.let { return it }
        repository.connect(connection).getOrThrow()
        return repository.getClient(connectionId) ?: throw IllegalStateException("Not connected")
    }

    private suspend fun list(folder: String): List<NetworkFile> =
        client().listFiles(folder).getOrThrow().map {
            NetworkFile(it.name, it.path, it.isDirectory, it.size, it.lastModified, it.mimeType)
        }

    suspend fun loadFiles() {
        // The spinner shows only when nothing is listed yet, so a reload keeps the current files
        // visible until the new listing replaces them.
        _isLoading.value = _files.value.isEmpty()
        try {
            _files.value = list(path)
            _error.value = null
        } catch (e: Exception) {
            Log.e(TAG, "Listing $path failed", e)
            // An exception without a message falls back to its toString, so the error is never
            // null after a failure.
            _error.value = e.message ?: e.toString()
        } finally {
            _isLoading.value = false
        }
    }

    /** The videos directly inside [folderPath]. */
    suspend fun getAllVideosInFolder(folderPath: String): List<NetworkFile> =
        list(folderPath).filter { classifyNetworkFileType(it) == NetworkFileTypeFilter.Video }

    /**
     * Plays [file] with [videos] (the folder's videos in the shown order) as the play list, each
     * through the streaming proxy, and records the play list in the recent network playback.
     */
    fun playVideo(file: NetworkFile, videos: List<NetworkFile>) {
        val connection = _connection.value ?: return
        // With no videos, the file plays alone. If the file isn't in the list, indexOfFirst
        // returns -1, which is raised to 0, so the first video starts. For example, videos [a, b,
        // c] with file b give index 1 and open uris[1].
        val playlist = videos.ifEmpty { listOf(file) }
        val index = playlist.indexOfFirst { it.path == file.path }.coerceAtLeast(0)
        val proxy = NetworkStreamingProxy.getInstance()
        // Each stream key joins the connection id, the path's hash and the current time, so
        // playing the same file again registers a new key. A missing MIME type is registered as
        // video/mp4.
        val uris = playlist.map { video ->
            Uri.parse(
                proxy.registerStream(
                    streamKey = "${connectionId}_${video.path.hashCode()}_${System.currentTimeMillis()}",
                    connection = connection,
                    filePath = video.path,
                    fileSize = video.size,
                    mimeType = video.mimeType ?: "video/mp4",
                ),
            )
        }
        // The play is recorded in a launched coroutine that isn't awaited, so the player starts
        // without waiting for the write.
        viewModelScope.launch {
            recentRepository.addRecentNetworkPlay(
                connectionId = connectionId.toString(),
                filePaths = playlist.map { it.path },
                fileNames = playlist.map { it.name },
                filePath = file.path,
                fileName = file.name,
                fileSize = file.size,
                launchSource = "network_stream",
                currentIndex = index,
            )
        }
        // The extras carry the play list as three parallel lists (URIs, names and paths) of the
        // same length and order, and playlist_index points at the chosen file in all three.
        val intent = Intent(Intent.ACTION_VIEW, uris[index]).apply {
            setClass(application, PlayerActivity::class.java)
            putExtra("internal_launch", true)
            putExtra("launch_source", "network_stream")
            putExtra("title", file.name)
            putExtra("filename", file.name)
            putExtra("playlist_index", index)
            putParcelableArrayListExtra("playlist", ArrayList(uris))
            putStringArrayListExtra("playNameList", ArrayList(playlist.map { it.name }))
            putStringArrayListExtra("playPathList", ArrayList(playlist.map { it.path }))
            setDataAndType(uris[index], "video/*")
            putExtra("network_file_path", file.path)
            putExtra("network_connection_id", connectionId)
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        application.startActivity(intent)
    }

    suspend fun isFavorite(folder: NetworkFile): Boolean = favoriteDao.isFavorite(connectionId, folder.path)

    /**
     * Checks the stored state first and then deletes or inserts. Without a loaded connection
     * nothing happens, since the new entity needs the connection's name.
     */
    fun toggleFavorite(folder: NetworkFile) {
        val connection = _connection.value ?: return
        viewModelScope.launch {
            if (favoriteDao.isFavorite(connectionId, folder.path)) {
                favoriteDao.deleteByConnectionAndPath(connectionId, folder.path)
            } else {
                favoriteDao.insert(
                    NetworkFavoriteEntity(
                        connectionId = connectionId,
                        connectionName = connection.name,
                        path = folder.path,
                        displayName = folder.name,
                    ),
                )
            }
        }
    }

    /** Makes the thumbnails of every video in [folder], with a progress notification. */
    fun generateFolderThumbnails(folder: NetworkFile, widthPx: Int, heightPx: Int) {
        // Starting a run cancels any earlier one, so each view model generates thumbnails for one
        // folder at a time.
        thumbnailJob?.cancel()
        val notifications = ThumbnailNotificationManager(application)
        thumbnailJob = viewModelScope.launch {
            // isActive is read on the launched job's scope, so if onComplete is called after that
            // job was cancelled by Cancel or by a newer run, the notification shows cancelled
            // instead of complete.
            FolderThumbnailGenerator(
                folder = folder,
                viewModel = this@NetworkBrowserViewModel,
                onComplete = { success, failed ->
                    if (isActive) notifications.showComplete(folder.name, success, failed) else notifications.showCancelled(folder.name)
                },
                onProgress = { current, total -> notifications.showProgress(folder.name, current, total, connectionId) },
                thumbnailRepository = thumbnailRepository,
                widthPx = widthPx,
                heightPx = heightPx,
            ).generate(this)
        }
    }

    private companion object {
        const val TAG = "NetworkBrowserVM"
    }
}

/** A byte count as B / KB / MB / GB (1024 steps). */
internal fun Long.formatFileSize(): String = when {
    // Each step below GB uses integer division and rounds down: 1536 gives "1 KB" and 5,000,000
    // gives "4 MB". From 1 GB on, two decimals are kept, so 3,221,225,472 gives "3.00 GB".
    this < 1024 -> "$this B"
    this < 1024 * 1024 -> "${this / 1024} KB"
    this < 1024 * 1024 * 1024 -> "${this / (1024 * 1024)} MB"
    else -> String.format("%.2f GB", this / (1024.0 * 1024.0 * 1024.0))
}
