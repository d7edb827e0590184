/*
 * Declares access to download task records. insert stores an array of tasks, the lookups filter by
 * DownloadTypes and DownloadStatus values, and the update methods take a task id and, in most
 * cases, an updateTime.
 */
package live.alist.mpv.musicml.localdata.dao.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.localdata.enums.DownloadStatus
import live.alist.mpv.musicml.localdata.enums.DownloadTypes

@Dao
interface XyDownloadDao {
    /**
     * REPLACE removes an existing row with the same key before inserting, so re-inserting a task
     * resets all of its stored fields. The returned list holds one rowid per array element, in
     * array order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(xyDownload: Array<XyDownload>): List<Long>
    suspend fun getOne(typeData: DownloadTypes): XyDownload?
    suspend fun selectById(id: Long): XyDownload?
    fun getAllMusicTasksFlow(notTypeData: DownloadTypes): Flow<List<XyDownload>>
    /**
     * Overload of the one-argument form above that adds a status; callers choose between them by
     * argument count.
     */
    fun getAllMusicTasksFlow(notTypeData: DownloadTypes, status: DownloadStatus): Flow<List<XyDownload>>
    fun getAllMusicTasksCountFlow(notTypeData: DownloadTypes, status: DownloadStatus): Flow<Int>
    /**
     * Takes a list of statuses, whereas getAllMusicTasksCountFlow takes a single one.
     */
    fun getAllMusicTasksDownloadCountFlow(notTypeData: DownloadTypes, status: List<DownloadStatus>): Flow<Int>
    /**
     * Returns null when no task matches.
     */
    suspend fun getByTypeAndUrl(typeData: DownloadTypes, url: String, notStatus: DownloadStatus): XyDownload?
    suspend fun getAllMusicTasks(notTypeData: DownloadTypes): List<XyDownload>
    suspend fun getMusicTaskByUid(notTypeData: DownloadTypes, uid: String): XyDownload?
    fun getOneFlow(typeData: DownloadTypes): Flow<XyDownload?>
    fun getOneApkFlow(typeData: DownloadTypes, notStatus: DownloadStatus): Flow<XyDownload?>
    fun getAllMusicTaskUidsFlow(notTypeData: DownloadTypes, status: DownloadStatus): Flow<List<String>>
    suspend fun getAllTasksSuspend(connectionId: Long, typeData: DownloadTypes): List<XyDownload>
    fun getAllTasksFlow(typeData: DownloadTypes): Flow<List<XyDownload>>
    suspend fun getByIds(ids: List<Long>): List<XyDownload>
    suspend fun getMusicCompleteTaskByUid(uid: String, notTypeData: DownloadTypes, status: DownloadStatus): XyDownload?
    suspend fun getMusicByMusicIds(musicIds: List<String>, status: DownloadStatus): List<XyDownload>
    /**
     * Returns null when no task has that id.
     */
    suspend fun getStatusById(id: Long): DownloadStatus?
    suspend fun updateProgress(id: Long, progress: Float, downloadedBytes: Long, totalBytes: Long, updateTime: Long)
    suspend fun updateOnSuccess(id: Long, status: DownloadStatus, finalPath: String, updateTime: Long)
    suspend fun updateOnError(id: Long, status: DownloadStatus, error: String?, updateTime: Long)
    suspend fun updateStatus(id: Long, status: DownloadStatus)
    /**
     * Sets one status and one updateTime on every id in ids in a single call.
     */
    suspend fun updateStatuses(ids: List<Long>, status: DownloadStatus, updateTime: Long)
    /**
     * Takes a LongArray, so several tasks can be removed in one call.
     */
    suspend fun deleteById(id: LongArray)
}
