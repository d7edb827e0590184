package live.alist.mpv.musicml.api.dispatchs

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import live.alist.mpv.musicml.api.client.IDataSourceParentServer
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * Schedules the background sync of the media library and the favourites through WorkManager: after
 * each login the item counts of the connection (songs, albums, artists, playlists, genres,
 * favourites) are read from the server into xy_data_count.
 */
class MediaLibraryAndFavoriteSyncScheduler(
    private val db: DatabaseClient,
    private val workManager: WorkManager,
) {
    /** Syncs the connection [connectionId] in the background; a sync of it still waiting is replaced. */
    fun startSync(connectionId: Long) {
        workManager.enqueueUniqueWork(
            "$WORK_NAME-$connectionId",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<MediaLibraryAndFavoriteSyncWorker>()
                .setInputData(workDataOf(MediaLibraryAndFavoriteSyncWorker.KEY_CONNECTION_ID to connectionId))
                .build()
        )
    }

    /** Reads the counts of [server]'s connection and keeps them; server types that give none keep the old ones. */
    suspend fun sync(server: IDataSourceParentServer) {
        db.dataCountDao.save(server.getDataInfoCount() ?: return)
    }

    private companion object {
        const val WORK_NAME = "media-library-and-favorite-sync"
    }
}
