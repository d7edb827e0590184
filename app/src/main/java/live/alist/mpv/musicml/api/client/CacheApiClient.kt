package live.alist.mpv.musicml.api.client

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource

/**
 * HTTP client used to fill the playback cache: the songs cached while they play are fetched
 * through [dataSourceFactory].
 */
class CacheApiClient {
    val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
}
