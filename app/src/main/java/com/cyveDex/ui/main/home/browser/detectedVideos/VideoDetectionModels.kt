/*
 * Detects videos on a web page from the requests the page makes. Requests whose URL ends in a
 * media extension go to VideoRepository on the io scheduler, and each video found is appended to
 * an observable list. checked stops a URL from being looked up twice, and addVideo stops two
 * videos with the same first URL from being listed twice. The tab subclass enqueues a download of
 * a listed video, narrowed to one chosen format.
 */
package com.cyveDex.ui.main.home.browser.detectedVideos

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.cyveDex.data.local.room.entity.VideFormatEntityList
import com.cyveDex.data.local.room.entity.VideoInfo
import com.cyveDex.data.repository.VideoRepository
import com.cyveDex.util.downloaders.generic_downloader.workers.GenericDownloadWorkerWrapper
import com.cyveDex.util.proxy_utils.OkHttpProxyClient
import com.cyveDex.util.scheduler.BaseSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import okhttp3.Request

/**
 * Detects videos among the requests a page makes: requests whose URL looks like media are checked
 * (VideoRepository) and the videos found are listed once each.
 */
open class GlobalVideoDetectionModel(
    private val videoRepository: VideoRepository,
    private val baseSchedulers: BaseSchedulers,
    private val okHttpProxyClient: OkHttpProxyClient,
) : ViewModel() {
    companion object {
        private val MEDIA = Regex("""\.(mp4|m4v|webm|mkv|mov|flv|3gp|ts|m3u8|mpd)(\?|#|$)""", RegexOption.IGNORE_CASE)

        /**
         * Drops the query and appends '?' so that the extension must end the path. For example,
         * "a/clip.MP4?x=1" becomes "a/clip.MP4?" and matches regardless of case, while
         * "a/page?v=.mp4" becomes "a/page?" and does not match.
         */
        fun looksLikeMedia(url: String): Boolean = MEDIA.containsMatchIn(url.substringBefore('?') + "?")
    }

    val detectedVideos = ObservableField<List<VideoInfo>>(emptyList())

    private val checked = HashSet<String>()

    protected val disposables = CompositeDisposable()

    /** Checks one request of the page at [pageUrl]; a video found is added to detectedVideos. */
    fun verifyLinkStatus(request: Request, pageUrl: String) {
        val url = request.url.toString()
        if (!looksLikeMedia(url)) return
        // add returns false for a URL already seen, so each URL is looked up at most once until
        // clear(). A failed lookup is not retried either.
        synchronized(checked) { if (!checked.add(url)) return }
        // The error handler is empty, so a lookup that fails or finds no video just adds nothing.
        disposables.add(
            videoRepository.getVideoInfo(request, pageUrl)
                .subscribeOn(baseSchedulers.io)
                .subscribe({ video -> addVideo(video) }, { })
        )
    }

    /**
     * Results arrive on io threads. Locking stops two lookups that finish together from both
     * reading the old list and one overwriting the other's addition.
     */
    @Synchronized
    private fun addVideo(video: VideoInfo) {
        val list = detectedVideos.get() ?: emptyList()
        if (list.none { it.firstUrlToString == video.firstUrlToString }) detectedVideos.set(list + video)
    }

    /**
     * CompositeDisposable.clear, unlike dispose, leaves disposables usable, so lookups can start
     * again after a clear. Forgetting checked means the same URLs are looked up afresh.
     */
    fun clear() {
        disposables.clear()
        synchronized(checked) { checked.clear() }
        detectedVideos.set(emptyList())
    }

    override fun onCleared() {
        disposables.clear()
    }
}

/** A web tab's detected videos, and the download of one of them in a chosen format. */
class VideoDetectionTabViewModel(
    videoRepository: VideoRepository,
    baseSchedulers: BaseSchedulers,
    okHttpProxyClient: OkHttpProxyClient,
) : GlobalVideoDetectionModel(videoRepository, baseSchedulers, okHttpProxyClient) {
    fun download(context: Context, videoInfo: VideoInfo, formatId: String) {
        // If no format matches formatId, the video is enqueued unchanged. Otherwise the first
        // download request is rebuilt with the format's URL, keeping its other settings. ext falls
        // back to the video's own ext when the format's ext is empty, and formats is narrowed to
        // that one format.
        val format = videoInfo.formats.formats.firstOrNull { it.formatId == formatId }
        val video = if (format == null) videoInfo else videoInfo.copy(
            downloadUrls = listOf(videoInfo.downloadUrls.firstOrNull()?.newBuilder()?.url(format.url)?.build()
                ?: Request.Builder().url(format.url).build()),
            ext = format.ext.ifEmpty { videoInfo.ext },
            formats = VideFormatEntityList(listOf(format)),
        )
        GenericDownloadWorkerWrapper.enqueue(context.applicationContext, video)
    }
}
