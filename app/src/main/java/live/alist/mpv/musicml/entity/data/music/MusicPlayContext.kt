package live.alist.mpv.musicml.entity.data.music

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * 合集列表 全局使用的 下一页内容
 */
var ifNextPageNumList by mutableStateOf(false)

/**
 * Starts playback of a list (an album, an artist, favourites, ...) on the music controller, with
 * the songs read through the data source and the database.
 */
class MusicPlayContext(
    private val dataSourceManager: DataSourceManager,
    private val musicController: MusicController,
    private val db: DatabaseClient,
)
