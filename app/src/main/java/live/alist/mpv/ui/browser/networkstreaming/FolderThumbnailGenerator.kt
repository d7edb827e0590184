/*
 * Requests thumbnails for the videos that the browser view model lists for one folder. It looks up
 * the view model's connection, turns each file into a Video through a temporary
 * NetworkStreamingViewModel, then asks the thumbnail repository for each one in turn, reporting
 * progress before every request. Success and failure counts go to onComplete. An empty folder, a
 * missing connection or an error outside the per-video handling reports zero counts instead.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.domain.thumbnail.ThumbnailRepository

/**
 * 文件夹缩略图生成器
 * 负责获取文件夹中的视频并生成缩略图
 */
internal class FolderThumbnailGenerator(
    private val folder: NetworkFile,
    private val viewModel: NetworkBrowserViewModel,
    private val onComplete: (Int, Int) -> Unit,
    private val onProgress: (current: Int, total: Int) -> Unit,
    private val thumbnailRepository: ThumbnailRepository,
    private val widthPx: Int,
    private val heightPx: Int
) {
    /**
     * 开始生成缩略图
     */
    suspend fun generate(scope: CoroutineScope) {
        try {
            Log.d("NetworkBrowserVM", "Starting thumbnail generation for folder: ${folder.path}")
            
            // 获取文件夹中的所有视频文件
            val videoFiles = viewModel.getAllVideosInFolder(folder.path)
            
            // An empty list stops here, before any connection lookup, with both counts zero.
            if (videoFiles.isEmpty()) {
                Log.d("NetworkBrowserVM", "No videos found in folder: ${folder.path}")
                onComplete(0, 0)
                return
            }
            
            Log.d("NetworkBrowserVM", "Found ${videoFiles.size} videos in folder: ${folder.path}")
            
            // 获取连接对象
            val connection = viewModel.repository.getConnectionById(viewModel.connectionId)
                ?: throw Exception("Connection not found")
            
            // 创建临时的 NetworkStreamingViewModel 用于构建 Video 对象
            val streamingVM = NetworkStreamingViewModel(viewModel.application)
            
            // 生成Video对象
            val videos = videoFiles.mapNotNull { file ->
                try {
                    // A file whose conversion throws is logged and dropped, so videos can be
                    // shorter than videoFiles, and all progress totals use videos.size.
                    streamingVM.getThumbnailVideo(connection, file)
                } catch (e: Exception) {
                    Log.e("NetworkBrowserVM", "Failed to create video object for ${file.path}", e)
                    null
                }
            }
            
            Log.d("NetworkBrowserVM", "Created ${videos.size} video objects for thumbnail generation")
            
            // 逐个生成缩略图
            var successCount = 0
            var failureCount = 0
            
            // forEachIndexed is inline, so the return below leaves generate itself. For example,
            // if five videos are queued and the scope is cancelled after two, onComplete receives
            // counts that sum to two.
            videos.forEachIndexed { index, video ->
                if (!scope.isActive) {
                    Log.d("NetworkBrowserVM", "Thumbnail generation cancelled")
                    onComplete(successCount, failureCount)
                    return
                }
                
                try {
                    // 更新进度
                    onProgress(index + 1, videos.size)
                    
                    val thumbnail = thumbnailRepository.getThumbnail(
                        video,
                        widthPx,
                        heightPx
                    )
                    
                    if (thumbnail != null) {
                        successCount++
                        Log.d("NetworkBrowserVM", "Generated thumbnail for ${video.displayName} ($successCount/${videos.size})")
                    } else {
                        // A null thumbnail counts as a failure even though nothing was thrown.
                        failureCount++
                        Log.w("NetworkBrowserVM", "Failed to generate thumbnail for ${video.displayName}")
                    }
                } catch (e: CancellationException) {
                    // Rethrown instead of counted, so a cancelled request ends the loop rather
                    // than moving on to the next video.
                    throw e
                } catch (e: Exception) {
                    failureCount++
                    Log.e("NetworkBrowserVM", "Error generating thumbnail for ${video.displayName}", e)
                }
            }
            
            Log.d("NetworkBrowserVM", "Thumbnail generation complete: $successCount success, $failureCount failed")
            // Each video is counted exactly once here, so successCount plus failureCount equals
            // videos.size.
            onComplete(successCount, failureCount)
            
        } catch (e: Exception) {
            // The missing-connection exception thrown above ends up here, and zero counts are
            // reported even if some thumbnails already succeeded.
            Log.e("NetworkBrowserVM", "Error in generateFolderThumbnails", e)
            onComplete(0, 0)
        }
    }
}
