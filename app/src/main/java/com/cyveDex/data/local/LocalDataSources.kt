/*
 * Each class adapts one Room DAO to a repository interface, mostly by forwarding calls and
 * sometimes by changing the DAO's stream type to the one the interface returns. Only the ad-block
 * source keeps rows in memory: initialize loads every blocked host into a set, so the per-request
 * check runs without a query. Until initialize has run, that set is empty and isAds answers false
 * for every URL.
 */
package com.cyveDex.data.local

import com.cyveDex.data.local.room.dao.AdHostDao
import com.cyveDex.data.local.room.dao.ConfigDao
import com.cyveDex.data.local.room.dao.HistoryDao
import com.cyveDex.data.local.room.dao.PageDao
import com.cyveDex.data.local.room.dao.ProgressDao
import com.cyveDex.data.local.room.dao.VideoDao
import com.cyveDex.data.local.room.entity.AdHost
import com.cyveDex.data.local.room.entity.HistoryItem
import com.cyveDex.data.local.room.entity.PageInfo
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.data.local.room.entity.SupportedPage
import com.cyveDex.data.local.room.entity.VideoInfo
import com.cyveDex.data.repository.AdBlockHostsRepository
import com.cyveDex.data.repository.ConfigRepository
import com.cyveDex.data.repository.HistoryRepository
import com.cyveDex.data.repository.ProgressRepository
import com.cyveDex.data.repository.TopPagesRepository
import com.cyveDex.data.repository.VideoRepository
import com.cyveDex.util.SharedPrefHelper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

class ProgressLocalDataSource(private val progressDao: ProgressDao) : ProgressRepository {
    /**
     * toList turns the collection the DAO emits into a List on each emission.
     */
    override fun getProgressInfos(): Flowable<List<ProgressInfo>> = progressDao.getProgressInfos().map { it.toList() }
    override fun saveProgressInfo(progressInfo: ProgressInfo) = progressDao.insertProgressInfo(progressInfo)
    override fun deleteProgressInfo(progressInfo: ProgressInfo) = progressDao.deleteProgressInfo(progressInfo)
}

class HistoryLocalDataSource(private val historyDao: HistoryDao) : HistoryRepository {
    override fun getAllHistory(): Flowable<List<HistoryItem>> = historyDao.getHistory()
    override fun saveHistory(history: HistoryItem) = historyDao.insertHistoryItem(history)
    override fun deleteHistory(history: HistoryItem) = historyDao.deleteHistoryItem(history)
    override fun deleteAllHistory() = historyDao.clear()
}

class VideoLocalDataSource(private val videoDao: VideoDao) : VideoRepository {
    /**
     * originalUrl is passed as the id of the stored VideoInfo.
     */
    override fun getVideoInfo(request: Request, originalUrl: String): Flowable<VideoInfo> =
        videoDao.getVideoById(originalUrl).toFlowable()

    override fun saveVideoInfo(videoInfo: VideoInfo) = videoDao.insertVideo(videoInfo)
}

class TopPagesLocalDataSource(
    private val pageDao: PageDao,
    private val sharedPrefHelper: SharedPrefHelper,
) : TopPagesRepository {
    override fun getTopPages(): Observable<List<PageInfo>> = pageDao.getPageInfos()
    override fun saveTopPage(pageInfo: PageInfo) = pageDao.insertPageInfo(pageInfo)
    override fun deletePageInfo(pageInfo: PageInfo) = pageDao.deletePageInfo(pageInfo)
    /**
     * Deleting first and then inserting makes the stored bookmarks equal the given list: pages
     * missing from it are removed, and an empty list leaves the table empty.
     */
    override fun replaceBookmarksWith(pages: List<PageInfo>) {
        pageDao.deleteAll()
        pageDao.insertAllPageInfo(pages)
    }
}

class ConfigLocalDataSource(private val configDao: ConfigDao) : ConfigRepository {
    /**
     * Room's Maybe emits once and completes, so this Flowable gives a single snapshot and does not
     * follow later inserts.
     */
    override fun getSupportedPages(): Flowable<List<SupportedPage>> = configDao.getSupportedPages().toFlowable()
    /**
     * Pages are inserted one at a time, and ConfigDao replaces on conflict, so an existing id is
     * overwritten.
     */
    override fun saveSupportedPages(supportedPages: List<SupportedPage>) =
        supportedPages.forEach { configDao.insertSupportedPage(it) }
}

/** The blocked hosts, kept in Room and in memory for the per-request check. */
class AdBlockHostsLocalDataSource(
    private val adHostDao: AdHostDao,
    private val sharedPrefHelper: SharedPrefHelper,
) : AdBlockHostsRepository {
    /**
     * Volatile makes the set assigned by initialize visible to threads calling isAds; the set is
     * replaced whole, never changed in place.
     */
    @Volatile
    private var hosts: Set<String> = emptySet()

    override suspend fun initialize(isUpdate: Boolean): Boolean {
        // The set is reloaded from Room, so hosts added with addAdHosts reach isAds only after the
        // next initialize. The result is false when the table is empty.
        hosts = adHostDao.getAdHosts().map { it.host }.toHashSet()
        return hosts.isNotEmpty()
    }

    /** True when the URL's host or one of its parent domains is a blocked host. */
    override fun isAds(url: String): Boolean {
        // A string OkHttp cannot parse as an http or https URL yields no host and counts as not
        // blocked.
        var host = url.toHttpUrlOrNull()?.host ?: return false
        // Each pass drops one leading label. For a.ads.example.com it checks a.ads.example.com,
        // ads.example.com, example.com and com, then returns false once no dot is left.
        while (true) {
            if (host in hosts) return true
            val dot = host.indexOf('.')
            if (dot < 0) return false
            host = host.substring(dot + 1)
        }
    }

    override suspend fun addAdHosts(hosts: Set<AdHost>) = adHostDao.insertAdHosts(hosts)
    override suspend fun removeAllAdHosts() = adHostDao.deleteAllAdHosts()
    override suspend fun getAdHosts(): Set<AdHost> = adHostDao.getAdHosts().toSet()
    override suspend fun getAdHostsCount(): Int = adHostDao.getHostsCount()
}
