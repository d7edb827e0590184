package live.alist.mpv.musicml.api.dispatchs

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.HomeDataRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The WorkManager worker of one library and favourite sync (input [KEY_CONNECTION_ID]), run through
 * the data source in use. It takes its parts from Koin, so WorkManager's default factory can make it.
 */
class MediaLibraryAndFavoriteSyncWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {
    private val dataSourceManager: DataSourceManager by inject()
    private val scheduler: MediaLibraryAndFavoriteSyncScheduler by inject()
    private val homeDataRepository: HomeDataRepository by inject()

    override suspend fun doWork(): Result {
        val server = dataSourceManager.dataSourceServer
        // Another connection is in use by now: its own login syncs it.
        if (server?.connectionConfig?.id != inputData.getLong(KEY_CONNECTION_ID, -1L)) return Result.success()
        return try {
            scheduler.sync(server)
            homeDataRepository.initData()
            Result.success()
        } catch (e: Exception) {
            Log.e("MediaLibrarySync", "library sync failed", e)
            Result.failure()
        }
    }

    companion object {
        const val KEY_CONNECTION_ID = "connectionId"
    }
}
