/*
 * Defines the Retrofit endpoints of the remote config and a probe that classifies a media request.
 * VideoServiceLocal sends the request's URL and headers as a HEAD request through the current
 * proxy, and reads Content-Type and Content-Length. It returns a VideoInfo with a single format
 * and the original request as its download request, or null when the response isn't a video or
 * stream playlist.
 */
package com.cyveDex.data.remote.service

import com.cyveDex.data.local.room.entity.PageInfo
import com.cyveDex.data.local.room.entity.SupportedPage
import com.cyveDex.data.local.room.entity.VideFormatEntityList
import com.cyveDex.data.local.room.entity.VideoFormatEntity
import com.cyveDex.data.local.room.entity.VideoInfo
import com.cyveDex.util.proxy_utils.CustomProxyController
import io.reactivex.rxjava3.core.Flowable
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.http.GET

/**
 * The remote site config (D10): top pages and supported sites. Requests go to
 * NetworkModule.CONFIG_BASE_URL, which the app's OkHttpClient points at the config URL setting.
 */
interface ConfigService {
    /**
     * Paths are relative to the Retrofit base URL, so the app's client rewriting applies.
     */
    @GET("top_pages.json")
    fun getTopPages(): Flowable<List<PageInfo>>

    @GET("supported_pages.json")
    fun getSupportedPages(): Flowable<List<SupportedPage>>
}

/** Looks up what a detected media request is: a playable file (its size and type) or nothing. */
interface VideoService {
    fun getVideoInfo(request: Request, originalUrl: String): VideoInfo?
}

class VideoServiceLocal(private val proxyController: CustomProxyController) : VideoService {
    /**
     * A new client is built on each access, so each probe uses the proxy that javaProxy returns at
     * that moment.
     */
    private val client: OkHttpClient
        get() = OkHttpClient.Builder().proxy(proxyController.javaProxy()).build()

    override fun getVideoInfo(request: Request, originalUrl: String): VideoInfo? {
        // HEAD keeps the URL and headers but fetches no body, so only the headers are read.
        val head = request.newBuilder().head().build()
        client.newCall(head).execute().use { response ->
            if (!response.isSuccessful) return null
            val type = response.header("Content-Type") ?: return null
            // Matches, for example, video/mp4, application/vnd.apple.mpegurl (compared ignoring
            // case) or application/dash+xml (case-sensitive).
            val isVideo = type.startsWith("video/") || type.contains("mpegurl", true) || type.contains("dash+xml")
            if (!isVideo) return null
            // A missing or non-numeric length gives 0.
            val size = response.header("Content-Length")?.toLongOrNull() ?: 0
            // For example, "video/webm; codecs=vp9" gives webm. A bare "video/" gives mp4.
            val ext = when {
                type.contains("mpegurl", true) -> "m3u8"
                type.contains("dash+xml") -> "mpd"
                else -> type.substringAfter('/').substringBefore(';').ifEmpty { "mp4" }
            }
            // Last path segment without its extension, so /v/clip.mp4 gives clip. An empty
            // segment, as for a URL ending in /, gives video.
            val title = request.url.pathSegments.lastOrNull()?.substringBeforeLast('.')?.ifEmpty { null } ?: "video"
            val format = VideoFormatEntity(formatId = "0", format = type, ext = ext, url = request.url.toString(),
                fileSize = size, httpHeaders = request.headers.associate { it.first to it.second })
            return VideoInfo(
                downloadUrls = listOf(request), title = title, ext = ext, originalUrl = originalUrl,
                formats = VideFormatEntityList(listOf(format)), isRegularDownload = ext != "m3u8" && ext != "mpd",
            )
        }
    }
}
