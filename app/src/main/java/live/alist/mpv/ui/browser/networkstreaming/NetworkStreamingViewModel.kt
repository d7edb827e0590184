/*
 * Backs a network browsing screen by turning stored connections, recent network playbacks and
 * favorites into StateFlows that start empty and collect only while the UI subscribes. User
 * actions are forwarded to the repository, the favorite DAO or the playback ops, each in its own
 * viewModelScope coroutine. For playback it builds one URI per file, either by registering a
 * stream with the local streaming proxy or through NetworkStreamingProvider. It then starts
 * PlayerActivity with the whole playlist. When the view model is cleared, it disconnects every
 * connection.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import live.alist.mpv.database.dao.NetworkFavoriteDao
import live.alist.mpv.database.entities.NetworkFavoriteEntity
import live.alist.mpv.database.entities.RecentNetworkPlaybackEntity
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.domain.network.NetworkProtocol
import live.alist.mpv.repository.NetworkRepository
import live.alist.mpv.ui.browser.networkstreaming.proxy.NetworkStreamingProxy
import live.alist.mpv.ui.player.PlayerActivity
import live.alist.mpv.utils.history.RecentNetworkPlaybackOps
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * NetworkStreaming的ViewModel
 */
class NetworkStreamingViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    /**
     * Koin resolves these lazily on first access, and the connections initializer below touches
     * the repository while the object is still being constructed.
     */
    private val repository: NetworkRepository by inject()
    private val favoriteDao: NetworkFavoriteDao by inject()
    
    /**
     * 所有连接
     */
    val connections = repository.getAllConnections()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * 网络视频播放记录
     */
    val recentNetworkPlaybacks = RecentNetworkPlaybackOps.observeAllRecentNetworkPlayback()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * 收藏列表
     */
    val favorites = favoriteDao.getAllFavorites()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * 连接状态
     */
    val connectionStatuses = repository.connectionStatuses
    
    /**
     * 断开所有连接
     */
    override fun onCleared() {
        super.onCleared()
        // viewModelScope is already cancelled once onCleared runs, so the disconnect runs in a
        // fresh IO scope that can outlive this object; no reference to that job is kept.
        CoroutineScope(Dispatchers.IO).launch {
            repository.disconnectAll()
        }
    }
    
    /**
     * 添加连接
     */
    fun addConnection(connection: NetworkConnection) {
        // The caller gets no result; any change reaches the UI only through the flows above.
        viewModelScope.launch {
            repository.addConnection(connection)
        }
    }
    
    /**
     * 删除连接
     */
    fun deleteConnection(connection: NetworkConnection) {
        viewModelScope.launch {
            repository.deleteConnection(connection)
        }
    }
    
    /**
     * 更新连接
     */
    fun updateConnection(connection: NetworkConnection) {
        viewModelScope.launch {
            repository.updateConnection(connection)
        }
    }
    
    /**
     * 连接
     */
    fun connect(connection: NetworkConnection) {
        viewModelScope.launch {
            repository.connect(connection)
        }
    }
    
    /**
     * 断开连接
     */
    fun disconnect(connection: NetworkConnection) {
        viewModelScope.launch {
            repository.disconnect(connection)
        }
    }
    
    /**
     * 删除收藏
     */
    fun deleteFavorite(favorite: NetworkFavoriteEntity) {
        viewModelScope.launch {
            favoriteDao.delete(favorite)
        }
    }

    /**
     * 删除网络视频播放记录
     */
    fun deleteRecentNetworkPlayback(playback: RecentNetworkPlaybackEntity) {
        viewModelScope.launch {
            RecentNetworkPlaybackOps.deleteRecentNetworkPlayback(playback)
        }
    }
    
    /**
     * 获取缩略图视频
     */
    fun getThumbnailVideo(connection: NetworkConnection, file: NetworkFile): Video {
        // 使用网络流地址
        val proxy = NetworkStreamingProxy.getInstance()
        // The key depends only on the connection id and the path hash, so asking twice for the
        // same file yields the same key, e.g. id 3 gives "thumb_3_" followed by the hash.
        val streamKey = "thumb_${connection.id}_${file.path.hashCode()}"
        val uriString = proxy.registerStream(
            streamKey = streamKey,
            connection = connection,
            filePath = file.path,
            fileSize = file.size,
            mimeType = file.mimeType ?: "video/mp4"
        )
        
        // The Video points at the proxy URL rather than a local path, so path and bucket fields
        // are empty and id is 0; a missing MIME type falls back to video/mp4.
        return Video(
            id = 0,
            title = file.name,
            displayName = file.name,
            path = "",
            uri = Uri.parse(uriString),
            bucketId = "",
            bucketDisplayName = "",
            size = file.size,
            sizeFormatted = file.size.formatFileSize(),
            dateModified = file.lastModified,
            dateAdded = file.lastModified,
            mimeType = file.mimeType ?: "video/mp4",
            source = "localNetwork",
            networkFilePath = file.path,
            0,
            0,
            0.0f,
            "--",
            false,
            ""
        )
    }
    
    /**
     * 播放网络视频记录
     */
    fun playRecentVideo(playback: RecentNetworkPlaybackEntity) {
        viewModelScope.launch {
            try {
                // Any exception in this block, including a missing connection or a failed
                // conversion, is only logged by the catch below and no player is started.
                val connectionId = playback.connectionId.toLong()
                
                // 获取连接配置
                val connection = repository.getConnectionById(connectionId)
                    ?: throw Exception("Connection not found")
                
                // 为所有文件生成播放地址
                val uriStrings = mutableListOf<Uri>()
                // The protocol decides, once per playback, whether every file goes through the
                // proxy or through the provider.
                val useProxy = connection.protocol in PROXY_PROTOCOLS
                
                playback.filePaths.forEach { filePath ->
                    val uri = if (useProxy) {
                        // 使用代理方式（SMB、FTP、WebDAV）
                        val proxy = NetworkStreamingProxy.getInstance()
                        // The current time makes each registration key distinct even for a file
                        // played before, giving keys shaped like "5_<hash>_<millis>".
                        val streamKey = "${connectionId}_${filePath.hashCode()}_${System.currentTimeMillis()}"
                        val uriString = proxy.registerStream(
                            streamKey = streamKey,
                            connection = connection,
                            filePath = filePath
                        )
                        Uri.parse(uriString)
                    } else {
                        // 通过 NetworkStreamingProvider 获取地址
                        NetworkStreamingProvider.setConnection(connectionId, connection)
                        NetworkStreamingProvider.getUri(getApplication<Application>(), connectionId, filePath)
                    }
                    // Entries are added in filePaths order, so uriStrings stays index-aligned with
                    // filePaths and fileNames.
                    uriStrings.add(uri)
                }
                
                val targetIndex = playback.currentIndex
                // currentIndex must lie within filePaths; an index out of range throws and ends up
                // in the catch.
                val targetUri = uriStrings[targetIndex]
                // A name ending in .strm marks the list as a strm playlist for the player's launch
                // source.
                val isStrmList = playback.fileName.endsWith(".strm")
                val intent = Intent(Intent.ACTION_VIEW, targetUri).apply {
                    setClass(getApplication<Application>(), PlayerActivity::class.java)
                    putExtra("internal_launch", true)
                    putExtra("launch_source", if (isStrmList) "network_strm" else "network_stream")
                    putExtra("title", playback.fileName)
                    putExtra("filename", playback.fileName)
                    putExtra("playlist_index", targetIndex)
                    // The playlist, name list and path list are parallel lists, and playlist_index
                    // selects the starting entry in all three.
                    putParcelableArrayListExtra("playlist", ArrayList(uriStrings))
                    putStringArrayListExtra("playNameList", ArrayList(playback.fileNames))
                    putStringArrayListExtra("playPathList", ArrayList(playback.filePaths))
                    // Sets the data again together with a generic video MIME type, which the
                    // earlier constructor did not supply.
                    setDataAndType(targetUri, "video/*")
                    putExtra("network_file_path", playback.filePath)
                    putExtra("network_connection_id", connectionId)
                    // The intent is started from the application context rather than an activity,
                    // which requires a new task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // 非代理地址需要临时读权限
                    if (!useProxy) {
                        // Provider URIs are content URIs that the player must be allowed to read;
                        // proxy URLs need no grant.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }
                getApplication<Application>().startActivity(intent)
            } catch (e: Exception) {
                Log.e(TAG, "Error playing video", e)
            }
        }
    }
    
    companion object {
        private const val TAG = "NetworkStreamingVM"
        
        /**
         * SMB/FTP/WebDAV 通过本地代理播放，不走 NetworkStreamingProvider。
         */
        private val PROXY_PROTOCOLS = setOf(
            NetworkProtocol.SMB,
            NetworkProtocol.FTP,
            NetworkProtocol.WEBDAV,
        )
        
        /**
         * Builds the view model with the given Application for callers that need a
         * ViewModelProvider.Factory.
         */
        fun factory(application: Application) = viewModelFactory {
            initializer {
                NetworkStreamingViewModel(application)
            }
        }
    }
}
