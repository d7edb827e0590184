package live.alist.mpv.musicml.api.dispatchs

import androidx.work.WorkManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * Schedules the background sync of the media library and the favourites through WorkManager.
 */
class MediaLibraryAndFavoriteSyncScheduler(
    private val db: DatabaseClient,
    private val workManager: WorkManager,
)
