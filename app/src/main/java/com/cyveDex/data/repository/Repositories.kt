/*
 * Repository interfaces and their implementations, which stand between callers and the local and
 * remote data sources. Several implementations simply forward each call to one source.
 * TopPagesRepositoryImpl replaces the stored bookmarks with the remote top pages on demand.
 * ConfigRepositoryImpl prefers the remote supported sites, stores them, and falls back to the
 * stored copy. AdBlockHostsRepositoryImpl refreshes the stored ad hosts and checks the ad-blocker
 * setting before each lookup. No-op default methods let a remote source implement only its reads.
 */
package com.cyveDex.data.repository

import com.cyveDex.data.local.room.entity.AdHost
import com.cyveDex.data.local.room.entity.HistoryItem
import com.cyveDex.data.local.room.entity.PageInfo
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.data.local.room.entity.SupportedPage
import com.cyveDex.data.local.room.entity.VideoInfo
import com.cyveDex.util.SharedPrefHelper
import com.cyveDex.util.proxy_utils.OkHttpProxyClient
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import okhttp3.Request

/**
 * ProgressRepositoryImpl forwards each method to another ProgressRepository given as its local
 * source.
 */
interface ProgressRepository {
    fun getProgressInfos(): Flowable<List<ProgressInfo>>
    fun saveProgressInfo(progressInfo: ProgressInfo)
    fun deleteProgressInfo(progressInfo: ProgressInfo)
}

class ProgressRepositoryImpl(private val localDataSource: ProgressRepository) : ProgressRepository {
    override fun getProgressInfos(): Flowable<List<ProgressInfo>> = localDataSource.getProgressInfos()
    override fun saveProgressInfo(progressInfo: ProgressInfo) = localDataSource.saveProgressInfo(progressInfo)
    override fun deleteProgressInfo(progressInfo: ProgressInfo) = localDataSource.deleteProgressInfo(progressInfo)
}

/**
 * HistoryRepositoryImpl forwards all four methods unchanged to its local source.
 */
interface HistoryRepository {
    fun getAllHistory(): Flowable<List<HistoryItem>>
    fun saveHistory(history: HistoryItem)
    fun deleteHistory(history: HistoryItem)
    fun deleteAllHistory()
}

class HistoryRepositoryImpl(private val localDataSource: HistoryRepository) : HistoryRepository {
    override fun getAllHistory(): Flowable<List<HistoryItem>> = localDataSource.getAllHistory()
    override fun saveHistory(history: HistoryItem) = localDataSource.saveHistory(history)
    override fun deleteHistory(history: HistoryItem) = localDataSource.deleteHistory(history)
    override fun deleteAllHistory() = localDataSource.deleteAllHistory()
}

interface VideoRepository {
    fun getVideoInfo(request: Request, originalUrl: String): Flowable<VideoInfo>
    /**
     * A no-op default, so a source without storage need not implement it. VideoRepositoryImpl
     * keeps this default.
     */
    fun saveVideoInfo(videoInfo: VideoInfo) {}
}

class VideoRepositoryImpl(private val remoteDataSource: VideoRepository) : VideoRepository {
    /**
     * Lookups go only to the remote source. No local cache is consulted.
     */
    override fun getVideoInfo(request: Request, originalUrl: String): Flowable<VideoInfo> =
        remoteDataSource.getVideoInfo(request, originalUrl)
}

interface TopPagesRepository {
    fun getTopPages(): Observable<List<PageInfo>>
    /**
     * The three write methods default to no-ops so that a remote source can leave them out.
     */
    fun saveTopPage(pageInfo: PageInfo) {}
    fun deletePageInfo(pageInfo: PageInfo) {}
    fun replaceBookmarksWith(pages: List<PageInfo>) {}

    /** Fetches the remote top pages into the bookmarks (blocking; call off the main thread). */
    fun updateTopPagesFromRemote() {}
}

/** Bookmarks come from Room; when there are none yet, the remote config's top pages are stored first. */
class TopPagesRepositoryImpl(
    private val localDataSource: TopPagesRepository,
    private val remoteDataSource: TopPagesRepository,
    private val okHttpClient: OkHttpProxyClient,
) : TopPagesRepository {
    /**
     * Reads only from the local source. Remote pages reach it through updateTopPagesFromRemote.
     */
    override fun getTopPages(): Observable<List<PageInfo>> = localDataSource.getTopPages()
    override fun saveTopPage(pageInfo: PageInfo) = localDataSource.saveTopPage(pageInfo)
    override fun deletePageInfo(pageInfo: PageInfo) = localDataSource.deletePageInfo(pageInfo)
    override fun replaceBookmarksWith(pages: List<PageInfo>) = localDataSource.replaceBookmarksWith(pages)

    override fun updateTopPagesFromRemote() {
        // blockingFirst waits for the first list, returns the empty default if the stream
        // completes without one, and rethrows a stream error to the caller.
        val pages = remoteDataSource.getTopPages().blockingFirst(emptyList())
        // An empty remote list leaves the stored bookmarks untouched rather than clearing them.
        if (pages.isNotEmpty()) localDataSource.replaceBookmarksWith(pages)
    }
}

interface ConfigRepository {
    fun getSupportedPages(): Flowable<List<SupportedPage>>
    /**
     * A no-op default for sources without storage.
     */
    fun saveSupportedPages(supportedPages: List<SupportedPage>) {}
}

class ConfigRepositoryImpl(
    private val localDataSource: ConfigRepository,
    private val remoteDataSource: ConfigRepository,
) : ConfigRepository {
    /** The remote list (stored locally as it arrives), or the stored list when the remote fails. */
    override fun getSupportedPages(): Flowable<List<SupportedPage>> =
        remoteDataSource.getSupportedPages()
            .doOnNext { localDataSource.saveSupportedPages(it) }
            .onErrorResumeNext { _: Throwable -> localDataSource.getSupportedPages() }

    /**
     * Forwards to local storage only.
     */
    override fun saveSupportedPages(supportedPages: List<SupportedPage>) = localDataSource.saveSupportedPages(supportedPages)
}

/**
 * isAds is not a suspend function, so it can be called outside a coroutine. The other lookups are
 * suspend functions.
 */
interface AdBlockHostsRepository {
    suspend fun initialize(isUpdate: Boolean): Boolean
    fun isAds(url: String): Boolean
    suspend fun addAdHosts(hosts: Set<AdHost>) {}
    suspend fun removeAllAdHosts() {}
    suspend fun getAdHosts(): Set<AdHost>
    suspend fun getAdHostsCount(): Int
}

class AdBlockHostsRepositoryImpl(
    private val localDataSource: AdBlockHostsRepository,
    private val remoteDataSource: AdBlockHostsRepository,
    private val sharedPrefHelper: SharedPrefHelper,
) : AdBlockHostsRepository {
    /** Loads the stored hosts; when there are none (or isUpdate), fetches the remote list and stores it. */
    override suspend fun initialize(isUpdate: Boolean): Boolean {
        // isUpdate forces a refetch. Otherwise the remote list is fetched only while the local
        // store is empty.
        if (isUpdate || localDataSource.getAdHostsCount() == 0) {
            // Any exception from the fetch becomes an empty set, so startup continues with
            // whatever hosts are already stored.
            val hosts = try {
                remoteDataSource.getAdHosts()
            } catch (e: Exception) {
                emptySet()
            }
            // Only a non-empty result replaces the store, so a failed fetch keeps the existing
            // hosts. Removing first means hosts missing from the new list don't remain.
            if (hosts.isNotEmpty()) {
                localDataSource.removeAllAdHosts()
                localDataSource.addAdHosts(hosts)
                // The update time is recorded only after a successful replacement.
                sharedPrefHelper.setAdHostsUpdateTime(System.currentTimeMillis())
            }
        }
        // Passes false because any refresh has already happened above. The result comes from the
        // local source.
        return localDataSource.initialize(false)
    }

    /**
     * When the ad-blocker setting is off, returns false without asking the local source.
     */
    override fun isAds(url: String): Boolean = sharedPrefHelper.isAdBlocker() && localDataSource.isAds(url)
    override suspend fun addAdHosts(hosts: Set<AdHost>) = localDataSource.addAdHosts(hosts)
    override suspend fun removeAllAdHosts() = localDataSource.removeAllAdHosts()
    /**
     * Reads the stored hosts only and never triggers a fetch.
     */
    override suspend fun getAdHosts(): Set<AdHost> = localDataSource.getAdHosts()
    override suspend fun getAdHostsCount(): Int = localDataSource.getAdHostsCount()
}
