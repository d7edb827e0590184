/*
 * Loads recommended songs for the data source in use and exposes them as Compose state, each
 * wrapped in XyMusicExtend. Construction loads today's list, and generateRecommendedMusicList
 * replaces it through the same load path. Favourite ids are derived from the list by a snapshot
 * flow, and downloaded ids come from a database flow. Playback and lookups read the current list
 * directly.
 */
package live.alist.mpv.musicml.viewmodel

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.api.client.IDataSourceParentServer
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.recommender.DailyRecommender
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.data.music.XyMusicExtend
import live.alist.mpv.musicml.localdata.enums.DownloadStatus
import live.alist.mpv.musicml.localdata.enums.DownloadTypes
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum

/**
 * The daily recommendation.
 */
class DailyRecommendViewModel(
    private val dailyRecommender: DailyRecommender,
    private val dataSourceManager: DataSourceManager,
    private val db: DatabaseClient,
    private val musicPlayContext: MusicPlayContext,
    val musicController: MusicController,
    val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    /** Today's recommended songs. */
    var recommendedMusicList by mutableStateOf<List<XyMusicExtend>>(emptyList())
        private set

    /** The ids of the recommended songs that are favourites. */
    val favoriteSet: Flow<List<String>> = snapshotFlow {
        // Emits again each time recommendedMusicList is assigned, because snapshotFlow tracks that
        // state read; an empty list gives an empty id list.
        recommendedMusicList.filter { it.music.ifFavoriteStatus }.map { it.music.itemId }
    }

    /** The ids of the downloaded songs. */
    val downloadMusicIdsFlow: Flow<List<String>> =
        db.downloadDao.getAllMusicTaskUidsFlow(DownloadTypes.APK, DownloadStatus.COMPLETED)

    init {
        // With no data source, load returns at once and the list stays empty.
        viewModelScope.launch { load { dailyRecommender.getDailyRecommend(it) } }
    }

    /** Recommends other songs than today's. */
    suspend fun generateRecommendedMusicList() = load { dailyRecommender.generate(it) }

    /** Plays the recommended songs in order, from [onMusicPlayParameter]'s song. */
    fun musicList(onMusicPlayParameter: OnMusicPlayParameter) {
        // The whole list goes to the play context in recommendation order; onMusicPlayParameter
        // only names the starting song.
        musicPlayContext.musicList(onMusicPlayParameter, recommendedMusicList.map { it.music }, PlayerTypeEnum.SEQUENTIAL_PLAYBACK)
    }

    /** The recommended song [itemId], if it is in the list. */
    fun getMusicInfo(itemId: String): XyMusic? = recommendedMusicList.firstOrNull { it.music.itemId == itemId }?.music

    /**
     * Serves both the first load and regeneration. With no server it does nothing, and on an error
     * it only logs, so the previous list stays on screen.
     */
    private suspend fun load(recommend: suspend (IDataSourceParentServer) -> List<XyMusic>) {
        val server = dataSourceManager.dataSourceServer ?: return
        try {
            recommendedMusicList = recommend(server).map { XyMusicExtend(it) }
        } catch (e: Exception) {
            Log.e("DailyRecommendViewModel", "recommendation failed", e)
        }
    }
}
