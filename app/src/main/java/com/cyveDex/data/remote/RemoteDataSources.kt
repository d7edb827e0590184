/*
 * Fills the remote side of the repository interfaces. Top pages and supported sites come from the
 * config service. Video lookups wrap the blocking VideoService probe in a Flowable. The ad-host
 * list is fetched as text and parsed into hosts. Save and delete methods are left at the
 * interfaces' no-op defaults.
 */
package com.cyveDex.data.remote

import com.cyveDex.data.local.room.entity.AdHost
import com.cyveDex.data.local.room.entity.PageInfo
import com.cyveDex.data.local.room.entity.SupportedPage
import com.cyveDex.data.local.room.entity.VideoInfo
import com.cyveDex.data.remote.service.ConfigService
import com.cyveDex.data.remote.service.VideoService
import com.cyveDex.data.repository.AdBlockHostsRepository
import com.cyveDex.data.repository.ConfigRepository
import com.cyveDex.data.repository.TopPagesRepository
import com.cyveDex.data.repository.VideoRepository
import com.cyveDex.di.module.NetworkModule
import com.cyveDex.util.proxy_utils.OkHttpProxyClient
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import okhttp3.Request

class TopPagesRemoteDataSource(private val configService: ConfigService) : TopPagesRepository {
    /**
     * Passes on the list that Retrofit emits for the one call.
     */
    override fun getTopPages(): Observable<List<PageInfo>> = configService.getTopPages().toObservable()
}

class ConfigRemoteDataSource(private val configService: ConfigService) : ConfigRepository {
    override fun getSupportedPages(): Flowable<List<SupportedPage>> = configService.getSupportedPages()
}

class VideoRemoteDataSource(private val videoService: VideoService) : VideoRepository {
    /**
     * fromCallable treats a null result as empty, so a request that is not a video completes
     * without an item. The probe runs at subscription time, on the subscribing thread.
     */
    override fun getVideoInfo(request: Request, originalUrl: String): Flowable<VideoInfo> =
        Maybe.fromCallable<VideoInfo> { videoService.getVideoInfo(request, originalUrl) }.toFlowable()
}

/** The ad-host list of the remote config: a hosts file ("0.0.0.0 host" or "host" per line). */
class AdBlockHostsRemoteDataSource(private val okHttpClient: OkHttpProxyClient) : AdBlockHostsRepository {
    override suspend fun initialize(isUpdate: Boolean): Boolean = true

    override fun isAds(url: String): Boolean = false

    override suspend fun getAdHosts(): Set<AdHost> {
        val request = Request.Builder().url(NetworkModule.CONFIG_BASE_URL + "ad_hosts.txt").build()
        // execute is synchronous and blocks the thread this coroutine runs on. A network failure
        // is thrown to the caller, and use closes the response on every path.
        okHttpClient.getProxyOkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) return emptySet()
            return response.body!!.string().lineSequence()
                .map { it.substringBefore('#').trim() }
                .filter { it.isNotEmpty() }
                .map { line -> line.split(Regex("\\s+")).last() }
                .filter { it.contains('.') }
                .map { AdHost(it) }
                .toSet()
        }
    }

    /**
     * Downloads and parses the whole list just to count it.
     */
    override suspend fun getAdHostsCount(): Int = getAdHosts().size
}
