package live.alist.mpv.musicml.common.music

import android.content.Context
import live.alist.mpv.musicml.api.client.CacheApiClient
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * Caches the songs being played ("edge download") in the app's cache folder.
 */
class DownloadCacheController(
    private val context: Context,
    private val db: DatabaseClient,
    private val cacheApiClient: CacheApiClient,
)
