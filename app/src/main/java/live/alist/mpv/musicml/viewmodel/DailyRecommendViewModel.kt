package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.recommender.DailyRecommender
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The daily recommendation.
 */
class DailyRecommendViewModel(
    private val dailyRecommender: DailyRecommender,
    private val dataSourceManager: DataSourceManager,
    private val db: DatabaseClient,
    private val musicPlayContext: MusicPlayContext,
    private val musicController: MusicController,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel()
